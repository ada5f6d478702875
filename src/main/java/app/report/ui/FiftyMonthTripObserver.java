/*
 * Configures the state callbacks for the fifty month trip data: success goes to a
 * TripDaySelectionHandler bound to the activity, failures go to the shared IgnoreErrorHandler, and
 * no data goes to EmptyAction, which does nothing. Unlike the month report, no view is shown here
 * for the empty case.
 */
package app.report.ui;

import kotlin.jvm.internal.Intrinsics;
import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMonthTripActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FiftyMonthTripObserver extends Lambda implements Function1 {

    public final FiftyMonthTripActivity activity;

    public FiftyMonthTripObserver(FiftyMonthTripActivity fiftyMonthTripActivity) {
        super(1);
        this.activity = fiftyMonthTripActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new TripDaySelectionHandler(this.activity));
        listenerBuilder.onException(IgnoreErrorHandler.INSTANCE);
        listenerBuilder.onEmpty(EmptyAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
