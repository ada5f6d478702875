/*
 * Refreshes the month title and the previous/next arrows of NewFiftyMainReportActivity, with mode
 * choosing the rule. Mode 0 can only make the previous arrow visible, and any mode other than 0 or
 * 1 can only hide it. Both of these compare the sale month from ReportApp.saleDay with
 * activity.yearMonth. Mode 1 sets both arrows from today's month and the activity's start month.
 */
package app.report.ui

import android.view.View
import com.report.base.ReportApp
import com.report.fifty.NewFiftyMainReportActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 更新月份标题及上/下月按钮的显示
 */
class ReportHeaderUpdater(
    private val activity: NewFiftyMainReportActivity,
    private val mode:Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.mBinding2.monthTitle.setText("${activity.currentYear}年${activity.currentMonth}月")
                // saleDay needs at least seven characters; they are taken as yyyy-MM so both
                // strings parse with the same pattern.
                val d1 = ReportApp.saleDay.substring(0,7)
                val d2 = activity.yearMonth
                val sdf = SimpleDateFormat("yyyy-MM")
                var dt1: Date? = null
                var dt2: Date?
                try {
                    dt1 = sdf.parse(d1)
                    dt2 = sdf.parse(d2)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    dt2 = null
                }
                // A positive difference means the shown month is after the sale month; an equal or
                // earlier month leaves the arrow as it was.
                val diff = dt2!!.time-dt1!!.time
                if (diff>0){
                    activity.mBinding2.previousMonthView.visibility = View.VISIBLE
                }
            }
            1 -> {
                activity.mBinding2.monthTitle.setText("${activity.currentYear}年${activity.currentMonth}月")
                // Calendar.MONTH counts from 0, hence the +1; the next arrow becomes INVISIBLE,
                // keeping its space, when today's month is shown.
                if (activity.currentMonth == Calendar.getInstance()
                        .get(Calendar.MONTH) + 1 && activity.currentYear == Calendar.getInstance()
                        .get(Calendar.YEAR)
                ) {
                    activity.mBinding2.nextMonthView.visibility= View.INVISIBLE
                } else {
                    activity.mBinding2.nextMonthView.visibility= View.VISIBLE
                }
                // The previous arrow is hidden only at the month given by startYear and
                // startMonth.
                if (activity.currentMonth == activity.startMonth && activity.currentYear == activity.startYear) {
                    activity.mBinding2.previousMonthView.visibility = View.INVISIBLE
                } else {
                    activity.mBinding2.previousMonthView.visibility = View.VISIBLE
                }
            }
            else -> {
                activity.mBinding2.monthTitle.setText("${activity.currentYear}年${activity.currentMonth}月")
                val d1 = ReportApp.saleDay.substring(0,7)
                val d2 = activity.yearMonth
                val sdf = SimpleDateFormat("yyyy-MM")
                var dt1: Date? = null
                var dt2: Date?
                try {
                    dt1 = sdf.parse(d1)
                    dt2 = sdf.parse(d2)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    dt2 = null
                }
                val diff = dt2!!.time-dt1!!.time
                // Here only the hiding half runs, so a later month keeps whatever visibility the
                // arrow already had.
                if (diff<=0){
                    activity.mBinding2.previousMonthView.visibility = View.INVISIBLE
                }
            }
        }
    }
}
