/*
 * Builder block passed to observeState. invoke receives the ListenerBuilder and registers one
 * callback each for success, exception and empty, all bound to the same FiftyMainReportActivity.
 */
package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FiftyMainStateObserver extends Lambda implements Function1 {

    public final FiftyMainReportActivity activity;

    public FiftyMainStateObserver(FiftyMainReportActivity fiftyMainReportActivity) {
        super(1);
        this.activity = fiftyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new FiftyMainInfoConsumer(this.activity));
        listenerBuilder.onException(new FiftyMainErrorHandler(this.activity));
        // Empty results reuse FiftyMainShowProgressAction, which makes the loading view visible.
        // Success and exception go to FiftyMainInfoConsumer and FiftyMainErrorHandler.
        listenerBuilder.onEmpty(new FiftyMainShowProgressAction(this.activity));
        return Unit.INSTANCE;
    }
}
