/*
 * Configures a ReportStateLiveData listener builder for SixtyMainReportActivity. Success goes to
 * MainCarImageLoader, which stores the car info and loads its picture. Exceptions and empty
 * results go to MainReportErrorHandler and MainReportEmptyHandler, which both show emptyView. New
 * handler instances are made on every call.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainReportStateObserver2 extends Lambda implements Function1 {
    public final SixtyMainReportActivity activity;

    public MainReportStateObserver2(SixtyMainReportActivity sixtyMainReportActivity) {
        super(1);
        this.activity = sixtyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((ReportStateLiveData.ListenerBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ReportStateLiveData.ListenerBuilder listenerBuilder) {
        // Receiver of the observeState block; a null builder throws here and no handler is
        // registered.
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new MainCarImageLoader(this.activity));
        listenerBuilder.onException(new MainReportErrorHandler(this.activity));
        listenerBuilder.onEmpty(new MainReportEmptyHandler(this.activity));
    }
}
