package com.report.sixty.net;

import com.data.network.entity.ReportApiResponse;
import com.report.base.bean.DriveInfo;
import com.report.sixty.bean.DayRecordsEntity;
import com.report.sixty.bean.MonthRecordsEntity;
import com.report.sixty.bean.MonthReportEntity;
import com.report.sixty.bean.SingleReportEntity;
import com.report.sixty.bean.SixtyHasDayEntity;
import com.report.sixty.bean.SixtyMainInfo;
import com.report.sixty.bean.SixtyMainMonthReportEntity;
import com.report.sixty.bean.SixtySumDayEntity;
import com.report.sixty.bean.TripRangeEntity;

import model.DeleteResult;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import request.RequestData;

import kotlin.coroutines.Continuation;

/**
 * Retrofit service. Each method is a suspending Kotlin function: the Continuation receives the
 * result, and the Object return is either the value or the coroutine suspension marker.
 */
public interface SixtyApiService {
    public static final String BASE_URL = "https://wanandroid.com/";
    public static final Companion Companion = SixtyApiService.Companion.INSTANCE;
    public static final String USER_PATH = "report/test/api";

    /**
     * Paths are relative, so they resolve against the base URL the service was created with. Every
     * report call passes the Authorization header value exactly as given.
     */
    @POST("report/vendor/api/deleteDriveReportById")
    Object deleteReportById(@Header("Authorization") String str, @Body RequestData requestData, Continuation<? super ReportApiResponse<DeleteResult>> continuation);

    @POST("report/vendor/api/queryDriveRecordsByDay")
    Object getDayRecords(@Header("Authorization") String str, @Body RequestData requestData, Continuation<? super ReportApiResponse<DayRecordsEntity>> continuation);

    @POST("report/vendor/api/queryDriverInfo")
    Object getDriveInfo(@Header("Authorization") String str, @Body RequestData requestData, Continuation<? super ReportApiResponse<DriveInfo>> continuation);

    @POST("report/vendor/api/queryMainCitys")
    Object getMainCitys(@Header("Authorization") String str, @Body RequestData requestData, Continuation<? super ReportApiResponse<TripRangeEntity>> continuation);

    @POST("report/vendor/api/queryMainReport")
    Object getMainReport(@Header("Authorization") String str, @Body RequestData requestData, Continuation<? super ReportApiResponse<SixtyMainInfo>> continuation);

    @POST("report/vendor/api/queryMonthHasDriveDay")
    Object getMonthHasDays(@Header("Authorization") String str, @Body RequestData requestData, Continuation<? super ReportApiResponse<SixtyHasDayEntity>> continuation);

    @POST("report/vendor/api/queryMainMonthReport")
    Object getMonthMainReport(@Header("Authorization") String str, @Body RequestData requestData, Continuation<? super ReportApiResponse<SixtyMainMonthReportEntity>> continuation);

    @POST("report/vendor/api/queryDriveRecordsByMonth")
    Object getMonthRecords(@Header("Authorization") String str, @Body RequestData requestData, Continuation<? super ReportApiResponse<MonthRecordsEntity>> continuation);

    @POST("report/vendor/api/queryMonthReport")
    Object getMonthReport(@Header("Authorization") String str, @Body RequestData requestData, Continuation<? super ReportApiResponse<MonthReportEntity>> continuation);

    @POST("report/vendor/api/queryDriveReportById")
    Object getReportId(@Header("Authorization") String str, @Body RequestData requestData, Continuation<? super ReportApiResponse<SingleReportEntity>> continuation);

    @POST("report/vendor/api/querySumDay")
    Object getSumDayRecords(@Header("Authorization") String str, @Body RequestData requestData, Continuation<? super ReportApiResponse<SixtySumDayEntity>> continuation);

    /**
     * Only this call sends no Authorization header, and its response body is a plain String.
     */
    @POST("auth/token")
    Object getToken(@Body RequestData requestData, Continuation<? super String> continuation);

    public static final class Companion {
        public static final String BASE_URL = "https://wanandroid.com/";
        /**
         * Mutable static. The service is built once, lazily, from SERVER_URL, so setting
         * SERVER_URL changes requests only if it happens before the first getService() call.
         */
        private static String BASE_URL_REPORT = "http://203.0.113.10:8080/";
        public static final Companion INSTANCE = new Companion();
        private static String SERVER_URL = "https://reports.example/";
        public static final String USER_PATH = "report/test/api";

        private Companion() {
        }

        public final String getBASE_URL_REPORT() {
            return BASE_URL_REPORT;
        }

        public final String getSERVER_URL() {
            return SERVER_URL;
        }

        public final void setBASE_URL_REPORT(String str) {
            BASE_URL_REPORT = str;
        }

        /**
         * Has no effect on a service that already exists; getService() keeps returning the
         * instance built from the old value.
         */
        public final void setSERVER_URL(String str) {
            SERVER_URL = str;
        }
    }
}
