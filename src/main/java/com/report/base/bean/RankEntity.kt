/*
 * Pairs a number, kept as text, with an intro string.
 */
package com.report.base.bean

data class RankEntity(
    val num: String,
    val intro: String
)
