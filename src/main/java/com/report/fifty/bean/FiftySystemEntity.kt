/*
 * Holds an Int img alongside value and intro strings.
 */
package com.report.fifty.bean

data class FiftySystemEntity(val img: Int,val value: String,val intro: String)
