/*
 * Singleton client that creates FiftyApiService on the first call to getService(). It asks the
 * base client's getService for that interface at the URL from FiftyApiService.Companion, then
 * keeps the result in a Kotlin lazy. handleBuilder adds nothing to the OkHttp builder.
 */
package com.report.fifty.net;

import com.data.network.base.BaseRetrofitClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class FiftyReportRetrofitClient extends BaseRetrofitClient {

    public static final FiftyReportRetrofitClient INSTANCE = new FiftyReportRetrofitClient();

    private FiftyReportRetrofitClient() {
        super("report-api.example");
    }

    /**
     * LazyKt.lazy defaults to synchronized initialisation, so concurrent first calls still build a
     * single service. INSTANCE is assigned during class initialisation, before this initializer
     * can run.
     */
    private static final Lazy<FiftyApiService> serviceDelegate = LazyKt.lazy(new Function0<FiftyApiService>() {
        @Override
        public FiftyApiService invoke() {
            return FiftyReportRetrofitClient.INSTANCE.getService(FiftyApiService.class,
                    FiftyApiService.Companion.getSERVER_URL());
        }
    });

    public final FiftyApiService getService() {
        return serviceDelegate.getValue();
    }

    @Override
    public void handleBuilder(OkHttpClient.Builder builder) {
        // No extra builder configuration for this client.
    }
}
