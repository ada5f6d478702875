package com.report.sixty.net;

import com.data.network.base.BaseRetrofitClient;

import common.TimeUtils;

import u6.x_2;

import kotlin.Lazy;

public final class SixtyReportRetrofitClient extends BaseRetrofitClient {
    public static final SixtyReportRetrofitClient INSTANCE = new SixtyReportRetrofitClient();
    /**
     * The service is created on the first getService() call and then reused for the life of the
     * process.
     */
    private static final Lazy serviceDelegate = TimeUtils.lazy(ServiceFactory.INSTANCE);

    private SixtyReportRetrofitClient() {
        super("report-host.example");
    }

    public final SixtyApiService getService() {
        return (SixtyApiService) serviceDelegate.getValue();
    }

    // No extra client configuration
    @Override
    public void handleBuilder(x_2.a_2 builder) {
    }
}
