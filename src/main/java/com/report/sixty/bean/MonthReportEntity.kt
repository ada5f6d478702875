/*
 * Pairs a fastjson JSONObject, imported under the alias AdasEntity, with a Base value.
 */
package com.report.sixty.bean

import com.alibaba.fastjson.JSONObject as AdasEntity

data class MonthReportEntity(
    val adas: AdasEntity,
    val base: Base
)
