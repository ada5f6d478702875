/*
 * Builds request bodies for the fifty report service and sends each one through a Retrofit
 * service, wrapping every call in executeHttp from ReportBaseRepository. Each public suspend
 * method picks one body builder, passes the caller's token with that body, and returns the
 * ReportApiResponse. Every body has ts (current time in milliseconds, as a string), a new
 * requestId and sys at the top level, and the request fields nested under "data". The only state
 * the calls share is the lazily created service.
 */
package com.report.fifty.net

import com.data.network.base.ReportBaseRepository
import com.data.network.entity.ReportApiResponse
import com.report.base.Constant.Companion as Constant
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

import response.DeleteResult

import java.util.UUID

import request.RequestParams

class FiftyReportRepository : ReportBaseRepository() {
  /**
   * Sent as "sys" in every request body.
   */
  val sys = "50mobile"
  /**
   * Taken from the client singleton on first use, then reused by every call.
   */
  private val  mService:FiftyApiService by lazy {
    FiftyReportRetrofitClient.INSTANCE.service
  }

  // Random UUID without dashes, sent as the request id
  fun getUUID():String {
    // A 36-character UUID string becomes 32 hex characters.
    return UUID.randomUUID().toString().replace("-","")
  }

  /**
   * Produces {ts, requestId, sys, data:{carVin, uuid}}. The data uuid comes from
   * Constant.getUUID() and is separate from the per-request requestId.
   */
  private fun getBody(carVin :String):RequestParams{
    val ts = (System.currentTimeMillis().toString())
    val requestId = getUUID()
    val body = RequestParams()
    val data = RequestParams()
    data.map["carVin"] = carVin
    data.map["uuid"] = Constant.getUUID()
    body.map["ts"] = ts
    body.map["requestId"] = (requestId)
    body.map["sys"] = (sys)
    body.map["data"] = data
    return body
  }

  /**
   * This has its own name because a second getBody(String, String) would clash with the month
   * overload below. The value goes under "day" rather than "monId".
   */
  private fun getBodyDay(carVin :String,day: String):RequestParams{
    val ts = (System.currentTimeMillis().toString())
    val requestId = getUUID()
    val body = RequestParams()
    val data = RequestParams()
    data.map["carVin"] = carVin
    data.map["day"] = day
    data.map["uuid"] = Constant.getUUID()
    body.map["ts"] = ts
    body.map["requestId"] = (requestId)
    body.map["sys"] = (sys)
    body.map["data"] = data
    return body
  }

  /**
   * Carries only recordId, with no carVin or uuid.
   */
  private fun getBodyId(id :String):RequestParams{
    val ts = (System.currentTimeMillis().toString())
    val requestId = getUUID()
    val body = RequestParams()
    val data = RequestParams()
    data.map["recordId"] = id
    body.map["ts"] = ts
    body.map["requestId"] = (requestId)
    body.map["sys"] = (sys)
    body.map["data"] = data
    return body
  }

  /**
   * Sends recordId and carVin but no uuid. Used by both getReportId and deleteById.
   */
  private fun getBodyId(carVin :String,id :String):RequestParams{
    val ts = (System.currentTimeMillis().toString())
    val requestId = getUUID()
    val body = RequestParams()
    val data = RequestParams()
    data.map["recordId"] = id
    data.map["carVin"] = carVin
    body.map["ts"] = ts
    body.map["requestId"] = (requestId)
    body.map["sys"] = (sys)
    body.map["data"] = data
    return body
  }

  /**
   * Kotlin picks this overload over getBody(carVin) by argument count. The month id is sent under
   * the key "monId".
   */
  private fun getBody(carVin :String,day:String):RequestParams{
    val ts = (System.currentTimeMillis().toString())
    val requestId = getUUID()
    val body = RequestParams()
    val data = RequestParams()
    data.map["carVin"] = carVin
    data.map["monId"] = day
    data.map["uuid"] = Constant.getUUID()
    body.map["ts"] = ts
    body.map["requestId"] = (requestId)
    body.map["sys"] = (sys)
    body.map["data"] = data
    return body

  }

  suspend fun getReportMain(carVin: String,
                                 token :String): ReportApiResponse<FiftyMainInfo> {
    // The body is built inside the lambda, so ts and requestId are fresh on each call.
    return executeHttp {
      val body = getBody(carVin)
      mService.getMainReport(token ,body)
    }
  }

  suspend fun getReportMonth(token :String,
    carVin: String, monthId: String): ReportApiResponse<FiftyMonthReportEntity> {
    // Token comes first here but last in getReportMain. All the parameters are Strings, so a wrong
    // argument order still compiles.
    return executeHttp { mService.getMonthReport(token,getBody(carVin,monthId)) }
  }

  suspend fun getReportMonthMain(token: String,
                                      carVin: String, monthId: String): ReportApiResponse<FiftyMainMonthReportEntity> {
    return executeHttp { mService.getMonthMainReport(token,getBody(carVin,monthId)) }
  }

  suspend fun getMainCitys(carVin: String,
                                token: String): ReportApiResponse<TripRangeEntity> {
    return executeHttp { mService.getMainCitys(token,getBody(carVin)) }
  }

  suspend fun getReportId(carVin: String,driveId: String,
                               token :String): ReportApiResponse<FiftySingleReportEntity> {
    // driveId is sent as recordId.
    return executeHttp { mService.getReportId(token,getBodyId(carVin,driveId)) }
  }

  suspend fun getDriveInfo(carVin: String, token: String): ReportApiResponse<DriveInfo> {
    return executeHttp {
      val body = getBody(carVin)
      mService.getDriveInfo(token,body)
    }
  }

  suspend fun getSumDayRecords(token: String, carVin: String,
    monthId: String): ReportApiResponse<FiftySumDayEntity> {
    return executeHttp { mService.getSumDayRecords(token,getBody(carVin,monthId)) }
  }

  suspend fun getMonthHasDay(token: String, carVin: String, monthId: String): ReportApiResponse<FiftyHasDayEntity> {
    return executeHttp { mService.getMonthHasDays(token,getBody(carVin,monthId)) }
  }

  suspend fun getMonthRecords(token: String, carVin: String,
    monthId: String): ReportApiResponse<MonthRecordsEntity> {
    return executeHttp { mService.getMonthRecords(token,getBody(carVin,monthId)) }
  }

  suspend fun getDayRecords(token: String, carVin: String, day: String): ReportApiResponse<DayRecordsEntity> {
    return executeHttp { mService.getDayRecords(token,getBodyDay(carVin,day)) }
  }

  suspend fun deleteById(carVin: String, driveId: String,
    token: String): ReportApiResponse<DeleteResult> {
    // Deletes with the same body shape as getReportId, so the record is identified by recordId
    // together with carVin.
    return executeHttp { mService.deleteReportById(token,getBodyId(carVin,driveId)) }
  }
}
