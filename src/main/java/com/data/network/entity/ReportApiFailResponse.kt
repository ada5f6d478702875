/*
 * Carries a failed report call's code and msg, forwarded unchanged to ReportApiResponse.
 */
package com.data.network.entity

data class ReportApiFailResponse<T>(
    override val code: Int?,
    override val msg: String?
) : ReportApiResponse<T>(code = code , msg = msg)
