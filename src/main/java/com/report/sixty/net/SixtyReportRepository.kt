/*
 * Wraps each report endpoint of SixtyApiService in a suspend call run through executeHttp, which
 * returns a ReportApiResponse typed to that endpoint's entity. Each call builds a two-level
 * RequestParams body. The outer envelope holds a millisecond timestamp, a fresh request id and the
 * platform tag. Its inner "data" map holds the vehicle VIN with a month or day, or just a record
 * id. The token travels separately as the first service argument, and the service is resolved
 * once, on first use, from the Retrofit client singleton.
 */
package com.report.sixty.net

import com.data.network.base.ReportBaseRepository
import com.data.network.entity.ReportApiResponse
import com.report.base.Constant.Companion as Constant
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
import request.RequestParams
import java.util.UUID

class SixtyReportRepository : ReportBaseRepository() {
    /**
     * Kotlin lazy defaults to synchronized initialization, so concurrent first requests share one
     * service instance and the client is untouched until a request is made.
     */
    private val mService: SixtyApiService by lazy { SixtyReportRetrofitClient.INSTANCE.getService() }

    suspend fun getMainCitys(carVin: String, token: String): ReportApiResponse<TripRangeEntity> = executeHttp {
        mService.getMainCitys(token, getBody(carVin))
    }

    suspend fun getMonthHasDay(token: String, carVin: String, monthId: String): ReportApiResponse<SixtyHasDayEntity> = executeHttp {
        mService.getMonthHasDays(token, getBody(carVin, monthId))
    }

    suspend fun getMonthRecords(token: String, carVin: String, monthId: String): ReportApiResponse<MonthRecordsEntity> = executeHttp {
        mService.getMonthRecords(token, getBody(carVin, monthId))
    }

    suspend fun getDayRecords(token: String, carVin: String, day: String): ReportApiResponse<DayRecordsEntity> = executeHttp {
        mService.getDayRecords(token, getBodyDay(carVin, day))
    }

    suspend fun getReportMain(carVin: String, token: String): ReportApiResponse<SixtyMainInfo> = executeHttp {
        mService.getMainReport(token, getBody(carVin))
    }

    suspend fun getDriveInfo(carVin: String, token: String): ReportApiResponse<DriveInfo> = executeHttp {
        mService.getDriveInfo(token, getBody(carVin))
    }

    suspend fun getReportMonth(token: String, carVin: String, monthId: String): ReportApiResponse<MonthReportEntity> = executeHttp {
        mService.getMonthReport(token, getBody(carVin, monthId))
    }

    /**
     * Uses getBodyId, so the body carries only recordId, with no carVin or inner uuid, unlike the
     * VIN-based calls.
     */
    suspend fun getReportId(driveId: String, token: String): ReportApiResponse<SingleReportEntity> = executeHttp {
        mService.getReportId(token, getBodyId(driveId))
    }

    suspend fun getReportMonthMain(token: String, carVin: String, monthId: String): ReportApiResponse<SixtyMainMonthReportEntity> = executeHttp {
        mService.getMonthMainReport(token, getBody(carVin, monthId))
    }

    suspend fun getSumDayRecords(token: String, carVin: String, monthId: String): ReportApiResponse<SixtySumDayEntity> = executeHttp {
        mService.getSumDayRecords(token, getBody(carVin, monthId))
    }

    /**
     * Has no declared return type; it is whatever executeHttp yields for deleteReportById.
     */
    suspend fun deleteById(driveId: String, token: String) = executeHttp {
        mService.deleteReportById(token, getBodyId(driveId))
    }

    /**
     * Differs from getBody(carVin, monId) only in sending the key "day" instead of "monId".
     */
    private fun getBodyDay(carVin: String, day: String): RequestParams {
        // Captured once per body, so ts reflects build time, not send time, if the request is
        // delayed.
        val timeStamp = System.currentTimeMillis().toString()
        val requestId = getUUID()
        val reportBean = RequestParams().apply {
            map["carVin"] = carVin
            map["day"] = day
            // The inner uuid comes from Constant.getUUID, a different function from this class's
            // getUUID used for requestId.
            map["uuid"] = Constant.getUUID()
        }
        return RequestParams().apply {
            map["ts"] = timeStamp
            map["requestId"] = requestId
            // sys is declared at the bottom of the class, but property initializers run at
            // construction, so it is already set when any body is built.
            map["sys"] = sys
            map["data"] = reportBean
        }
    }

    private fun getBody(carVin: String): RequestParams {
        val timeStamp = System.currentTimeMillis().toString()
        val requestId = getUUID()
        val reportBean = RequestParams().apply {
            map["carVin"] = carVin
            map["uuid"] = Constant.getUUID()
        }
        return RequestParams().apply {
            map["ts"] = timeStamp
            map["requestId"] = requestId
            map["sys"] = sys
            map["data"] = reportBean
        }
    }

    private fun getBodyId(recordId: String): RequestParams {
        val timeStamp = System.currentTimeMillis().toString()
        val requestId = getUUID()
        val reportBean = RequestParams().apply {
            map["recordId"] = recordId
        }
        return RequestParams().apply {
            map["ts"] = timeStamp
            map["requestId"] = requestId
            map["sys"] = sys
            map["data"] = reportBean
        }
    }

    /**
     * Selected over getBody(carVin) by argument count; the month arrives as monthId but is sent
     * under the key "monId".
     */
    private fun getBody(carVin: String, monId: String): RequestParams {
        val timeStamp = System.currentTimeMillis().toString()
        val requestId = getUUID()
        val reportBean = RequestParams().apply {
            map["carVin"] = carVin
            map["monId"] = monId
            map["uuid"] = Constant.getUUID()
        }
        return RequestParams().apply {
            map["ts"] = timeStamp
            map["requestId"] = requestId
            map["sys"] = sys
            map["data"] = reportBean
        }
    }

    // Random UUID without dashes, used as the request id
    fun getUUID(): String {
        // The 36-character random UUID has four dashes removed, leaving 32 hex characters; a new
        // value is drawn per call, so each request gets its own id.
        val uuid = UUID.randomUUID()
        val uniqueId = uuid.toString()
        return uniqueId.replace("-", "")
    }

    /**
     * Public constant placed in the sys field of every envelope built by the four body builders.
     */
    val sys = "android"
}
