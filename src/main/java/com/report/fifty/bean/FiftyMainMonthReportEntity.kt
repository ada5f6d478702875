package com.report.fifty.bean

//车辆月份报告表
data class FiftyMainMonthReportEntity(
    val carVin: String,//车架号
    val dataVersion: String,//数据版本
    val dayDriveMileage: String,//每日里程
    val monDriveMileage: Float,//月份行驶里程
    val monDriveNums: Int,//月份驾驶数量
    val monElectricAvgHundred: Float,//电耗
    val monId: String,
    val updateTime: String,//更新时间
    val hasMonthReport: Boolean//是否已经生成了月报
)
