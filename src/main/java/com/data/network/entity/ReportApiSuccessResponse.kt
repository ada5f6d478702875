/*
 * Holds a non-empty report result and passes it to ReportApiResponse as data.
 */
package com.data.network.entity

data class ReportApiSuccessResponse<T>(
    val response :T
) : ReportApiResponse<T>(data = response)
