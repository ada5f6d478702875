/*
 * Handles the time picker of NewQuanotoMainReportActivity. A selected date becomes the activity's
 * year, month and yearMonth, after which the title is refreshed on the UI thread and that month's
 * main info is requested. The finish and cancel views of the custom picker layout get
 * MainReportClickListener handlers with codes 6 and 7.
 */
package app.quanoto.report

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalrabex.arcfox.R
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.quanoto.NewQuanotoMainReportActivity
import java.text.SimpleDateFormat
import java.util.Date
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener

class NewQuanotoMainListener(private val activity: NewQuanotoMainReportActivity) : OnTimeSelectListener, CustomListener {

    /**
     * Same picker flow as QuanotoMainListener, but the key is stored in yearMonth and the title uses
     * NewMonthTitleUpdater mode 1, the current/start-month check.
     */
    override fun a(date: Date?, view: View?) {
        // The date is formatted before slicing, so a pick of 12 March 2021 gives year 2021, month
        // 3 and yearMonth "2021-03".
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val format = simpleDateFormat.format(date)
        activity.month = format.substring(5, 7).toInt()
        activity.year = format.substring(0, 4).toInt()
        activity.yearMonth = if (activity.month < 10) {
            "${activity.year}-0" + activity.month
        } else {
            "${activity.year}-" + activity.month
        }
        activity.runOnUiThread(NewMonthTitleUpdater(activity, 1))
        // The request needs a token, so without ReportApp.tokenApp only the title changes.
        if (ReportApp.tokenApp != null) {
            activity.viewModel.getMonthMainInfo(ReportApp.tokenApp!!, Constant.VINCAR, activity.yearMonth)
        }
        simpleDateFormat.format(date)
    }

    override fun c(view: View) {
        val tvFinish = view.findViewById<View>(R.id.tv_finish) as TextView
        val ivCancel = view.findViewById<View>(R.id.tv_cancel) as ImageView
        tvFinish.setOnClickListener(MainReportClickListener(activity, 6))
        ivCancel.setOnClickListener(MainReportClickListener(activity, 7))
    }
}
