package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftySingleReportActivity;

/**
 * Builds the handlers for the single-trip report.
 */
public final class FiftySingleStateObserver extends g6.i_2 implements f6.l_2 {
   public final FiftySingleReportActivity activity;

   public FiftySingleStateObserver(FiftySingleReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((ReportStateLiveData.ListenerBuilder) value);
      return w5.i_2.a;
   }

   public final void invoke(ReportStateLiveData.ListenerBuilder builder) {
      builder.onSuccess(new FiftySingleSuccessListener(this.activity));
      // Errors go to the shared no-op handler. Unlike the main report, no empty handler is
      // registered.
      builder.onException(NoOpErrorHandler.INSTANCE);
   }
}
