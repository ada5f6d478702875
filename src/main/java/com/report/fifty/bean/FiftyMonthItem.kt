/*
 * One drive record: nullable ids, start and end time strings, integer mileage.
 */
package com.report.fifty.bean

data class FiftyMonthItem(
    val recordId: String?,
    val driveId: String?,
    val driveStartTime: String,
    val driveEndTime: String,
    val driveMileage: Int
)
