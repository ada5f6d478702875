/*
 * Configures the state listener for the monthly report activity: invoke registers success,
 * exception and empty handlers on the ReportStateLiveData listener builder. Each handler is a new
 * object bound to the activity, and invoke returns Unit.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtyMonthReportActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SixtyMonthStateObserver extends Lambda implements Function1 {
    public final SixtyMonthReportActivity activity;

    public SixtyMonthStateObserver(SixtyMonthReportActivity sixtyMonthReportActivity) {
        super(1);
        this.activity = sixtyMonthReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        // Unlike NewSixtyStateObserver, all three handlers are created anew on every invoke rather
        // than taken from shared instances.
        listenerBuilder.onSuccess(new MonthReportSuccessHandler(this.activity));
        listenerBuilder.onException(new ReportExceptionHandler(this.activity));
        listenerBuilder.onEmpty(new ReportEmptyHandler(this.activity));
        return Unit.INSTANCE;
    }
}
