package com.report.fifty.net

/**
 * Carries only the throwable. Code, msg and response take the base class defaults.
 */
data class ReportApiErrorResponse<T>(val throwable: Throwable) : ReportApiResponse<T>(throwable = throwable)
