/*
 * Monthly summary for one vehicle; daily mileage is held as a single String, not a list.
 */
package com.report.quanoto.bean

data class QuanotoMainMonthReportEntity(
    val carVin: String,//车辆VIN码
    val dataVersion: String,
    val dayDriveMileage: String,//每天行驶记录
    val monDriveMileage: Float,//月行驶里程
    val monDriveNums: Int,//月行驶次数
    val monElectricAvgHundred: Float,//平均每百公里电耗
    val monId: String,//月报ID
    val updateTime: String,//更新时间
    val hasMonthReport: Boolean
)
