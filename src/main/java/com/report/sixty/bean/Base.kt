/*
 * Holds one immutable set of report values for a vehicle: driving speed, mileage and time,
 * electricity use split by consumer, ranking, environmental figures, extreme records each paired
 * with a string id, and counts of speed and turn events.
 */
package com.report.sixty.bean

/**
 * As a data class, equals, hashCode, toString, copy and componentN all follow this constructor
 * order, so reordering or inserting parameters changes positional destructuring and positional
 * constructor calls.
 */
data class Base(
    val dataVersion: String,
    val carType: String,
    val carVin: String,
    val driveAvgSpeed: Int,
    val driveMaxSpeed: Int,
    val driveMileage: Double,
    val driveTime: Int,
    val electricAirConditioner: Double,
    val electricAvgHundred: Float,
    val electricBatteryHeat: Double,
    val electricDriveProcess: Double,
    val electricOtherConsume: Double,
    val electricRecycleEnergy: Double,
    val electricTotalUse: Double,
    val electricUseRanking: Int,
    val electricUseRankPercent: Int,
    val monId: String,
    val plantTrees: Double,
    val recordBestEnergy: Float,
    val recordBestEnergyId: String,
    val recordEarliestDepart: String,
    val recordEarliestDepartId: String,
    val recordLatestDepart: String,
    val recordLatestDepartId: String,
    val recordLongestMileage: Double,
    val recordLongestMileageId: String,
    val recordLongestTime: Int,
    val recordLongestTimeId: String,
    val reduceCarbon: Double,
    val speedDownNums: Int,
    val speedQuickNums: Int,
    val speedTurnNums: Int,
    val trackNums: Double,
    val updateTime: String
)
