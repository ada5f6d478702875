/*
 * Turns the older main screen's mode into a step of -1, 1 or 0. It then lets showMonth, the helper
 * shared with MainReportUiRunnable, set the title and arrow visibility from the activity's shown
 * month and first month.
 */
package app.report.ui3

import com.report.sixty.SixtyMainReportActivity

/**
 * Runs on the UI thread after the older main screen's month changed: sets the month title and the
 * arrows. mode 4 follows a step back, 3 a step forward, and any other value a picked month.
 */
class MainReportRunnable(private val activity: SixtyMainReportActivity, private val mode: Int) : Runnable {
    override fun run() {
        val step = when (mode) { 4 -> -1; 3 -> 1; else -> 0 }
        showMonth(activity.binding.timeTv, activity.binding.previousMonthView, activity.binding.nextArrow,
            activity.year, activity.month, activity.startYear, activity.startMonth, step)
    }
}
