/*
 * City record per carVin: city and province ids and names, Double end coordinates, gotoNums,
 * string times.
 */
package com.report.fifty.bean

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
