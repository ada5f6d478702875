/*
 * Configures a state observer's listener builder for the new main report screen. It registers one
 * handler each for success, exception and empty states, all built around the same activity.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.NewQuanotoMainReportActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReportStateObserver extends Lambda implements Function1 {
    public final NewQuanotoMainReportActivity activity;

    public ReportStateObserver(NewQuanotoMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object listenerBuilder) {
        // The argument is cast to ListenerBuilder, so any other type fails with
        // ClassCastException. Unit is returned as the Function1 result once all three handlers are
        // registered.
        ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) listenerBuilder;
        Intrinsics.checkNotNullParameter(builder, "$this$observeState");
        builder.onSuccess(new NewQuanotoMainTripRangeHandler(this.activity));
        builder.onException(new NewQuanotoMainErrorHandler(this.activity));
        builder.onEmpty(new NewQuanotoMainEmptyAction(this.activity));
        return Unit.INSTANCE;
    }
}
