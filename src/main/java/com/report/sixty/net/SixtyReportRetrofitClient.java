/*
 * Singleton Retrofit client whose getService returns one SixtyApiService, created on the first
 * call by ServiceFactory through a Kotlin lazy and reused afterwards. It adds nothing to the
 * OkHttp builder.
 */
package com.report.sixty.net;

import com.data.network.base.BaseRetrofitClient;

import kotlin.LazyKt;

import okhttp3.OkHttpClient;

import kotlin.Lazy;

public final class SixtyReportRetrofitClient extends BaseRetrofitClient {
    public static final SixtyReportRetrofitClient INSTANCE = new SixtyReportRetrofitClient();
    /**
     * The factory runs only on the first getValue, and by then INSTANCE already exists for
     * ServiceFactory to call.
     */
    private static final Lazy serviceDelegate = LazyKt.lazy(ServiceFactory.INSTANCE);

    private SixtyReportRetrofitClient() {
        super("report-host.example");
    }

    public final SixtyApiService getService() {
        return (SixtyApiService) serviceDelegate.getValue();
    }

    // No extra client configuration
    @Override
    public void handleBuilder(OkHttpClient.Builder builder) {
    }
}
