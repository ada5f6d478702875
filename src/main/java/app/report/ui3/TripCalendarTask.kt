/*
 * Coroutine body that hands the trip screen to MonthTripDelayedPost; the scope it is launched with
 * is not used.
 */
package app.report.ui3

import com.report.sixty.SixtyMonthTripActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Launched once the trip days are marked on the calendar: half a second later the calendar is
 * moved to the trip screen's default date (MonthTripDelayedPost).
 */
class TripCalendarTask(private val activity: SixtyMonthTripActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MonthTripDelayedPost(activity)
}
