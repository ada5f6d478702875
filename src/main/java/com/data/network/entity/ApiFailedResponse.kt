/*
 * Carries a failed call's errorCode and errorMsg, forwarded to ApiResponse as code and msg.
 */
package com.data.network.entity

data class ApiFailedResponse<T>(
    override val errorCode : Int?,
    override val errorMsg : String?
) : ApiResponse<T>(code = errorCode , msg = errorMsg)
