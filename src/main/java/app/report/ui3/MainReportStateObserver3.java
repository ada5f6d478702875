package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.NewSixtyMainReportActivity;

public final class MainReportStateObserver3 extends g6.i_2 implements f6.l_2 {
    public final NewSixtyMainReportActivity activity;

    /**
     * Success, exception and empty callbacks are all bound to the same activity, so every outcome
     * of one request updates that screen.
     */
    @Override
    public Object invoke(Object o) {
        ReportStateLiveData.ListenerBuilder $this$observeState = (ReportStateLiveData.ListenerBuilder) o;
        $this$observeState.onSuccess(new NewMainCarImageLoader(this.activity));
        $this$observeState.onException(new NewMainReportFailureHandler(this.activity));
        $this$observeState.onEmpty(new NewMainReportNoDataHandler(this.activity));
        return w5.i_2.a;
    }

    public MainReportStateObserver3(NewSixtyMainReportActivity newSixtyMainReportActivity) {
        super(1);
        this.activity = newSixtyMainReportActivity;
    }
}
