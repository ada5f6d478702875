/*
 * A Runnable, posted to the UI thread after the selected month changes, that refreshes the main
 * report's year-month title and the visibility of its previous and next arrows. Mode 1 shows the
 * left arrow when the selected month is after the sale month. Mode 2 checks the selected month
 * against the current month and the start month. Any other mode hides the left arrow when the
 * selected month is not after the sale month.
 */
package app.quanoto.report

import android.view.View
import com.report.base.ReportApp
import com.report.quanoto.QuanotoMainReportActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MonthTitleUpdater(private val activity: QuanotoMainReportActivity, private val mode: Int) : Runnable {
    override fun run() {

        when (mode) {
            1 -> activity.binding.apply {
                tvDate.text = "${activity.year}年${activity.month}月"
                // The first seven characters of saleDay give its month, so "2021-03-15" is
                // compared as "2021-03" against currentYearMonth, such as "2021-05". Both strings
                // are parsed with the same yyyy-MM pattern, so their times compare month against
                // month.
                val currentMonth = ReportApp.saleDay!!.substring(0, 7)
                val selectMonth = activity.currentYearMonth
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

            2 -> activity.binding.apply {
                tvDate.text = "${activity.year}年${activity.month}月"
                // Calendar.MONTH counts from 0, hence the +1 to match the 1-based activity.month.
                // The right arrow is hidden only on the current calendar month.
                if (activity.month == Calendar.getInstance().get(Calendar.MONTH) + 1 && activity.year == Calendar.getInstance().get(Calendar.YEAR)) {
                    rightButton.visibility = View.INVISIBLE
                } else {
                    rightButton.visibility = View.VISIBLE
                }
                if (activity.month == activity.startMonth && activity.year == activity.startYear) {
                    leftButton.visibility = View.INVISIBLE
                } else {
                    leftButton.visibility = View.VISIBLE
                }
            }

            else -> activity.binding.apply {
                tvDate.text = "${activity.year}年${activity.month}月"
                val currentMonth = ReportApp.saleDay!!.substring(0, 7)
                val selectMonth = activity.currentYearMonth
                val df = SimpleDateFormat("yyyy-MM")
                var currentDate: Date? = null
                var selectDate: Date? = null
                try {
                    currentDate = df.parse(currentMonth)
                    selectDate = df.parse(selectMonth)

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                if (selectDate!!.time - currentDate!!.time <= 0) {
                    leftButton.visibility = View.INVISIBLE
                }
            }
        }
    }
}
