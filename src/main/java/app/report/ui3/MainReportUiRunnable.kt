/*
 * Holds the newer main screen's month runnable and showMonth, the helper that both main screens'
 * runnables call. The runnable turns its mode into a step and passes the bound title, arrows and
 * the activity's year, month and start fields. showMonth compares months as year × 12 + month, so
 * a change of year needs no special case.
 */
package app.report.ui3

import android.view.View
import android.widget.TextView
import com.report.sixty.NewSixtyMainReportActivity
import java.util.Calendar

/**
 * Runs on the UI thread after the main screen's month changed: sets the month title and the
 * arrows. mode 0 follows a step back, 2 a step forward, and any other value a picked month.
 */
class MainReportUiRunnable(private val activity: NewSixtyMainReportActivity, private val mode: Int) : Runnable {
    override fun run() {
        val step = when (mode) { 0 -> -1; 2 -> 1; else -> 0 }
        showMonth(activity.binding.timeTv, activity.binding.beforeImg, activity.binding.nextImg,
            activity.year, activity.month, activity.startYear, activity.startMonth, step)
    }
}

/**
 * Shows "yyyy年M月" and the arrows for the shown month. A step back hides the previous arrow on
 * the first month (the sale month), a step forward shows it again, and a picked month sets both:
 * no previous arrow on the first month, no next arrow on the current month.
 */
internal fun showMonth(title: TextView, previous: View, next: View, year: Int, month: Int,
                       startYear: Int, startMonth: Int, step: Int) {
    title.text = "${year}年${month}月"
    // Month Y/12 gives Y × 12 + 12 and the next January gives (Y + 1) × 12 + 1, exactly one more,
    // so the order holds across years.
    val shown = year * 12 + month
    val first = startYear * 12 + startMonth
    // A step only ever hides or shows the previous arrow and never touches the next arrow. A step
    // back that is not yet on the first month changes nothing.
    if (step < 0 && shown <= first) {
        previous.visibility = View.INVISIBLE
    } else if (step > 0 && shown > first) {
        previous.visibility = View.VISIBLE
    } else if (step == 0) {
        val today = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so + 1 lines it up with the 1-based month that the title
        // shows.
        val current = today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH) + 1
        previous.visibility = if (shown <= first) View.INVISIBLE else View.VISIBLE
        // A month equal to or after today's month hides the next arrow, so the user cannot move
        // past the current month.
        next.visibility = if (shown >= current) View.INVISIBLE else View.VISIBLE
    }
}
