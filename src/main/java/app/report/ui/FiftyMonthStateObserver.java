package app.report.ui;

import checks.ArgChecker;
import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMonthReportActivity;
import functions.OneArgFunction;
import lambdas.LambdaBase;
import core.Unit;

/**
 * Registers the month report screen's callbacks. Success loads the report, and both exception and
 * empty results end with the empty view shown. New handler instances are built on each call.
 */
public final class FiftyMonthStateObserver extends LambdaBase implements OneArgFunction {

    public final FiftyMonthReportActivity activity;

    public FiftyMonthStateObserver(FiftyMonthReportActivity fiftyMonthReportActivity) {
        super(1);
        this.activity = fiftyMonthReportActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        ArgChecker.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new MonthReportLoadHandler(this.activity));
        listenerBuilder.onException(new FiftyMonthExceptionHandler(this.activity));
        listenerBuilder.onEmpty(new FiftyMonthEmptyHandler(this.activity));
        return Unit.INSTANCE;
    }
}
