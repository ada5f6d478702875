/*
 * View model base that wraps one suspend call with loading-state events and passes the response on
 * to a callback.
 */
package com.report.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.data.network.entity.ReportApiResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

/**
 * Base of the lines' view models: runs a repository call on the view model's scope, with the
 * "loading_state" event up while it runs, and hands the response to result.
 */
open class ReportBaseModel : ViewModel() {

    fun <T> launchWithLoading(call: suspend () -> ReportApiResponse<T>, result: (ReportApiResponse<T>) -> Unit) {
        // viewModelScope runs on the main thread and is cancelled when the view model is cleared,
        // so result may never run.
        viewModelScope.launch {
            LiveEventBus.get<Boolean>("loading_state").post(true)
            val response = call()
            LiveEventBus.get<Boolean>("loading_state").post(false)
            result(response)
        }
    }
}
