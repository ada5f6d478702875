package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtyMonthReportActivity;

import checks.ArgChecker;
import functions.OneArgFunction;
import lambdas.LambdaBase;
import units.Unit;

/**
 * Wires the state listener for SixtyMonthReportActivity. Success, exception and empty each get
 * their own handler, and each handler holds the activity.
 */
public final class SixtyMonthStateObserver extends LambdaBase implements OneArgFunction {
    public final SixtyMonthReportActivity activity;

    public SixtyMonthStateObserver(SixtyMonthReportActivity sixtyMonthReportActivity) {
        super(1);
        this.activity = sixtyMonthReportActivity;
    }

    @Override // functions.OneArgFunction
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        ArgChecker.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new MonthReportSuccessHandler(this.activity));
        listenerBuilder.onException(new ReportExceptionHandler(this.activity));
        listenerBuilder.onEmpty(new ReportEmptyHandler(this.activity));
        return Unit.INSTANCE;
    }
}
