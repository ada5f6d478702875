/*
 * Compares today's date against a Calendar taken once, when the object is first accessed.
 */
package com.data.network.base

import java.util.Calendar

/**
 * The time print: the real clock's reading when a request first asks. isToday() holds while the
 * real clock still stands on that day.
 */
object TimePrint {
    private val print: Calendar = Calendar.getInstance()

    fun isToday(): Boolean {
        val now = Calendar.getInstance()
        // Both fields are compared, since the day of year alone repeats every year; both readings
        // use the default time zone.
        return now.get(Calendar.YEAR) == print.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == print.get(Calendar.DAY_OF_YEAR)
    }
}
