package com.report.sixty.bean

/**
 * Only recordId and driveId may be null; driveMileage is a whole-number Int, unlike the Float
 * monthly totals.
 */
data class SixtyMonthItem (
    val recordId: String?,//记录ID
    val driveId: String?,//行程ID
    val driveStartTime: String,//行程开始时间
    val driveEndTime: String,//行程结束时间
    val driveMileage: Int//行程里程
)
