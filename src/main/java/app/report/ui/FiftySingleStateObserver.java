/*
 * Builder function that wires the single-report request state. Success goes to a new
 * FiftySingleSuccessListener for the same activity, and exceptions go to the shared
 * NoOpErrorHandler instance, so a failed request changes nothing on screen.
 */
package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftySingleReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FiftySingleStateObserver extends Lambda implements Function1 {
   public final FiftySingleReportActivity activity;

   public FiftySingleStateObserver(FiftySingleReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((ReportStateLiveData.ListenerBuilder) value);
      return Unit.INSTANCE;
   }

   public final void invoke(ReportStateLiveData.ListenerBuilder builder) {
      builder.onSuccess(new FiftySingleSuccessListener(this.activity));
      builder.onException(NoOpErrorHandler.INSTANCE);
   }
}
