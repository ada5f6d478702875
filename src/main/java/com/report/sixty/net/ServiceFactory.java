/*
 * A zero-argument Kotlin function that builds the SixtyApiService by asking the shared
 * SixtyReportRetrofitClient for that interface at the companion's server URL; the client uses it
 * as its lazy initializer.
 */
package com.report.sixty.net;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ServiceFactory extends Lambda<SixtyApiService> implements Function0<SixtyApiService> {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final SixtyApiService invoke() {
        return SixtyReportRetrofitClient.INSTANCE.getService(SixtyApiService.class, SixtyApiService.Companion.getSERVER_URL());
    }
}
