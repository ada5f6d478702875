/*
 * Handles the month picker on the new main report screen for NewFiftyMainReportActivity. Picking a
 * date stores its year, its month and a zero-padded yearMonth on the activity. It then posts
 * ReportHeaderUpdater mode 1 to the UI thread and, given a token longer than two characters, asks
 * the view model for that month's data. The custom layout's finish and cancel buttons get
 * MonthNavClickListener codes 6 and 7.
 */
package app.report.ui

import android.view.View
import android.widget.TextView
import com.jalrabex.arcfox.R
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.fifty.NewFiftyMainReportActivity
import java.text.SimpleDateFormat
import java.util.Date
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener

class NewFiftyDatePickListener(val activity: NewFiftyMainReportActivity) :
    OnTimeSelectListener, CustomListener {

    // 日期选择回调
    override fun a(date: Date, view: View) {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dateStr = formatter.format(date)
        // 解析月份和年份
        activity.currentMonth = dateStr.substring(5, 7).toInt()
        activity.currentYear = dateStr.substring(0, 4).toInt()
        // Months below 10 get a leading zero so yearMonth keeps the yyyy-MM form; for example,
        // month 4 gives a "-04" suffix.
        activity.yearMonth = if (activity.currentMonth < 10) {
            "${activity.currentYear}-0${activity.currentMonth}"
        } else {
            "${activity.currentYear}-${activity.currentMonth}"
        }

        // 更新标题 + 调用接口
        activity.runOnUiThread(ReportHeaderUpdater(activity, 1))
        // The header update is posted before this check, so the title changes even when there is
        // no token and no request is made.
        if (ReportApp.tokenApp != null && ReportApp.tokenApp?.length!! > 2) {
            activity.viewModel.getMonthMainInfo(
                ReportApp.tokenApp!!,
                Constant.VINCAR,
                activity.yearMonth
            )
        }
        formatter.format(date)
    }

    // 日历布局绑定
    override fun c(view: View) {
        (view.findViewById<View>(R.id.tv_finish) as TextView).setOnClickListener(
            MonthNavClickListener(activity, 6)
        )

        (view.findViewById<View>(R.id.tv_cancel) as TextView).setOnClickListener(
            MonthNavClickListener(activity, 7)
        )
    }
}
