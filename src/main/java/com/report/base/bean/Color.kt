/*
 * Holds a picture type and its picture URL as an immutable value.
 */
package com.report.base.bean

data class Color(val pictureType: String, val pictureUrl:String)
