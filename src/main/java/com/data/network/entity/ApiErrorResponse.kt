/*
 * Wraps a caught Throwable as an ApiResponse, passing it up as throwable.
 */
package com.data.network.entity

data class ApiErrorResponse<T>(
    val throwable : Throwable
) : ApiResponse<T>(throwable = throwable)
