/*
 * Configures the state callbacks for the new fifty main report data, registering
 * CarInfoLoadHandler for success and the new fifty exception and empty handlers, which both show
 * emptyView. Each call creates new handler objects bound to the activity this observer was built
 * with.
 */
package app.report.ui;

import kotlin.jvm.internal.Intrinsics;
import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.NewFiftyMainReportActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NewFiftyStateObserver extends Lambda implements Function1 {

    public final NewFiftyMainReportActivity activity;

    public NewFiftyStateObserver(NewFiftyMainReportActivity newFiftyMainReportActivity) {
        super(1);
        this.activity = newFiftyMainReportActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new CarInfoLoadHandler(this.activity));
        listenerBuilder.onException(new NewFiftyExceptionHandler(this.activity));
        listenerBuilder.onEmpty(new NewFiftyEmptyHandler(this.activity));
        return Unit.INSTANCE;
    }
}
