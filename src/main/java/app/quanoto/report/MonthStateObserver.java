/*
 * A Kotlin one-argument function over ReportStateLiveData.ListenerBuilder. On each call it
 * registers one handler per request outcome (success, exception, empty), and each handler is built
 * around the same month report activity. Every invoke creates new handler objects.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMonthReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Wires the month report request's three outcomes: success builds the report rows, an exception
 * and an empty result show the empty view.
 */
public final class MonthStateObserver extends Lambda implements Function1 {
    public final QuanotoMonthReportActivity activity;

    public MonthStateObserver(QuanotoMonthReportActivity quanotoMonthReportActivity) {
        // super(1) gives the Lambda its arity, which matches Function1.
        super(1);
        this.activity = quanotoMonthReportActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        listenerBuilder.onSuccess(new QuanotoMonthReportDataHandler(activity));
        listenerBuilder.onException(new QuanotoMonthReportErrorHandler(activity));
        listenerBuilder.onEmpty(new QuanotoMonthReportEmptyHandler(activity));
        // Kotlin callers of a function with no result expect Unit.INSTANCE back.
        return Unit.INSTANCE;
    }
}
