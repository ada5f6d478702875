/*
 * Holds a list of City entries, which may be null, alongside a single MaxCity.
 */
package com.report.quanoto.bean

data class TripRangeEntity(val citys: List<City?>, val maxCity: MaxCity)
