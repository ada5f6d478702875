package com.report.fifty.net

/**
 * API response that carries the result object.
 * @param <T> the type of the response object
 */
data class ReportApiSuccessResponse<T>(val response: T) : ReportApiResponse<T>(response = response)
