package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMainReportActivity;

/**
 * Registers the main report screen's handlers. Data goes to FiftyMainInfoConsumer and errors go to
 * FiftyMainErrorHandler. An empty result shows the loading view.
 */
public final class FiftyMainStateObserver extends g6.i_2 implements f6.l_2 {

    public final FiftyMainReportActivity activity;

    public FiftyMainStateObserver(FiftyMainReportActivity fiftyMainReportActivity) {
        super(1);
        this.activity = fiftyMainReportActivity;
    }

    @Override // f6.l_2
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder listenerBuilder = (ReportStateLiveData.ListenerBuilder) obj;
        a4.f_2.v(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new FiftyMainInfoConsumer(this.activity));
        listenerBuilder.onException(new FiftyMainErrorHandler(this.activity));
        listenerBuilder.onEmpty(new FiftyMainShowProgressAction(this.activity));
        return w5.i_2.a;
    }
}
