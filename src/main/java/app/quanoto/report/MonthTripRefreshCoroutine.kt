/*
 * Waits half a second in the caller's coroutine, then posts a TripCalendarUpdater built with 1 to
 * the content frame, so it runs on the UI thread.
 */
package app.quanoto.report

import com.report.quanoto.QuanotoMonthTripActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MonthTripRefreshCoroutine(private val activity: QuanotoMonthTripActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)

        activity.binding.contentFrame.post(
            TripCalendarUpdater(
                activity,
                1
            )
        )

    }

}
