package app.report.ui;

import checks.ArgChecker;
import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMonthTripActivity;
import functions.OneArgFunction;
import lambdas.LambdaBase;
import core.Unit;

/**
 * Wires the trip screen's state callbacks. Success goes to TripDaySelectionHandler, errors go to
 * the shared IgnoreErrorHandler, and empty results go to the no-op EmptyAction.
 */
public final class FiftyMonthTripObserver extends LambdaBase implements OneArgFunction {

    public final FiftyMonthTripActivity activity;

    public FiftyMonthTripObserver(FiftyMonthTripActivity fiftyMonthTripActivity) {
        super(1);
        this.activity = fiftyMonthTripActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        ArgChecker.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new TripDaySelectionHandler(this.activity));
        listenerBuilder.onException(IgnoreErrorHandler.INSTANCE);
        listenerBuilder.onEmpty(EmptyAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
