/*
 * Sets up the trip screen's report-state listener builder. Success goes to a MonthTripDaysMarker
 * built on the activity. Exceptions and empty results go to the shared do-nothing singletons
 * TripExceptionIgnorer and EmptyDataHandler. It returns Unit.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtyMonthTripActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TripReportStateObserver extends Lambda implements Function1 {
    public final SixtyMonthTripActivity activity;

    @Override
    public Object invoke(Object o) {
        ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) o;
        builder.onSuccess(new MonthTripDaysMarker(activity));
        builder.onException(TripExceptionIgnorer.instance);
        builder.onEmpty(EmptyDataHandler.instance);
        return Unit.INSTANCE;
    }

    public TripReportStateObserver(SixtyMonthTripActivity sixtyMonthTripActivity) {
        super(1);
        this.activity = sixtyMonthTripActivity;
    }
}
