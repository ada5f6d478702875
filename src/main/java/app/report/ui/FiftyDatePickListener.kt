/*
 * Handles the month picker and a draggable image on the main report screen, writing the picked
 * year and month into the activity. After a date is picked, it posts MonthTitleUpdater mode 4 to
 * the UI thread to refresh the header. When a token is held, it also asks the view model for that
 * month's data. The picker's custom layout gets its finish and cancel buttons wired to
 * FiftyMainClickListener with codes 6 and 7.
 */
package app.report.ui

import android.view.View
import android.widget.TextView
import com.jalrabex.arcfox.R
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.fifty.FiftyMainReportActivity
import com.report.view.ClickMoveImageView
import java.text.SimpleDateFormat
import java.util.Date
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener

class FiftyDatePickListener(val activity: FiftyMainReportActivity) : ClickMoveImageView.OnMovePictureListener,
    OnTimeSelectListener, CustomListener {
    override fun onMove() {
        activity.binding.refreshView.toggle()
    }

    override fun a(date: Date, view: View) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dateString = dateFormat.format(date)
        // The offsets rely on the yyyy-MM-dd pattern, where characters 0 to 3 are the year and 5
        // to 6 are the month.
        activity.currentMonth = dateString.substring(5, 7).toInt()
        activity.currentYear = dateString.substring(0, 4).toInt()
        activity.yearMonth = if (activity.currentMonth < 10) "${activity.currentYear}-0${activity.currentMonth}" else "${activity.currentYear}-${activity.currentMonth}"
        activity.runOnUiThread(MonthTitleUpdater(activity, 4))
        // The request is sent only when the token is longer than two characters. Otherwise only
        // the header changes.
        if (ReportApp.tokenApp != null && ReportApp.tokenApp?.length!! > 2) {
            activity.viewModel.getMonthMainInfo(
                ReportApp.tokenApp!!,
                Constant.VINCAR,
                activity.yearMonth
            )
        }
        val dateStr = dateFormat.format(date)

    }

    override fun c(view: View) {
        val tvFinish = view.findViewById<View>(R.id.tv_finish) as TextView
        val tvCancel = view.findViewById<View>(R.id.tv_cancel) as TextView

        tvFinish.setOnClickListener(FiftyMainClickListener(activity, 6))
        tvCancel.setOnClickListener(FiftyMainClickListener(activity, 7))
    }

}
