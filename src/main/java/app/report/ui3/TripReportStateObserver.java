package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtyMonthTripActivity;

public final class TripReportStateObserver extends g6.i_2 implements f6.l_2 {
    public final SixtyMonthTripActivity activity;

    /**
     * Only success updates the screen. Exceptions and empty results go to shared handlers that
     * just return.
     */
    @Override
    public Object invoke(Object o) {
        ReportStateLiveData.ListenerBuilder $this$observeState = (ReportStateLiveData.ListenerBuilder) o;
        $this$observeState.onSuccess(new MonthTripDaysMarker(activity));
        $this$observeState.onException(TripExceptionIgnorer.instance);
        $this$observeState.onEmpty(EmptyDataHandler.instance);
        return w5.i_2.a;
    }

    public TripReportStateObserver(SixtyMonthTripActivity sixtyMonthTripActivity) {
        super(1);
        this.activity = sixtyMonthTripActivity;
    }
}
