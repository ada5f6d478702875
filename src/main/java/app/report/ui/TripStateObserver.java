/*
 * Builder block passed to observeState for the month trip screen. It wires
 * TripRecordsSuccessAction, ExceptionLogAction and TripEmptyAction to the success, exception and
 * empty outcomes, all acting on one FiftyMonthTripActivity.
 */
package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMonthTripActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TripStateObserver extends Lambda implements Function1 {

    public final FiftyMonthTripActivity activity;

    public TripStateObserver(FiftyMonthTripActivity fiftyMonthTripActivity) {
        super(1);
        this.activity = fiftyMonthTripActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new TripRecordsSuccessAction(this.activity));
        // Errors only print a line through the shared singleton. Unlike success and empty, the
        // records list and the adapter are left unchanged.
        listenerBuilder.onException(ExceptionLogAction.INSTANCE);
        listenerBuilder.onEmpty(new TripEmptyAction(this.activity));
        return Unit.INSTANCE;
    }
}
