/*
 * Immutable data class describing a city tied to a vehicle, with end coordinates, province and
 * city identifiers, and update time.
 */
package com.report.sixty.bean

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
