package com.report.fifty.net

/**
 * API response that carries a result code and message instead of a result.
 * @param <T> the type of the response object
 */
data class ReportApiFailResponse<T>(override val code: Int?, override val msg: String?) : ReportApiResponse<T>(code = code, msg = msg)
