/*
 * Immutable record of one vehicle's visit data for a single city; the data class supplies equality
 * and copy.
 */
package com.report.quanoto.bean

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
