/*
 * Serves as the lazy initializer for QuanotoReportRetrofitClient's service: invoke builds
 * QuanotoApiService via the client's two-argument getService with the companion's server URL.
 */
package com.report.quanoto.net;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceInitializer extends Lambda<QuanotoApiService> implements Function0<QuanotoApiService> {
    public static final ServiceInitializer INSTANCE = new ServiceInitializer();

    public ServiceInitializer() {
        super(0);
    }

    @Override
    public final QuanotoApiService invoke() {
        // This must call the two-argument overload; calling the no-argument getService here would
        // re-enter the lazy value being initialized.
        return QuanotoReportRetrofitClient.INSTANCE.getService(QuanotoApiService.class, QuanotoApiService.Companion.getSERVER_URL());
    }
}
