/*
 * Registers callbacks for the single trip report request. Success is handled by a
 * SingleReportSuccessHandler bound to the activity, and exceptions go to the shared
 * IgnoreErrorHandler, so they are dropped. No onEmpty listener is set here.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoSingleReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleReportStateObserver extends Lambda implements Function1 {
    public final QuanotoSingleReportActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        listenerBuilder.onSuccess(new SingleReportSuccessHandler(activity));
        listenerBuilder.onException(IgnoreErrorHandler.INSTANCE);
        return Unit.INSTANCE;
    }

    public SingleReportStateObserver(QuanotoSingleReportActivity quanotoSingleReportActivity) {
        super(1);
        this.activity = quanotoSingleReportActivity;
    }
}
