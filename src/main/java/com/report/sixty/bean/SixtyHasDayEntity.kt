/*
 * Holds a month ID and that month's days, both as plain strings.
 */
package com.report.sixty.bean

data class SixtyHasDayEntity(
    val monId: String,  // 月份ID
    val days: String      // 该月的日期
)
