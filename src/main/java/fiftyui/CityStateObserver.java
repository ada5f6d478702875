/*
 * A Kotlin lambda written as a Java class. observeState calls invoke with a ListenerBuilder as the
 * receiver, and invoke attaches three handlers, each holding the activity: one for success, one
 * for an exception and one for an empty answer. It then returns Unit, as a Kotlin Unit-returning
 * lambda must.
 */
package fiftyui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMainReportActivity;

import app.report.ui.MainReportEmptyAction;
import app.report.ui.MainReportTripErrorHandler;
import app.report.ui.TripRangeHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Wires the visited-cities request of the older main report: the cities go to the map, an error
 * or an empty answer shows the error layout.
 */
public final class CityStateObserver extends Lambda implements Function1 {

    public final FiftyMainReportActivity activity;

    public CityStateObserver(FiftyMainReportActivity fiftyMainReportActivity) {
        super(1);
        this.activity = fiftyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        // Any argument other than a ListenerBuilder throws ClassCastException here.
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        // This is Kotlin's receiver null check: a null builder throws, naming $this$observeState.
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new TripRangeHandler(this.activity));
        listenerBuilder.onException(new MainReportTripErrorHandler(this.activity));
        listenerBuilder.onEmpty(new MainReportEmptyAction(this.activity));
        return Unit.INSTANCE;
    }
}
