/*
 * Registers the trip records request callbacks on a ReportStateLiveData.ListenerBuilder. Data goes
 * to TripRecordsObserver, exceptions are only printed through the shared ExceptionLogHandler, and
 * empty results install the TripEmptyAction placeholder. The two new handlers are bound to the
 * same QuanotoMonthTripActivity.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMonthTripActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TripStateObserver extends Lambda implements Function1 {
    public final QuanotoMonthTripActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        listenerBuilder.onSuccess(new TripRecordsObserver(activity));
        listenerBuilder.onException(ExceptionLogHandler.INSTANCE);
        listenerBuilder.onEmpty(new TripEmptyAction(activity));
        return Unit.INSTANCE;
    }

    public TripStateObserver(QuanotoMonthTripActivity quanotoMonthTripActivity) {
        super(1);
        this.activity = quanotoMonthTripActivity;
    }
}
