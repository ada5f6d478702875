/*
 * Refreshes the year-month title and month arrows of NewQuanotoMainReportActivity, taking its
 * yearMonth as the selected month. Mode 0 hides the left arrow when the selected month is not
 * after the sale month. Mode 1 compares the month with the current month and with startMonth and
 * startYear. Any other mode shows the left arrow when the selected month is after the sale month.
 */
package app.quanoto.report

import android.view.View
import com.report.base.ReportApp
import com.report.quanoto.NewQuanotoMainReportActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class NewMonthTitleUpdater(private val activity: NewQuanotoMainReportActivity, private val mode: Int) : Runnable {
    override fun run() {

        when (mode) {
            0 -> activity.binding.apply {
                tvDate.text = "${activity.year}年${activity.month}月"
                val currentMonth = ReportApp.saleDay!!.substring(0, 7)
                val selectMonth = activity.yearMonth
                val df = SimpleDateFormat("yyyy-MM")
                var currentDate: Date? = null
                var selectDate: Date? = null
                try {
                    currentDate = df.parse(currentMonth)
                    selectDate = df.parse(selectMonth)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // Dates parsed from yyyy-MM fall on the first of the month, so a difference of 0
                // means the same month. For example, selecting "2021-03" with sale day
                // "2021-03-15" hides the left arrow.
                if (selectDate!!.time - currentDate!!.time <= 0) {
                    leftButton.visibility = View.INVISIBLE
                }
            }

            1 -> activity.binding.apply {
                tvDate.text = "${activity.year}年${activity.month}月"
                if (activity.month == Calendar.getInstance().get(Calendar.MONTH) + 1 && activity.year == Calendar.getInstance().get(Calendar.YEAR)) {
                    rightButton.visibility = View.INVISIBLE
                } else {
                    rightButton.visibility = View.VISIBLE
                }
                // Reaching the start month hides the left arrow and reaching the current calendar
                // month hides the right one, which keeps browsing between those two bounds.
                if (activity.month == activity.startMonth && activity.year == activity.startYear) {
                    leftButton.visibility = View.INVISIBLE
                } else {
                    leftButton.visibility = View.VISIBLE
                }
            }

            else -> activity.binding.apply {
                tvDate.text = "${activity.year}年${activity.month}月"
                val currentMonth = ReportApp.saleDay!!.substring(0, 7)
                val selectMonth = activity.yearMonth
                val df = SimpleDateFormat("yyyy-MM")
                var currentDate: Date? = null
                var selectDate: Date? = null
                try {
                    currentDate = df.parse(currentMonth)
                    selectDate = df.parse(selectMonth)

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                if (selectDate!!.time - currentDate!!.time > 0) {
                    leftButton.visibility = View.VISIBLE
                }
            }
        }
    }
}
