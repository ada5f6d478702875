/*
 * Registers the trip records callbacks on the state data's listener builder.
 * DayRecordsSuccessHandler refills the list, the shared LogExceptionHandler prints failures, and
 * EmptyRecordsHandler leaves only the "0" marker.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtyMonthTripActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final  class TripStateObserver extends Lambda implements Function1 {
    public final SixtyMonthTripActivity activity;
    public TripStateObserver(SixtyMonthTripActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final  Object invoke(final Object listener) {
        final ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder)listener;
        builder.onSuccess(new DayRecordsSuccessHandler(activity));
        // The exception handler is one shared instance because it holds no activity reference.
        builder.onException(LogExceptionHandler.INSTANCE);
        builder.onEmpty(new EmptyRecordsHandler(activity));
        return Unit.INSTANCE;
    }
}
