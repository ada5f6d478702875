/*
 * Holds a picture type and its picture URL, shaped like Color.
 */
package com.report.base.bean

data class Wheel(val pictureType: String, val pictureUrl:String)
