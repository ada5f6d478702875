package com.report.fifty.bean

/**
 * 月总结首页数据
 * @param carOdo 总计里程
 * @param carType 车型
 * @param carVin 车vin号
 * @param dayDriveMileage 日均里程
 * @param saleDay 累计行驶天数
 * @param gotoCitys 去过多少个城市
 * @param maxCityName 去的最多的城市
 * @param maxCityNums 去的最多的城市的次数
 * @param monDriveMileage 月总里程
 * @param monDriveNums 月总次数
 * @param monElectricAvgHundred 平均每百公里耗电
 * @param monId 月份id
 * @param dataVersion  数据版本
 * @param updateTime 更新时间
 * @param commonYearReportUrl 通用年度报告地址
 * @param personalYearReportUrl 个人年度报告地址
 *
 */
data class FiftyMainInfo(val carOdo: Float,val carType: String,val carVin: String,val dayDriveMileage: String,
                         val saleDay: String,val gotoCitys: Int,val maxCityName: String,val maxCityNums: Int, val monDriveMileage: Float,val monDriveNums: Int,
                         val monElectricAvgHundred: Float,val monId: String,val dataVersion: String,val updateTime: String,val commonYearReportUrl:String,val personalYearReportUrl:String
                         )
