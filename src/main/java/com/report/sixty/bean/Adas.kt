/*
 * Immutable value holder grouping four Int figures and one Double mileage.
 */
package com.report.sixty.bean

data class Adas(
    val aiSmartParking: Int,
    val aiRemoteParking: Int,
    val aiRemoteControl: Int,
    val aiΑPolitMileage: Double,
    val aiΑPolitTime: Int
)
