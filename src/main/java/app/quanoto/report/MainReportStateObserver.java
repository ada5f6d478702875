/*
 * Configures a ReportStateLiveData.ListenerBuilder for QuanotoMainReportActivity. invoke casts its
 * argument to the builder and registers success, exception and empty callbacks, each newly created
 * around the same activity. MainInfoHandler receives successful data, while both failure and empty
 * results show emptyView.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainReportStateObserver extends Lambda implements Function1 {
    public final QuanotoMainReportActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        listenerBuilder.onSuccess(new MainInfoHandler(activity));
        listenerBuilder.onException(new MainReportErrorHandler(activity));
        listenerBuilder.onEmpty(new MainReportEmptyAction(activity));
        return Unit.INSTANCE;
    }

    public MainReportStateObserver(QuanotoMainReportActivity quanotoMainReportActivity) {
        super(1);
        this.activity = quanotoMainReportActivity;
    }
}
