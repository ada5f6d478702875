package com.report.sixty.bean

/**
 * 月报统计信息
 */
data class SixtyMainMonthReportEntity(
    val carVin: String,//车辆VIN
    val dataVersion: String,//数据版本
    val dayDriveMileage: String,//日行驶里程
    val monDriveMileage: Float,//当月行驶里程
    val monDriveNums: Int,//当月行驶次数
    val monElectricAvgHundred: Float,//当月平均百公里电耗
    val monId: String,//月份ID
    val updateTime: String,//数据更新时间
    val hasMonthReport: Boolean,//是否有月报
)
