/*
 * Configures a ReportStateLiveData listener builder for SixtyMainReportActivity. Success goes to
 * CityDistrictSearcher, an exception goes to MainReportFailureHandler and an empty result goes to
 * MainReportNoDataHandler; the last two both reveal emptyView. Each call creates fresh handler
 * objects bound to the same activity.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainReportStateListener extends Lambda implements Function1 {
    public final SixtyMainReportActivity activity;

    public MainReportStateListener(SixtyMainReportActivity sixtyMainReportActivity) {
        super(1);
        this.activity = sixtyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((ReportStateLiveData.ListenerBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ReportStateLiveData.ListenerBuilder listenerBuilder) {
        // The builder arrives as the receiver of the observeState block; null throws before any
        // handler is registered.
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new CityDistrictSearcher(this.activity));
        listenerBuilder.onException(new MainReportFailureHandler(this.activity));
        listenerBuilder.onEmpty(new MainReportNoDataHandler(this.activity));
    }
}
