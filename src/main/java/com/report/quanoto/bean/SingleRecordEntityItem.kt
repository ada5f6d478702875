/*
 * Immutable value for one drive record: its day, start and end times, mileage, duration and carbon
 * reduced.
 */
package com.report.quanoto.bean

data class SingleRecordEntityItem (val day: String, val driveEndTime: String, val driveId: String, val driveMileage: Float, val driveStartTime: String, val recordId: String, val driveTime: Int, val reduceCarbon: Double)
