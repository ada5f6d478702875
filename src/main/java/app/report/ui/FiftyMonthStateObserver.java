/*
 * Configures the state callbacks for the fifty month report data. Given the listener builder, it
 * registers MonthReportLoadHandler for success and the two handlers that show emptyView for
 * failure and for no data. Each call creates fresh handler objects bound to the same activity.
 */
package app.report.ui;

import kotlin.jvm.internal.Intrinsics;
import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMonthReportActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FiftyMonthStateObserver extends Lambda implements Function1 {

    public final FiftyMonthReportActivity activity;

    public FiftyMonthStateObserver(FiftyMonthReportActivity fiftyMonthReportActivity) {
        super(1);
        this.activity = fiftyMonthReportActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new MonthReportLoadHandler(this.activity));
        listenerBuilder.onException(new FiftyMonthExceptionHandler(this.activity));
        listenerBuilder.onEmpty(new FiftyMonthEmptyHandler(this.activity));
        return Unit.INSTANCE;
    }
}
