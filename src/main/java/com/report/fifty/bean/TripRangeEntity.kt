/*
 * Immutable data class pairing a list of City values with one MaxCity value.
 */
package com.report.fifty.bean

data class TripRangeEntity(
        val citys: List<City>,
        val maxCity: MaxCity
)
