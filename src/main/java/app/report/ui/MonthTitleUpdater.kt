/*
 * Updates the month header of the main report screen on the UI thread, with the action chosen by
 * mode. Mode 2 only reveals the content view. Every other mode writes the title from currentYear
 * and currentMonth. Mode 3 shows the previous-month button when the selected month falls after the
 * month in ReportApp.saleDay. Mode 4 sets both arrow buttons from today's calendar month and the
 * activity's selectedYear and selectedMonth. All remaining modes hide the previous button when the
 * selected month is not after the sale month.
 */
package app.report.ui

import android.view.View
import com.report.base.ReportApp
import com.report.fifty.FiftyMainReportActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MonthTitleUpdater(val activity: FiftyMainReportActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            2 -> {
                activity.binding.contentView.visibility = View.VISIBLE
            }
            3 -> {
                activity.binding.monthTitle.text =
                    activity.currentYear.toString() + "年" + activity.currentMonth + "月"
                // The saleDay string must begin with a yyyy-MM part. Both strings parse to the
                // first day of their month, so subtracting their times compares whole months; a
                // selected month one after the sale month gives a positive difference.
                val saleMonth = ReportApp.saleDay.substring(0, 7)
                val format = SimpleDateFormat("yyyy-MM")
                var saleDate: Date? = null
                var selectedDate: Date?
                try {
                    saleDate = format.parse(saleMonth)
                    selectedDate = format.parse(activity.yearMonth)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    // If either month fails to parse, the buttons are left exactly as they were.
                    return
                }
                val saleTime = saleDate!!.time
                // Selected month lies after the sale month
                if (selectedDate!!.time - saleTime > 0L) {
                    activity.binding.previousMonth.visibility = View.VISIBLE
                }
            }
            4 -> {
                activity.binding.monthTitle.text =
                    activity.currentYear.toString() + "年" + activity.currentMonth + "月"

                //隐藏最新月份按钮
                if (activity.currentMonth == (Calendar.getInstance()
                        .get(Calendar.MONTH) + 1) && activity.currentYear == Calendar.getInstance()
                        .get(Calendar.YEAR)
                ) {
                    activity.binding.nextMonth.visibility = View.INVISIBLE
                } else {
                    activity.binding.nextMonth.visibility = View.VISIBLE
                }


                // Unlike the other modes, this one ignores the sale month and hides the previous
                // arrow only at selectedYear and selectedMonth.
                if (activity.currentMonth == activity.selectedMonth && activity.currentYear == activity.selectedYear) {
                    activity.binding.previousMonth.visibility = View.INVISIBLE

                } else {
                    activity.binding.previousMonth.visibility = View.VISIBLE
                }
            }
            else -> {
                // Any mode other than 2, 3 or 4 lands here. For example, mode 1 can hide the
                // previous button but never shows it again.
                activity.binding.monthTitle.text =
                    activity.currentYear.toString() + "年" + activity.currentMonth + "月"
                val saleMonth = ReportApp.saleDay.substring(0, 7)
                val format = SimpleDateFormat("yyyy-MM")
                var saleDate: Date? = null
                var selectedDate: Date?
                try {
                    saleDate = format.parse(saleMonth)
                    selectedDate = format.parse(activity.yearMonth)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return
                }
                val saleTime = saleDate!!.time
                // Selected month is not after the sale month
                if (selectedDate!!.time - saleTime <= 0L) {
                    activity.binding.previousMonth.visibility = View.INVISIBLE
                }
            }
        }
    }

}
