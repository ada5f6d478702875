/*
 * Immutable record of one drive: its day, start and end times, mileage and identifiers.
 */
package com.report.sixty.bean

data class MonthRecordsEntityItem(
    val day: String,
    val driveEndTime: String,
    val driveId: String,
    val driveMileage: Double,
    val driveStartTime: String,
    val recordId: String
)
