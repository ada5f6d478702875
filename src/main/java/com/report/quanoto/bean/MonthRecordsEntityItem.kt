/*
 * Like MonthItem plus day, but ids are non-null and mileage is Double.
 */
package com.report.quanoto.bean

data class MonthRecordsEntityItem(
    val day: String,
    val driveEndTime: String,
    val driveId: String,
    val driveMileage: Double,
    val driveStartTime: String,
    val recordId: String
)
