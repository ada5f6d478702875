package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.NewSixtyMainReportActivity;

import checks.ArgChecker;
import functions.OneArgFunction;
import lambdas.LambdaBase;
import units.Unit;

/**
 * Wires the state listener for NewSixtyMainReportActivity. Only success reaches the activity,
 * through TripRangeHandler; exceptions go to NoOpExceptionHandler, and empty results to
 * EmptyStateAction.
 */
public final class NewSixtyStateObserver extends LambdaBase implements OneArgFunction {
    public final NewSixtyMainReportActivity activity;

    public NewSixtyStateObserver(NewSixtyMainReportActivity newSixtyMainReportActivity) {
        super(1);
        this.activity = newSixtyMainReportActivity;
    }

    @Override // functions.OneArgFunction
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        ArgChecker.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new TripRangeHandler(this.activity));
        listenerBuilder.onException(NoOpExceptionHandler.instance);
        listenerBuilder.onEmpty(EmptyStateAction.instance);
        return Unit.INSTANCE;
    }
}
