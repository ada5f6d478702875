/*
 * Suspends for half a second, then posts MonthTripUiRunnable with argument 1 to the slide layout.
 */
package app.report.ui3

import com.report.sixty.SixtyMonthTripActivity
import kotlinx.coroutines.delay
import app.report.ui3.MonthTripUiRunnable as MonthTripRunnable

suspend fun MonthTripDelayedPost(activity: SixtyMonthTripActivity) {
    delay(500)
    activity.tripBinding.slidelayout.post(MonthTripRunnable(activity, 1))
}
