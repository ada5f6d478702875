/*
 * Collects the callbacks of QuanotoMainReportActivity: the time picker selection, the picker's
 * custom layout, the movable image and opening a web page. A selected date sets year, month and
 * currentYearMonth and posts MonthTitleUpdater mode 2 to the UI thread. When a token is present,
 * it also requests that month's main info. The other callbacks either start a web page activity or
 * toggle refreshView.
 */
package app.quanoto.report

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalrabex.arcfox.R
import com.report.base.CommonWebViewActivity
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.quanoto.QuanotoMainReportActivity
import com.report.view.ClickMoveImageView
import listener.OnItemClickListener
import java.text.SimpleDateFormat
import java.util.Date
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener

class QuanotoMainListener(private val activity: QuanotoMainReportActivity)
    : OnTimeSelectListener, CustomListener, ClickMoveImageView.OnMovePictureListener, OnItemClickListener {
    override fun a(date: Date?, view: View?) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Slicing the formatted string gives the numeric fields. Month 9 of 2021 is zero-padded to
        // "2021-09" so it matches the yyyy-MM keys parsed by MonthTitleUpdater.
        val format = simpleDateFormat.format(date)
        activity.month = format.substring(5, 7).toInt()
        activity.year = format.substring(0, 4).toInt()
        activity.currentYearMonth = if (activity.month < 10) {
            "${activity.year}-0" + activity.month
        } else {
            "${activity.year}-" + activity.month
        }
        activity.runOnUiThread(MonthTitleUpdater(activity, 2))
        if (ReportApp.tokenApp != null) {
            activity.viewModel.getMonthMainInfo(ReportApp.tokenApp!!, Constant.VINCAR, activity.currentYearMonth)
        }
        simpleDateFormat.format(date)
    }

    override fun openWebPage(url: String) {
        val it = Intent(activity, CommonWebViewActivity::class.java).apply {
            putExtra("REPORT", url)
            // The page itself is built from the car's VIN and the year (CommonWebViewActivity reads those).
            putExtra("VIN", Constant.VINCAR)
            putExtra("YEAR", activity.year.toString())
        }
        activity.startActivity(it)
    }

    override fun c(view: View) {
        val tvFinish = view.findViewById<View>(R.id.tv_finish) as TextView
        val ivCancel = view.findViewById<View>(R.id.tv_cancel) as ImageView
        // Finish and cancel share QuanotoMainClickListener and are told apart by codes 6 and 7.
        tvFinish.setOnClickListener(QuanotoMainClickListener(activity, 6))
        ivCancel.setOnClickListener(QuanotoMainClickListener(activity, 7))
    }

    override fun onMove() {
        // Each move of the image flips refreshView through toggle.
        activity.binding.refreshView.toggle()
    }

}
