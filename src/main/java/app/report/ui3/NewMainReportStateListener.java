/*
 * Configures a ReportStateLiveData listener builder for NewSixtyMainReportActivity. Success goes
 * to SixtyMainReportUpdater, exceptions to NewMainReportErrorHandler and empty results to
 * NewMainReportEmptyHandler. The last two both reveal emptyView, and every call creates fresh
 * handler objects.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.NewSixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewMainReportStateListener extends Lambda implements Function1 {
    public final NewSixtyMainReportActivity activity;

    public NewMainReportStateListener(NewSixtyMainReportActivity newSixtyMainReportActivity) {
        super(1);
        this.activity = newSixtyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((ReportStateLiveData.ListenerBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ReportStateLiveData.ListenerBuilder listenerBuilder) {
        // The builder is the receiver of the observeState block; null throws before any handler is
        // set.
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new SixtyMainReportUpdater(this.activity));
        listenerBuilder.onException(new NewMainReportErrorHandler(this.activity));
        listenerBuilder.onEmpty(new NewMainReportEmptyHandler(this.activity));
    }
}
