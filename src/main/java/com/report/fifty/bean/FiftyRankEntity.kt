/*
 * Pairs a num held as a string with intro text.
 */
package com.report.fifty.bean

data class FiftyRankEntity(val num: String,val intro: String)
