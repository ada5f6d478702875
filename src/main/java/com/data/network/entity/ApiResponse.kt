/*
 * Generic result holder whose fields are fixed at construction.
 */
package com.data.network.entity

/**
 * Base of the Api*Response results: data, code and msg of an answer, or the throwable of a failed
 * request; a failed answer also names its errorCode and errorMsg.
 */
open class ApiResponse<T>(
    open val data: T? = null,
    open val code: Int? = null,
    open val msg: String? = null,
    throwable: Throwable? = null
) {
    val error: Throwable? = throwable
    /**
     * Always null here; subclasses may override errorCode and errorMsg.
     */
    open val errorCode: Int? = null
    open val errorMsg: String? = null
}
