/*
 * Applies a month chosen in the picker to the main screen and fetches its figures, and wires the
 * finish and cancel buttons of the picker's custom layout to the screen's navigation listener with
 * modes 6 and 7.
 */
package app.report.ui3

import android.view.View
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.jalrabex.arcfox.R
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.sixty.NewSixtyMainReportActivity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The main screen's month picker: a picked month becomes the shown month (title, arrows) and its
 * figures are fetched; on the picker's own layout, finish hands the month back and cancel closes.
 */
class TimeSelectListener(private val activity: NewSixtyMainReportActivity) : OnTimeSelectListener, CustomListener {
    override fun a(date: Date, view: View?) {
        // Cutting the formatted text keeps year and month in step with yearMonth: from a text
        // ending "-07", substring(5, 7) gives "07" and toInt gives 7.
        val picked = SimpleDateFormat("yyyy-MM").format(date)
        activity.year = picked.substring(0, 4).toInt()
        activity.month = picked.substring(5, 7).toInt()
        activity.yearMonth = picked
        // Posted only after all three fields are set, since the redraw and the fetch below read
        // them from the activity.
        activity.runOnUiThread(MainReportUiRunnable(activity, 1))
        val token = ReportApp.tokenApp
        // As on the arrows, figures are fetched only with a token longer than two characters.
        if (token != null && token.length > 2) {
            activity.viewModel.getMonthMainInfo(token, Constant.VINCAR, activity.yearMonth)
        }
    }

    override fun c(view: View) {
        view.findViewById<View>(R.id.tv_finish).setOnClickListener(MainNavClickListener(activity, 6))
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(MainNavClickListener(activity, 7))
    }
}
