/*
 * Holds the queryMainCitys answer: the list of cities and one MaxCity.
 */
package com.report.sixty.bean

data class TripRangeEntity(
        val citys: List<City>,
        val maxCity: MaxCity
)
