package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMainReportActivity;

/**
 * Second handler set for the main report screen. Success goes to MonthReportUpdater rather than
 * FiftyMainInfoConsumer, while errors and empty results show the loading view.
 */
public final class FiftyMainStateObserverAlt extends g6.i_2 implements f6.l_2 {

    public final FiftyMainReportActivity activity;

    public FiftyMainStateObserverAlt(FiftyMainReportActivity fiftyMainReportActivity) {
        super(1);
        this.activity = fiftyMainReportActivity;
    }

    @Override // f6.l_2
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        a4.f_2.v(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new MonthReportUpdater(this.activity));
        listenerBuilder.onException(new FiftyMainExceptionAction(this.activity));
        listenerBuilder.onEmpty(new FiftyMainEmptyAction(this.activity));
        return w5.i_2.a;
    }
}
