/*
 * Wraps a service object from QuanotoReportRetrofitClient.INSTANCE in suspend functions. Each
 * function builds a request envelope and runs the service call inside executeHttp. Every envelope
 * holds a millisecond timestamp, a fresh request id, the fixed sys value and a nested data map.
 * That map is keyed by car VIN plus a month id, a day or a record id. The token is never put in
 * the envelope; it goes to the service as a separate first argument. Apart from the service and
 * sys, calls share no state.
 */
package com.report.quanoto.net

import com.data.network.base.ReportBaseRepository
import com.data.network.entity.ReportApiResponse
import com.report.base.Constant.Companion as Constant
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
import java.util.UUID
import request.RequestParams

class QuanotoReportRepository : ReportBaseRepository() {
    /**
     * Created on first use, so constructing the repository does not touch the client singleton.
     */
    private val mService by lazy {
        QuanotoReportRetrofitClient.INSTANCE.service
    }
    /**
     * Sent unchanged as "sys" in every envelope built below.
     */
    val sys = "46mobile"

    /**
     * Used by the main report, drive info and main cities calls. The data map's uuid comes from
     * Constant.getUUID(), while requestId comes from this class's getUUID(); the two are separate
     * calls.
     */
    private fun getBody(carVin: String): RequestParams {
        // ts and requestId are produced anew on each call, so two envelopes built in the same
        // millisecond share ts but never requestId.
        val ts = System.currentTimeMillis().toString()
        val requestId = getUUID()
        val body = RequestParams()
        val data = RequestParams()
        data["carVin"] = carVin
        data["uuid"] = Constant.getUUID()
        body["ts"] = ts
        body["requestId"] = requestId
        body["sys"] = sys
        body["data"] = data
        return body
    }

    /**
     * Unlike the other builders, this one puts no uuid in data and stores driveId under
     * "recordId". getReportId and deleteById both use it, so fetching and deleting send identical
     * envelopes.
     */
    private fun getBodyId(carVin: String, driveId: String): RequestParams {
        val ts = System.currentTimeMillis().toString()
        val requestId = getUUID()
        val body = RequestParams()
        val data = RequestParams()
        data["recordId"] = driveId
        data["carVin"] = carVin
        body["ts"] = ts
        body["requestId"] = requestId
        body["sys"] = sys
        body["data"] = data
        return body
    }

    /**
     * Same as getBody(carVin) plus "day". The day string is passed through unchecked, so its
     * format is whatever caller and server expect.
     */
    private fun getBodyDay(carVin:String,day:String):RequestParams{
        val ts = System.currentTimeMillis().toString()
        val requestId = getUUID()
        val body = RequestParams()
        val data = RequestParams()
        data["carVin"] = carVin
        data["day"]=day
        data["uuid"] = Constant.getUUID()
        body["ts"] = ts
        body["requestId"] = requestId
        body["sys"] = sys
        body["data"] = data
        return body
    }
    /**
     * An overload of getBody told apart by arity. It adds monthId under the key "monId" and serves
     * all six month-scoped calls.
     */
    private fun getBody(carVin: String, monthId: String): RequestParams {
        val ts = System.currentTimeMillis().toString()
        val requestId = getUUID()
        val body = RequestParams()
        val data = RequestParams()
        data["carVin"] = carVin
        data["monId"] = monthId
        data["uuid"] = Constant.getUUID()
        body["ts"] = ts
        body["requestId"] = requestId
        body["sys"] = sys
        body["data"] = data
        return body
    }

    /**
     * Here carVin comes before token, while the month and day calls take token first; passing
     * arguments in the wrong order compiles silently.
     */
    suspend fun getReportMain(carVin: String, token: String) = executeHttp {
        val body = getBody(carVin)
        mService.getMainReport(token, body)
    }


    suspend fun getReportMonth(token: String, carVin: String, monthId: String) = executeHttp {
        mService.getMonthReport(token, getBody(carVin, monthId))
    }

    suspend fun getReportMonthMain(token: String, carVin: String, monthId: String) = executeHttp {
        mService.getMonthMainReport(token, getBody(carVin, monthId))
    }

    suspend fun getSumDayRecords(token: String, carVin: String, monthId: String) = executeHttp {
        mService.getSumDayRecords(token, getBody(carVin, monthId))
    }

    suspend fun getMonthHasDay(token: String, carVin: String, monthId: String) = executeHttp {
        mService.getMonthHasDays(token, getBody(carVin, monthId))
    }

    suspend fun getDriveInfo(carVin: String, token: String) = executeHttp {
        val body = getBody(carVin)
        mService.getDriveInfo(token, body)
    }

    suspend fun getMainCitys(carVin: String, token: String) = executeHttp {
        mService.getMainCitys(token, getBody(carVin))
    }

    suspend fun getReportId(carVin: String, driveId: String, token: String) = executeHttp {
        mService.getReportId(token, getBodyId(carVin, driveId))
    }

    suspend fun deleteById(carVin: String, driveId: String, token: String) = executeHttp {
        mService.deleteReportById(token, getBodyId(carVin, driveId))
    }


    suspend fun getMonthRecords(token: String, carVin: String, monthId: String) =
        executeHttp {
            // The body is passed as a named argument.
            mService.getMonthRecords(token, body = getBody(carVin, monthId))
        }

    suspend fun getDayRecords(token: String, carVin: String, day: String) =
        executeHttp {
            mService.getDayRecords(token, body = getBodyDay(carVin, day))
        }

    /**
     * A 36-character UUID loses its four dashes, leaving 32 hex characters.
     */
    fun getUUID(): String {
        val uuid = UUID.randomUUID()
        val uuidStr = uuid.toString()
        // random UUID without dashes
        return uuidStr.replace("-", "")
    }
}
