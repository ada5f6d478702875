/*
 * Holds stateless helpers shared by the report screens. formatDuration turns seconds into tile
 * text, getDurationText feeds it whole clock minutes from two time strings, and toDurationSpan
 * sizes that text for display. averageSpeed rounds km/h, and log writes only while enabled is
 * true. The styleable arrays are exposed as static fields so the custom views read their
 * attributes by index.
 */
package util

import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import app.ssl.DisplayUtils
import com.jalrabex.arcfox.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The report screens' shared helpers: the debug log, durations and average speeds as the tiles
 * show them, and the styleables that the custom views read by index.
 */
object TimeUtils {
    /** Log lines are written only while this is true. */
    @JvmField
    var enabled = true

    @JvmField
    val imageViewPlusAttrs: IntArray = R.styleable.ImageViewPlus

    @JvmField
    val completedViewAttrs: IntArray = R.styleable.CompletedView

    @JvmStatic
    fun log(message: String?) {
        if (enabled) {
            // A null message is logged as the text "null" rather than failing.
            Log.d("ArcReport", message ?: "null")
        }
    }

    suspend fun delay(millis: Long) {
        // Suspends the coroutine without blocking its thread; zero or a negative value returns at
        // once.
        kotlinx.coroutines.delay(millis)
    }

    /**
     * A duration in seconds as the tiles show it. From one hour up it reads "Xh Ymin", the minutes
     * dropped when zero (3660 gives "1h 1min", 7200 gives "2h "). Below an hour 0 gives "0 min",
     * 1 to 59 give "≤ 1min" and 125 gives "2 min".
     */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
        if (seconds >= 3600) {
            // 5430 s gives 5430 % 3600 = 1830, / 60 = 30, so it reads "1h 30min".
            val minutes = seconds % 3600 / 60
            return (seconds / 3600).toString() + "h " + (if (minutes > 0) "${minutes}min" else "")
        }
        if (seconds == 0) {
            return "0 min"
        }
        // A negative input also lands here: seconds / 60 is 0 or less, so it reads "≤ 1min".
        return if (seconds / 60 < 1) "≤ 1min" else "${seconds / 60} min"
    }

    /**
     * Whole minutes from start to end, both "yyyy-MM-dd HH:mm[:ss]", counted on the clock minutes
     * that the trip rows show (seconds are ignored).
     */
    @JvmStatic
    fun getDurationMinutes(start: String, end: String): Int {
        // Both times are read in GMT, so no daylight-saving shift falls between them. The pattern
        // stops at minutes, and parse ignores any ":ss" after it.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        format.timeZone = TimeZone.getTimeZone("GMT")
        // 08:15:40 to 09:02:10 on the same day gives 47. Times within one clock minute give 0, so
        // getDurationText then shows "0 min". Unparseable text throws ParseException.
        return ((format.parse(end)!!.time - format.parse(start)!!.time) / 60000L).toInt()
    }

    /** The trip's duration from its start and end times, in the form of [formatDuration]. */
    @JvmStatic
    fun getDurationText(start: String, end: String): String =
        formatDuration(getDurationMinutes(start, end) * 60)

    /**
     * km/h over a drive time in seconds, rounded half up to a whole number: 12.5 km in 1500 s
     * gives "30". No drive time gives "0".
     */
    @JvmStatic
    fun averageSpeed(seconds: Int, mileage: Double): String {
        if (seconds <= 0) {
            return "0"
        }
        // BigDecimal takes the exact double. 1 km in 7200 s is 0.5, which rounds half up to "1". A
        // NaN mileage throws NumberFormatException.
        return java.math.BigDecimal(mileage * 3600.0 / seconds).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString()
    }

    /**
     * A duration text of [formatDuration] with its digits at 22sp and its "h" and "min" at 14sp.
     */
    @JvmStatic
    fun toDurationSpan(context: Context, text: String): SpannableString {
        val span = SpannableString(text)
        var start = 0
        // For "1h 5min", the digit "1" is 22sp, "h" is 14sp, start becomes 2, " 5" is 22sp and
        // "min" is 14sp.
        val hour = text.indexOf("h")
        if (hour >= 0) {
            span.setSpan(AbsoluteSizeSpan(DisplayUtils.spToPx(context, 22f).toInt()), 0, hour, 18)
            span.setSpan(AbsoluteSizeSpan(DisplayUtils.spToPx(context, 14f).toInt()), hour, hour + 1, 18)
            start = hour + 1
        }
        // Without an "h", the sizing starts at 0: "≤ 1min" has "≤ 1" at 22sp and "min" at 14sp.
        // "2h " has no "min" and gets only the hour spans.
        val minute = text.indexOf("min")
        if (minute >= 0) {
            span.setSpan(AbsoluteSizeSpan(DisplayUtils.spToPx(context, 22f).toInt()), start, minute, 18)
            span.setSpan(AbsoluteSizeSpan(DisplayUtils.spToPx(context, 14f).toInt()), minute, minute + 3, 18)
        }
        return span
    }
}
