/*
 * Immutable summary for one car VIN and monId, mixing counts, mileage and averages with date and
 * version strings.
 */
package com.report.quanoto.bean

/**
 * monDriveMileage is typed Any, so callers must check its runtime type before using it.
 */
data class QuanotoMainInfo(
        val babyFlag: Int,
        val guardingChildrenDays: Int,
        val carOdo: Double,
        val carType: String,
        val carVin: String,
        val dataVersion: String,
        val dayDriveMileage: String,
        val gotoCitys: Int,
        val maxCityName: String,
        val maxCityNums: Int,
        val monDriveMileage: Any,
        val monDriveNums: Int,
        val monElectricAvgHundred: Double,
        val monId: String,
        val saleDay: String,
        val updateTime: String
)
