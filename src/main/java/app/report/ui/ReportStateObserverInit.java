package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.NewFiftyMainReportActivity;

/**
 * Wires the report state callbacks for the main screen. Success goes to MonthReportLambda,
 * exceptions to NewMainErrorHandler, and an empty result to ReportEmptyAction.
 */
public final class ReportStateObserverInit extends g6.i_2 implements f6.l_2 {
    public final NewFiftyMainReportActivity activity;

    public ReportStateObserverInit(NewFiftyMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) obj;
        a4.f_2.v(builder, "$this$observeState");
        builder.onSuccess(new MonthReportLambda(this.activity));
        builder.onException(new NewMainErrorHandler(this.activity));
        builder.onEmpty(new ReportEmptyAction(this.activity));
        return w5.i_2.a;
    }
}
