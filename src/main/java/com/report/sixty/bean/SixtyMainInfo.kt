package com.report.sixty.bean

/**
 * Mileage types differ: carOdo and monDriveMileage are Float, but dayDriveMileage is a String.
 * Both report URLs are non-null.
 */
data class SixtyMainInfo(
    val carOdo: Float,  // 车辆总里程
    val carType: String,   // 车辆型号
    val carVin: String,    // 车辆VIN
    val dayDriveMileage: String,// 车辆当天里程
    val saleDay: String, // 销售日期
    val gotoCitys : Int, // 去过的城市数
    val maxCityName:String,//去过次数最多的城市名称
    val maxCityNums:Int,//去过次数最多的城市次数
    val monDriveMileage: Float,//月行驶里程
    val monDriveNums: Int,//月行驶次数
    val monElectricAvgHundred: Float,//月百公里电耗
    val monId: String,//当前月份
    val dataVersion: String,//数据版本
    val updateTime: String,//更新时间
    val commonYearReportUrl: String,//普通年报地址
    val personalYearReportUrl: String//个性年报地址
)
