/*
 * Sets up the state listener for NewQuanotoMainReportActivity. Invoked with a
 * ReportStateLiveData.ListenerBuilder, it registers three handlers that each hold the same
 * activity. A success goes to NewQuanotoMainTypeImageHandler, while both an exception and an empty
 * result make emptyView visible.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.NewQuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewQuanotoMainStateObserver2 extends Lambda implements Function1 {
  public final NewQuanotoMainReportActivity activity;

  public NewQuanotoMainStateObserver2(NewQuanotoMainReportActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object value) {
    ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) value;
    Intrinsics.checkNotNullParameter(builder, "$this$observeState");
    builder.onSuccess(new NewQuanotoMainTypeImageHandler(this.activity));
    builder.onException(new NewQuanotoMainExceptionHandler2(this.activity));
    builder.onEmpty(new NewQuanotoMainEmptyHandler2(this.activity));
    return Unit.INSTANCE;
  }
}
