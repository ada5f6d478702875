package com.report.quanoto.net;

import com.data.network.entity.ReportApiResponse;
import com.report.base.bean.DriveInfo;
import com.report.quanoto.bean.DayRecordsEntity;
import com.report.quanoto.bean.HasDayEntity;
import com.report.quanoto.bean.QuanotoMainInfo;
import com.report.quanoto.bean.QuanotoMainMonthReportEntity;
import com.report.quanoto.bean.QuanotoSingleReportEntity;
import com.report.quanoto.bean.MonthRecordsEntity;
import com.report.quanoto.bean.MonthReportEntity;
import com.report.quanoto.bean.SumDayEntity;
import com.report.quanoto.bean.TripRangeEntity;

import kotlin.coroutines.Continuation;

import request.RequestParams;

import result.DeleteResult;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Each method takes a trailing Continuation and returns Object, which makes them Kotlin suspend
 * functions. Call them from a coroutine.
 */
public interface QuanotoApiService {
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * This is the only endpoint here without an Authorization header.
     */
    @POST(value = "auth/token")
    Object getToken(@Body RequestParams requestParams, Continuation<? super String> continuation);

    /**
     * These paths are relative and resolve against SERVER_URL, so a leading slash would drop any
     * path part of that URL.
     */
    @POST(value = "c46/api/queryMainReport")
    Object getMainReport(@Header("Authorization") String authorization, @Body RequestParams requestParams, Continuation<? super ReportApiResponse<QuanotoMainInfo>> continuation);

    @POST(value = "c46/api/queryMainCitys")
    Object getMainCitys(@Header("Authorization") String authorization, @Body RequestParams requestParams, Continuation<? super ReportApiResponse<TripRangeEntity>> continuation);

    @POST(value = "c46/api/queryMainMonthReport")
    Object getMonthMainReport(@Header("Authorization") String authorization, @Body RequestParams requestParams, Continuation<? super ReportApiResponse<QuanotoMainMonthReportEntity>> continuation);

    @POST(value = "c46/api/queryMonthHasDriveDay")
    Object getMonthHasDays(@Header("Authorization") String authorization, @Body RequestParams requestParams, Continuation<? super ReportApiResponse<HasDayEntity>> continuation);

    @POST(value = "c46/api/queryMonthReport")
    Object getMonthReport(@Header("Authorization") String authorization, @Body RequestParams requestParams, Continuation<? super ReportApiResponse<MonthReportEntity>> continuation);

    @POST(value = "c46/api/querySumDay")
    Object getSumDayRecords(@Header("Authorization") String authorization, @Body RequestParams requestParams, Continuation<? super ReportApiResponse<SumDayEntity>> continuation);

    @POST(value = "c46/api/queryDriveRecordsByDay")
    Object getDayRecords(@Header("Authorization") String authorization, @Body RequestParams requestParams, Continuation<? super ReportApiResponse<DayRecordsEntity>> continuation);

    @POST(value = "c46/api/queryDriveRecordsByMonth")
    Object getMonthRecords(@Header("Authorization") String authorization, @Body RequestParams requestParams, Continuation<? super ReportApiResponse<MonthRecordsEntity>> continuation);

    /**
     * Lookup and deletion both use POST and take the report identifier in the request body.
     */
    @POST(value = "c46/api/queryDriveReportById")
    Object getReportId(@Header("Authorization") String authorization, @Body RequestParams requestParams, Continuation<? super ReportApiResponse<QuanotoSingleReportEntity>> continuation);

    @POST(value = "c46/api/deleteDriveReportById")
    Object deleteReportById(@Header("Authorization") String authorization, @Body RequestParams requestParams, Continuation<? super ReportApiResponse<DeleteResult>> continuation);

    @POST(value = "c46/api/queryDriverInfo")
    Object getDriveInfo(@Header("Authorization") String authorization, @Body RequestParams requestParams, Continuation<? super ReportApiResponse<DriveInfo>> continuation);

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        /**
         * This is read only when the service is first created. After that the cached service keeps
         * its URL, whatever later set calls pass.
         */
        private static String SERVER_URL = "https://reports.example/";

        private Companion() {
        }

        public final String getSERVER_URL() {
            return SERVER_URL;
        }

        /**
         * Keep the trailing slash, because the relative endpoint paths resolve against this URL.
         */
        public final void setSERVER_URL(String url) {
            SERVER_URL = url;
        }
    }
}
