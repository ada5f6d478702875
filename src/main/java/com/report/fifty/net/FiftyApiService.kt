/*
 * Declares the HTTP calls for the n50 report endpoints, from which Retrofit builds an
 * implementation on SERVER_URL. Every call is a POST whose parameters travel in a RequestParams
 * body. All calls except getToken send the token as the Authorization header and return their
 * payload wrapped in ReportApiResponse, while getToken returns the bare body as a String.
 */
package com.report.fifty.net

import com.data.network.entity.ReportApiResponse
import com.report.base.bean.DriveInfo
import com.report.fifty.bean.DayRecordsEntity
import com.report.fifty.bean.FiftyHasDayEntity
import com.report.fifty.bean.FiftyMainInfo
import com.report.fifty.bean.FiftyMainMonthReportEntity
import com.report.fifty.bean.FiftyMonthReportEntity
import com.report.fifty.bean.FiftySingleReportEntity
import com.report.fifty.bean.FiftySumDayEntity
import com.report.fifty.bean.MonthRecordsEntity
import com.report.fifty.bean.TripRangeEntity

import request.RequestParams

import response.DeleteResult

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit endpoints as Kotlin suspend functions, so each must be called from a coroutine. All
 * paths are relative, so they resolve against the server URL.
 */
interface FiftyApiService {

    /**
     * The only endpoint sent without an Authorization header.
     */
    @POST("auth/token")
    suspend fun getToken(@Body body: RequestParams): String

    /**
     * The token is sent unchanged as the header value, so any scheme prefix must already be part
     * of the string.
     */
    @POST("n50/api/queryDriverInfo")
    suspend fun getDriveInfo(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<DriveInfo>

    /**
     * Because this suspend function returns the body type directly, Retrofit throws HttpException
     * for a non-2xx response, so callers handle failures with try/catch rather than by checking a
     * status.
     */
    @POST("n50/api/queryMainReport")
    suspend fun getMainReport(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<FiftyMainInfo>

    /**
     * getDayRecords and getMonthRecords take the same header and body types and differ only in
     * path and payload type.
     */
    @POST("n50/api/queryDriveRecordsByDay")
    suspend fun getDayRecords(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<DayRecordsEntity>

    @POST("n50/api/querySumDay")
    suspend fun getSumDayRecords(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<FiftySumDayEntity>

    @POST("n50/api/queryMainMonthReport")
    suspend fun getMonthMainReport(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<FiftyMainMonthReportEntity>

    @POST("n50/api/queryMonthReport")
    suspend fun getMonthReport(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<FiftyMonthReportEntity>

    @POST("n50/api/queryMonthHasDriveDay")
    suspend fun getMonthHasDays(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<FiftyHasDayEntity>

    @POST("n50/api/queryMainCitys")
    suspend fun getMainCitys(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<TripRangeEntity>

    /**
     * Deletion is a POST like the queries and returns a DeleteResult inside the same
     * ReportApiResponse wrapper, so it fails in the same way on a non-2xx response.
     */
    @POST("n50/api/deleteDriveReportById")
    suspend fun deleteReportById(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<DeleteResult>

    @POST("n50/api/queryDriveReportById")
    suspend fun getReportId(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<FiftySingleReportEntity>

    /**
     * Unlike the other n50 paths, this one starts with report/, so it resolves one segment deeper
     * under the base URL.
     */
    @POST("report/n50/api/queryDriveRecordsByMonth")
    suspend fun getMonthRecords(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<MonthRecordsEntity>

    companion object {

        const val USER_PATH = "report/test/api"

        /**
         * Keep the trailing slash so that relative endpoint paths are appended after it rather
         * than replacing the last segment. The "report.server" setting replaces it.
         *
         * Takes effect only if set before FiftyReportRetrofitClient first builds its service;
         * that service is cached and keeps the URL it was built with.
         */
        var SERVER_URL: String = System.getProperty("report.server", "https://report-service.example/")
    }
}
