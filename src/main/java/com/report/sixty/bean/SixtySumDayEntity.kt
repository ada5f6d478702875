/*
 * Holds the querySumDay answer, with every figure kept as the text the server sent.
 */
package com.report.sixty.bean

data class SixtySumDayEntity(
    val carVin: String,//车架号
    val driveMileage: String,//每天行驶里程
    val electricAvgHundred: String,//电耗
    val electricTotalUse: String,//月使用电量
    val monId: String
)
