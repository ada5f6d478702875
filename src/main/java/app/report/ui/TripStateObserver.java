package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMonthTripActivity;

/**
 * Wires the trip list's result handlers. Data and empty results both rebuild records with a
 * trailing placeholder, while errors are only printed.
 */
public final class TripStateObserver extends g6.i_2 implements f6.l_2 {

    public final FiftyMonthTripActivity activity;

    public TripStateObserver(FiftyMonthTripActivity fiftyMonthTripActivity) {
        super(1);
        this.activity = fiftyMonthTripActivity;
    }

    @Override // f6.l_2
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        a4.f_2.v(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new TripRecordsSuccessAction(this.activity));
        listenerBuilder.onException(ExceptionLogAction.INSTANCE);
        listenerBuilder.onEmpty(new TripEmptyAction(this.activity));
        return w5.i_2.a;
    }
}
