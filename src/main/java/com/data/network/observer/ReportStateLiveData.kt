/*
 * A MutableLiveData of responses plus a builder of four optional callbacks; observeState
 * dispatches each emitted response to the callback for its runtime type.
 */
package com.data.network.observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.data.network.entity.ReportApiEmptyResponse
import com.data.network.entity.ReportApiErrorResponse
import com.data.network.entity.ReportApiFailResponse
import com.data.network.entity.ReportApiResponse
import com.data.network.entity.ReportApiSuccessResponse

/**
 * Holds a request's result; observeState hands each result to the listener that the screen set
 * for its kind: success (the data), empty, failed (code and msg) or exception.
 */
class ReportStateLiveData<T> : MutableLiveData<ReportApiResponse<T>>() {

    /**
     * listenerBuilder may be a Kotlin lambda or one of the screens' Java Function1 handlers, which
     * return Unit as an Object.
     */
    fun observeState(owner: LifecycleOwner, listenerBuilder: ListenerBuilder.() -> Any?) {
        // The builder block runs once, here, so the callbacks are fixed for this observer; a
        // second onSuccess inside the block replaces the first.
        val listener = ListenerBuilder().apply { listenerBuilder() }
        // Observed with the owner's lifecycle, so callbacks run only while it is at least started,
        // and a new observer first receives the current value.
        observe(owner) { response ->
            when (response) {
                is ReportApiSuccessResponse -> listener.success?.invoke(response.response)
                is ReportApiEmptyResponse -> listener.empty?.invoke()
                is ReportApiFailResponse -> listener.failed?.invoke(response.code, response.msg)
                is ReportApiErrorResponse -> listener.exception?.invoke(response.throwable)
                else -> {}
            }
        }
    }

    /**
     * Inner, so its callbacks use the T of the enclosing LiveData; a kind with no callback set, or
     * a response of none of the four types, is ignored.
     */
    inner class ListenerBuilder {
        internal var success: ((T) -> Unit)? = null
        internal var empty: (() -> Unit)? = null
        internal var failed: ((Int?, String?) -> Unit)? = null
        internal var exception: ((Throwable) -> Unit)? = null

        fun onSuccess(action: (T) -> Unit) {
            success = action
        }

        fun onEmpty(action: () -> Unit) {
            empty = action
        }

        fun onFailed(action: (Int?, String?) -> Unit) {
            failed = action
        }

        fun onException(action: (Throwable) -> Unit) {
            exception = action
        }
    }
}
