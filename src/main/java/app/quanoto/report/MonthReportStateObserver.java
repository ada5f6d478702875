/*
 * Wires a ReportStateLiveData.ListenerBuilder for QuanotoMonthReportActivity. Success goes to
 * MonthSummaryHandler, exceptions to MonthReportErrorHandler and empty results to
 * MonthReportEmptyViewAction. All three are newly created on each invocation around the same
 * activity.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMonthReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MonthReportStateObserver extends Lambda implements Function1 {
    public final QuanotoMonthReportActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        listenerBuilder.onSuccess(new MonthSummaryHandler(activity));
        listenerBuilder.onException(new MonthReportErrorHandler(activity));
        listenerBuilder.onEmpty(new MonthReportEmptyViewAction(activity));
        return Unit.INSTANCE;
    }

    public MonthReportStateObserver(QuanotoMonthReportActivity quanotoMonthReportActivity) {
        super(1);
        this.activity = quanotoMonthReportActivity;
    }
}
