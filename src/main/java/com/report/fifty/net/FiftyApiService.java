package com.report.fifty.net;

import com.data.network.entity.ReportApiResponse;
import com.report.base.bean.DriveInfo;
import com.report.fifty.bean.DayRecordsEntity;
import com.report.fifty.bean.FiftyHasDayEntity;
import com.report.fifty.bean.FiftyMainInfo;
import com.report.fifty.bean.FiftyMainMonthReportEntity;
import com.report.fifty.bean.FiftyMonthReportEntity;
import com.report.fifty.bean.FiftySingleReportEntity;
import com.report.fifty.bean.FiftySumDayEntity;
import com.report.fifty.bean.MonthRecordsEntity;
import com.report.fifty.bean.TripRangeEntity;

import g4.p_2;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import z0.e_2;

/**
 * Retrofit endpoints in the Java form of Kotlin suspend functions: each takes a Continuation and
 * returns Object, so it must be called from a coroutine. All paths are relative, so they resolve
 * against the server URL.
 */
public interface FiftyApiService {

    /**
     * The same value also lives in Companion.USER_PATH; change both together.
     */
    String USER_PATH = "report/test/api";

    Companion COMPANION = Companion.INSTANCE;

    /**
     * The only endpoint sent without an Authorization header.
     */
    @POST("auth/token")
    Object getToken(@Body e_2 paras, Continuation<? super String> $completion);

    /**
     * The token is sent unchanged as the header value, so any scheme prefix must already be part
     * of the string.
     */
    @POST("n50/api/queryDriverInfo")
    Object getDriveInfo(@Header("Authorization") String token, @Body e_2 paras, Continuation<? super ReportApiResponse<DriveInfo>> $completion);

    @POST("n50/api/queryMainReport")
    Object getMainReport(@Header("Authorization") String token, @Body e_2 paras, Continuation<? super ReportApiResponse<FiftyMainInfo>> $completion);

    @POST("n50/api/queryDriveRecordsByDay")
    Object getDayRecords(@Header("Authorization") String token, @Body e_2 paras, Continuation<? super ReportApiResponse<DayRecordsEntity>> $completion);

    @POST("n50/api/querySumDay")
    Object getSumDayRecords(@Header("Authorization") String token, @Body e_2 paras, Continuation<? super ReportApiResponse<FiftySumDayEntity>> $completion);

    @POST("n50/api/queryMainMonthReport")
    Object getMonthMainReport(@Header("Authorization") String token, @Body e_2 paras, Continuation<? super ReportApiResponse<FiftyMainMonthReportEntity>> $completion);

    @POST("n50/api/queryMonthReport")
    Object getMonthReport(@Header("Authorization") String token, @Body e_2 paras, Continuation<? super ReportApiResponse<FiftyMonthReportEntity>> $completion);

    @POST("n50/api/queryMonthHasDriveDay")
    Object getMonthHasDays(@Header("Authorization") String token, @Body e_2 paras, Continuation<? super ReportApiResponse<FiftyHasDayEntity>> $completion);

    @POST("n50/api/queryMainCitys")
    Object getMainCitys(@Header("Authorization") String token, @Body e_2 paras, Continuation<? super ReportApiResponse<TripRangeEntity>> $completion);

    @POST("n50/api/deleteDriveReportById")
    Object deleteReportById(@Header("Authorization") String token, @Body e_2 paras, Continuation<? super ReportApiResponse<p_2>> $completion);

    @POST("n50/api/queryDriveReportById")
    Object getReportId(@Header("Authorization") String token, @Body e_2 paras, Continuation<? super ReportApiResponse<FiftySingleReportEntity>> $completion);

    /**
     * Unlike the other n50 paths, this one starts with report/, so it resolves one segment deeper
     * under the base URL.
     */
    @POST("report/n50/api/queryDriveRecordsByMonth")
    Object getMonthRecords(@Header("Authorization") String token, @Body e_2 paras, Continuation<? super ReportApiResponse<MonthRecordsEntity>> $completion);

    final class Companion {

        public static final String USER_PATH = "report/test/api";

        /**
         * Keep the trailing slash so that relative endpoint paths are appended after it rather
         * than replacing the last segment.
         */
        private static String SERVER_URL = "https://report-service.example/";

        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final String getSERVER_URL() {
            return SERVER_URL;
        }

        /**
         * Takes effect only if called before FiftyReportRetrofitClient first builds its service;
         * that service is cached and keeps the URL it was built with.
         */
        public final void setSERVER_URL(String str) {
            SERVER_URL = str;
        }
    }
}
