/*
 * Sets up the state listener for QuanotoMonthTripActivity from a
 * ReportStateLiveData.ListenerBuilder. Success data goes to QuanotoMonthTripSuccessHandler, which
 * marks the calendar. Exceptions and empty results get the shared do-nothing handlers, so only a
 * success changes the screen.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMonthTripActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMonthTripStateObserver extends Lambda implements Function1 {
  public final QuanotoMonthTripActivity activity;

  public QuanotoMonthTripStateObserver(QuanotoMonthTripActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object value) {
    ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) value;
    Intrinsics.checkNotNullParameter(builder, "$this$observeState");
    builder.onSuccess(new QuanotoMonthTripSuccessHandler(this.activity));
    builder.onException(ExceptionIgnoringHandler.INSTANCE);
    builder.onEmpty(NoOpAction.INSTANCE);
    return Unit.INSTANCE;
  }
}
