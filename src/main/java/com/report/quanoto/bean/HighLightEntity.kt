/*
 * Holds an Int img with value, intro and id text strings.
 */
package com.report.quanoto.bean

data class HighLightEntity(
        val img:Int,
        val value:String,
        val intro:String,
        val id:String
)
