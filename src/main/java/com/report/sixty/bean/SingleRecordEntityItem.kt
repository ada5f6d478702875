/*
 * Like MonthRecordsEntityItem but stores mileage as Float and adds the driveTime and reduceCarbon
 * fields.
 */
package com.report.sixty.bean

data class SingleRecordEntityItem(
    val day: String,
    val driveEndTime: String,
    val driveId: String,
    val driveMileage: Float,
    val driveStartTime: String,
    val recordId: String,
    val driveTime: Int,
    val reduceCarbon: Double
)
