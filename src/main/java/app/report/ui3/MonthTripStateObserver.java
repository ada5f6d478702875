/*
 * Configures a ReportStateLiveData listener builder for SixtyMonthTripActivity. Success goes to
 * TripDaysLoadedHandler. Exceptions go to MonthTripErrorHandler and empty results to
 * MonthTripEmptyHandler, both of which show defaultRl. Each call builds new handlers bound to the
 * same activity.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtyMonthTripActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonthTripStateObserver extends Lambda implements Function1 {
    public final SixtyMonthTripActivity activity;

    public MonthTripStateObserver(SixtyMonthTripActivity sixtyMonthTripActivity) {
        super(1);
        this.activity = sixtyMonthTripActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((ReportStateLiveData.ListenerBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ReportStateLiveData.ListenerBuilder listenerBuilder) {
        // A null builder throws here, before any registration.
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new TripDaysLoadedHandler(this.activity));
        listenerBuilder.onException(new MonthTripErrorHandler(this.activity));
        listenerBuilder.onEmpty(new MonthTripEmptyHandler(this.activity));
    }
}
