/*
 * Provides one shared Retrofit client for the report service, whose QuanotoApiService is built on
 * the first getService call through ServiceInitializer and then reused.
 */
package com.report.quanoto.net;

import com.data.network.base.BaseRetrofitClient;

import kotlin.LazyKt;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

public final class QuanotoReportRetrofitClient extends BaseRetrofitClient {
    public static final QuanotoReportRetrofitClient INSTANCE = new QuanotoReportRetrofitClient();
    /**
     * Kotlin's lazy synchronizes by default, so concurrent first calls still build the service
     * only once.
     */
    private static final Lazy serviceDelegate = LazyKt.lazy(ServiceInitializer.INSTANCE);

    private QuanotoReportRetrofitClient() {
        super("reports.example");
    }

    public final QuanotoApiService getService() {
        return (QuanotoApiService) serviceDelegate.getValue();
    }

    @Override
    public void handleBuilder(OkHttpClient.Builder builder) {
        // No extra client configuration.
    }
}
