/*
 * Declares the HTTP calls for the c46 report endpoints. It offers the same set of operations as
 * the n50 service, under c46 paths and with the quanoto payload types. Retrofit builds the
 * implementation on SERVER_URL, and every call is a POST with a RequestParams body. All calls
 * except getToken send the token in the Authorization header and return a ReportApiResponse
 * wrapper. Every query path here shares one prefix, including the month-records query.
 */
package com.report.quanoto.net

import com.data.network.entity.ReportApiResponse
import com.report.base.bean.DriveInfo
import com.report.quanoto.bean.DayRecordsEntity
import com.report.quanoto.bean.HasDayEntity
import com.report.quanoto.bean.QuanotoMainInfo
import com.report.quanoto.bean.QuanotoMainMonthReportEntity
import com.report.quanoto.bean.QuanotoSingleReportEntity
import com.report.quanoto.bean.MonthRecordsEntity
import com.report.quanoto.bean.MonthReportEntity
import com.report.quanoto.bean.SumDayEntity
import com.report.quanoto.bean.TripRangeEntity

import request.RequestParams

import response.DeleteResult

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Each method is a Kotlin suspend function. Call them from a coroutine.
 */
interface QuanotoApiService {

    /**
     * This is the only endpoint here without an Authorization header.
     */
    @POST(value = "auth/token")
    suspend fun getToken(@Body body: RequestParams): String

    /**
     * These paths are relative and resolve against SERVER_URL, so a leading slash would drop any
     * path part of that URL.
     */
    @POST(value = "c46/api/queryMainReport")
    suspend fun getMainReport(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<QuanotoMainInfo>

    @POST(value = "c46/api/queryMainCitys")
    suspend fun getMainCitys(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<TripRangeEntity>

    /**
     * As with any suspend Retrofit method that returns the body type, a non-2xx response is thrown
     * as HttpException instead of being returned.
     */
    @POST(value = "c46/api/queryMainMonthReport")
    suspend fun getMonthMainReport(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<QuanotoMainMonthReportEntity>

    @POST(value = "c46/api/queryMonthHasDriveDay")
    suspend fun getMonthHasDays(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<HasDayEntity>

    @POST(value = "c46/api/queryMonthReport")
    suspend fun getMonthReport(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<MonthReportEntity>

    @POST(value = "c46/api/querySumDay")
    suspend fun getSumDayRecords(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<SumDayEntity>

    @POST(value = "c46/api/queryDriveRecordsByDay")
    suspend fun getDayRecords(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<DayRecordsEntity>

    /**
     * getMonthRecords uses the plain c46 prefix like the rest, so it resolves at the same depth
     * under SERVER_URL as the other queries.
     */
    @POST(value = "c46/api/queryDriveRecordsByMonth")
    suspend fun getMonthRecords(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<MonthRecordsEntity>

    /**
     * Lookup and deletion both use POST and take the report identifier in the request body.
     */
    @POST(value = "c46/api/queryDriveReportById")
    suspend fun getReportId(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<QuanotoSingleReportEntity>

    @POST(value = "c46/api/deleteDriveReportById")
    suspend fun deleteReportById(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<DeleteResult>

    /**
     * Returns DriveInfo from com.report.base.bean, the same type the n50 service returns, so
     * driver info is read through one class for both.
     */
    @POST(value = "c46/api/queryDriverInfo")
    suspend fun getDriveInfo(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<DriveInfo>

    companion object {
        /**
         * This is read only when the service is first created. After that the cached service keeps
         * its URL, whatever later set calls pass. The "report.server" setting replaces the default.
         * Keep the trailing slash, because the relative endpoint paths resolve against this URL.
         */
        var SERVER_URL: String = System.getProperty("report.server", "https://reports.example/")
    }
}
