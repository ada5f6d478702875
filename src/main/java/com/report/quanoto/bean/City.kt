/*
 * Immutable record linking a car VIN to a city and province, with drive-end coordinates, a
 * gotoNums count and time strings.
 */
package com.report.quanoto.bean

data class City(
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
