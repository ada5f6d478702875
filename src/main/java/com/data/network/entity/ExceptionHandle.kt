/*
 * Maps a request failure to a short user message by its exception type and posts that message on
 * the event bus.
 */
package com.data.network.entity

import com.alibaba.fastjson.JSONException
import com.jeremyliao.liveeventbus.LiveEventBus
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Logs a failed request and tells the user why through the "show_toast" event that BaseActivity
 * shows.
 */
fun handlingExceptions(e: Throwable) {
    e.printStackTrace()
    val msg = when (e) {
        is SocketTimeoutException -> "网络连接超时"
        is ConnectException, is UnknownHostException -> "网络连接失败"
        is HttpException -> "服务器错误 " + e.code()
        is JSONException -> "数据解析错误"
        else -> e.message ?: e.toString()
    }
    LiveEventBus.get<String>("show_toast").post(msg)
}
