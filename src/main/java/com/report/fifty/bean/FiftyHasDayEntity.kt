package com.report.fifty.bean

/*
* 有行驶数据日历数据
*
* */
data class FiftyHasDayEntity( val days: String,val monId: String)
