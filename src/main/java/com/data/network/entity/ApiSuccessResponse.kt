/*
 * Holds a successful result and passes it to ApiResponse as its data.
 */
package com.data.network.entity

data class ApiSuccessResponse<T>(
    val response :T
) : ApiResponse<T>(data = response)
