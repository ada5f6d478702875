/*
 * Immutable record carrying an Int img plus value, intro and id strings.
 */
package com.report.sixty.bean

data class SixtyHighLightEntity (
    val img:Int,
    val  value:String,
    val  intro:String,
    val  id:String
)
