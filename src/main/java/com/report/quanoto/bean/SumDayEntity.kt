/*
 * Immutable car-VIN record whose mileage and electricity figures are all kept as strings.
 */
package com.report.quanoto.bean

data class SumDayEntity(
    val carVin: String,
    val driveMileage: String,
    val electricAvgHundred: String,
    val electricTotalUse: String,
    val monId: String
)
