/*
 * Holds one drive's times and mileage; both ids may be null.
 */
package com.report.quanoto.bean

data class MonthItem(
    val recordId: String?,
    val driveId: String?,
    val driveStartTime: String,
    val driveEndTime: String,
    val driveMileage: Int
)
