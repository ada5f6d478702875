/*
 * Immutable value pairing an Int img with value, unit and intro text.
 */
package com.report.quanoto.bean

data class SystemEntity(val img: Int,val value: String,val unit: String,val intro: String)
