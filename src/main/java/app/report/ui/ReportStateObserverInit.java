/*
 * Fills in a ReportStateLiveData listener builder for the new main report screen. Success goes to
 * MonthReportLambda, exceptions go to NewMainErrorHandler, and empty results go to
 * NewFiftyEmptyHandler, each bound to the same activity.
 */
package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.NewFiftyMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportStateObserverInit extends Lambda implements Function1 {
    public final NewFiftyMainReportActivity activity;

    public ReportStateObserverInit(NewFiftyMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$observeState");
        builder.onSuccess(new MonthReportLambda(this.activity));
        builder.onException(new NewMainErrorHandler(this.activity));
        builder.onEmpty(new NewFiftyEmptyHandler(this.activity));
        return Unit.INSTANCE;
    }
}
