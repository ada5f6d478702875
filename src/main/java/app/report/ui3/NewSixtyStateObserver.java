/*
 * Configures the state listener for the new report activity: invoke receives the
 * ReportStateLiveData listener builder and registers three callbacks on it. These are a success
 * handler bound to the activity, the shared exception handler and the shared empty-state action.
 * It then returns Unit.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.NewSixtyMainReportActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NewSixtyStateObserver extends Lambda implements Function1 {
    public final NewSixtyMainReportActivity activity;

    public NewSixtyStateObserver(NewSixtyMainReportActivity newSixtyMainReportActivity) {
        super(1);
        this.activity = newSixtyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        // The builder arrives untyped through Function1, so any other argument type fails here
        // with ClassCastException.
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new TripRangeHandler(this.activity));
        listenerBuilder.onException(NoOpExceptionHandler.instance);
        listenerBuilder.onEmpty(EmptyStateAction.instance);
        return Unit.INSTANCE;
    }
}
