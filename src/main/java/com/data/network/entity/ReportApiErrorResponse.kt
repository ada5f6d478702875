/*
 * Wraps a caught Throwable as a ReportApiResponse, passing it up as throwable.
 */
package com.data.network.entity

data class ReportApiErrorResponse<T>(
    val throwable : Throwable
) : ReportApiResponse<T>(throwable = throwable)
