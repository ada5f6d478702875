package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.NewQuanotoMainReportActivity;

/**
 * Attaches the main report callbacks. Success goes to the type image handler; error and empty both
 * reveal the empty view.
 */
public final class NewQuanotoMainStateObserver2 extends g6.i_2 implements f6.l_2 {
  public final NewQuanotoMainReportActivity activity;

  public NewQuanotoMainStateObserver2(NewQuanotoMainReportActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object value) {
    ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) value;
    a4.f_2.v(builder, "$this$observeState");
    builder.onSuccess(new NewQuanotoMainTypeImageHandler(this.activity));
    builder.onException(new NewQuanotoMainExceptionHandler2(this.activity));
    builder.onEmpty(new NewQuanotoMainEmptyHandler2(this.activity));
    return w5.i_2.a;
  }
}
