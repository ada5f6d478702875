/*
 * Open, serializable holder of a server answer; its fields are open so that subclasses can
 * override them.
 */
package com.data.network.entity

import java.io.Serializable

/**
 * Every answer of the report server: data, code and msg; throwable is set only on an error
 * response built on this side.
 */
open class ReportApiResponse<T>(
    /**
     * The only mutable field; code, msg and error are fixed at construction.
     */
    open var data: T? = null,
    open val code: Int? = null,
    open val msg: String? = null,
    throwable: Throwable? = null
) : Serializable {
    /**
     * Transient, so a response that is serialized and restored carries a null error.
     */
    @Transient
    val error: Throwable? = throwable

    val isSuccess: Boolean
        // Only an exact 200 counts as success; a null code counts as failure.
        get() = code == 200
}
