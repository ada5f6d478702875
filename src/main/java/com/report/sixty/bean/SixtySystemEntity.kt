package com.report.sixty.bean

/**
 * One assisted-driving figure of a report: icon resource, value text (e.g. "12.5km") and label.
 */
data class SixtySystemEntity(val img: Int, val value: String, val intro: String)
