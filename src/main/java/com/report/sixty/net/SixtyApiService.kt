/*
 * Describes the report backend to Retrofit, which builds the implementation. Each method is one
 * POST whose relative path resolves against the service's base address. Each sends a RequestParams
 * body, and its answer arrives wrapped in ReportApiResponse with the data type named here. Every
 * call except getToken passes the token as the Authorization header. The companion holds the
 * address strings, and SERVER_URL starts from the report.server system property.
 */
package com.report.sixty.net

import com.data.network.entity.ReportApiResponse
import com.report.base.bean.DriveInfo
import com.report.sixty.bean.DayRecordsEntity
import com.report.sixty.bean.MonthRecordsEntity
import com.report.sixty.bean.MonthReportEntity
import com.report.sixty.bean.SingleReportEntity
import com.report.sixty.bean.SixtyHasDayEntity
import com.report.sixty.bean.SixtyMainInfo
import com.report.sixty.bean.SixtyMainMonthReportEntity
import com.report.sixty.bean.SixtySumDayEntity
import com.report.sixty.bean.TripRangeEntity

import response.DeleteResult

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import request.RequestParams

/**
 * Retrofit service. Each method is a suspending Kotlin function: call it from a coroutine.
 */
interface SixtyApiService {

    /**
     * Paths are relative, so they resolve against the base URL the service was created with. Every
     * report call passes the Authorization header value exactly as given.
     */
    @POST("report/vendor/api/deleteDriveReportById")
    suspend fun deleteReportById(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<DeleteResult>

    /**
     * Each call suspends until the answer arrives. Because the return type is the body itself, a
     * non-2xx status throws HttpException in the calling coroutine instead of returning a value.
     */
    @POST("report/vendor/api/queryDriveRecordsByDay")
    suspend fun getDayRecords(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<DayRecordsEntity>

    @POST("report/vendor/api/queryDriverInfo")
    suspend fun getDriveInfo(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<DriveInfo>

    @POST("report/vendor/api/queryMainCitys")
    suspend fun getMainCitys(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<TripRangeEntity>

    @POST("report/vendor/api/queryMainReport")
    suspend fun getMainReport(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<SixtyMainInfo>

    @POST("report/vendor/api/queryMonthHasDriveDay")
    suspend fun getMonthHasDays(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<SixtyHasDayEntity>

    @POST("report/vendor/api/queryMainMonthReport")
    suspend fun getMonthMainReport(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<SixtyMainMonthReportEntity>

    @POST("report/vendor/api/queryDriveRecordsByMonth")
    suspend fun getMonthRecords(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<MonthRecordsEntity>

    @POST("report/vendor/api/queryMonthReport")
    suspend fun getMonthReport(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<MonthReportEntity>

    @POST("report/vendor/api/queryDriveReportById")
    suspend fun getReportId(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<SingleReportEntity>

    /**
     * querySumDay answers with a single SixtySumDayEntity, not a list.
     */
    @POST("report/vendor/api/querySumDay")
    suspend fun getSumDayRecords(@Header("Authorization") token: String, @Body body: RequestParams): ReportApiResponse<SixtySumDayEntity>

    /**
     * Only this call sends no Authorization header, and its response body is a plain String.
     */
    @POST("auth/token")
    suspend fun getToken(@Body body: RequestParams): String

    /**
     * BASE_URL and USER_PATH are const, so their text is copied into each use at compile time. The
     * two vars can be reassigned at run time. SERVER_URL's property lookup runs once, when the
     * companion is first loaded, so setting the property afterwards changes nothing.
     */
    companion object {
        const val BASE_URL = "https://wanandroid.com/"
        /**
         * Mutable static. The service is built once, lazily, from SERVER_URL, so setting
         * SERVER_URL changes requests only if it happens before the first getService() call.
         */
        var BASE_URL_REPORT = "http://203.0.113.10:8080/"
        /**
         * The "report.server" setting replaces the default. Has no effect on a service that
         * already exists; getService() keeps returning the instance built from the old value.
         */
        var SERVER_URL: String = System.getProperty("report.server", "https://reports.example/")
        const val USER_PATH = "report/test/api"
    }
}
