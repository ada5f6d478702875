/*
 * Immutable data class holding one drive in a monthly list: day, start and end times, IDs and
 * mileage as a Double.
 */
package com.report.fifty.bean

data class MonthRecordsEntityItem(
        val day: String,
        val driveEndTime: String,
        val driveId: String,
        val driveMileage: Double,
        val driveStartTime: String,
        val recordId: String
)
