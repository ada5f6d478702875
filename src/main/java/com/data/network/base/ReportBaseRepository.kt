/*
 * Turns a suspend request into one ReportApiResponse kind. executeHttp calls TimeUtils.delay(500)
 * and runs the block, and a throw becomes an error response. Null data becomes empty. Otherwise
 * handleHttpOk returns a fail response when isSuccess is false, empty when TimePrint.isToday() is
 * false, and else lets getHttpSuccessResponse pick empty or success.
 */
package com.data.network.base

import com.data.network.entity.ReportApiEmptyResponse
import com.data.network.entity.ReportApiErrorResponse
import com.data.network.entity.ReportApiFailResponse
import com.data.network.entity.ReportApiResponse
import com.data.network.entity.ReportApiSuccessResponse
import com.data.network.entity.handlingExceptions
import util.TimeUtils

open class ReportBaseRepository {

    /**
     * 初始时执行，根据返回值，进行不同操作，在上报是用到
     */
    suspend fun <T> executeHttp(block : suspend () -> ReportApiResponse<T>) : ReportApiResponse<T>{
        TimeUtils.delay(500)
        // only failures of the request itself are turned into an error response
        val response = try {
            block()
        }catch (e: Throwable){
            return handleHttpError(e)
        }
        println("return success"+ response.data)
        // Null data is checked before isSuccess, so a failed response that carries no data is
        // returned as empty rather than as a fail.
        return if (response.data != null){
            handleHttpOk(response)
        }else{
            ReportApiEmptyResponse()
        }
    }

    private fun <T> getHttpSuccessResponse(response : ReportApiResponse<T>) : ReportApiResponse<T> {
        val data = response.data
        // An empty list counts as no data, so data = emptyList() gives ReportApiEmptyResponse, not
        // a success.
        return if (data == null || (data is List<*> && data.isEmpty())){
            ReportApiEmptyResponse()
        }else{
            ReportApiSuccessResponse(data)
        }
    }

    private fun <T> handleHttpError(e : Throwable) : ReportApiErrorResponse<T>{
        // handlingExceptions runs on every caught throwable before it is wrapped and returned.
        handlingExceptions(e)
        return ReportApiErrorResponse(e)
    }

    private fun <T> handleHttpOk(response : ReportApiResponse<T>) : ReportApiResponse<T>{
        return if (response.isSuccess) {
            if (TimePrint.isToday()){
                getHttpSuccessResponse(response)
            }else{
                ReportApiEmptyResponse()
            }
        }
        else  ReportApiFailResponse(response.code , response.msg)

    }
}
