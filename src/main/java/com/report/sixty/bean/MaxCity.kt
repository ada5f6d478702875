/*
 * Holds exactly the same fields as City, in the same order, but as a separate data type.
 */
package com.report.sixty.bean

data class MaxCity(
    val arriveDay: String,
    val carVin: String,
    val cityId: String,
    val cityName: String,
    val driveEndLat: Double,
    val driveEndLon: Double,
    val gotoNums: Int,
    val id: String,
    val provinceId: String,
    val provinceName: String,
    val updateTime: String
)
