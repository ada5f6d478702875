package app.report.ui3

import com.report.sixty.SixtyMonthTripActivity
import kotlinx.coroutines.delay

/**
 * If the coroutine is cancelled during the delay, nothing is posted.
 */
suspend fun MonthTripDelayedPost(activity: SixtyMonthTripActivity) {
    delay(500)
    activity.binding.contentFrame.post(MonthTripRunnable(activity, 1))
}
