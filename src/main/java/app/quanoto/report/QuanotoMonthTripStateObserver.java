package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMonthTripActivity;

/**
 * Attaches the trip calendar callbacks. Errors and empty results do nothing, so the calendar keeps
 * its current decorations.
 */
public final class QuanotoMonthTripStateObserver extends g6.i_2 implements f6.l_2 {
  public final QuanotoMonthTripActivity activity;

  public QuanotoMonthTripStateObserver(QuanotoMonthTripActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object value) {
    ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) value;
    a4.f_2.v(builder, "$this$observeState");
    builder.onSuccess(new QuanotoMonthTripSuccessHandler(this.activity));
    builder.onException(ExceptionIgnoringHandler.INSTANCE);
    builder.onEmpty(NoOpAction.INSTANCE);
    return w5.i_2.a;
  }
}
