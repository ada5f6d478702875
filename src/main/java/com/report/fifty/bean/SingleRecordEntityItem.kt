/*
 * Immutable data class for one drive record with the same fields as the monthly item, but mileage
 * is a Float, and it adds an integer drive time and a Double for reduced carbon.
 */
package com.report.fifty.bean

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
