/*
 * Pairs a monId with its days value, both kept as strings.
 */
package com.report.quanoto.bean

data class HasDayEntity(
        val monId: String,
        val days: String
)
