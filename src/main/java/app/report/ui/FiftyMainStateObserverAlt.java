/*
 * Second observeState builder block for the same activity type. Success goes to
 * MonthReportUpdater, while exception and empty both go to callbacks that only show the loading
 * view.
 */
package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FiftyMainStateObserverAlt extends Lambda implements Function1 {

    public final FiftyMainReportActivity activity;

    public FiftyMainStateObserverAlt(FiftyMainReportActivity fiftyMainReportActivity) {
        super(1);
        this.activity = fiftyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        // Each registration builds a fresh callback holding the activity, so the activity stays
        // referenced for as long as the builder keeps these callbacks.
        listenerBuilder.onSuccess(new MonthReportUpdater(this.activity));
        listenerBuilder.onException(new FiftyMainExceptionAction(this.activity));
        listenerBuilder.onEmpty(new FiftyMainEmptyAction(this.activity));
        return Unit.INSTANCE;
    }
}
