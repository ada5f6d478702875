package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.NewFiftyMainReportActivity;

/**
 * Registers the success, exception and empty handlers on the main report's state builder.
 */
public final class NewFiftyMainStateObserver extends g6.i_2 implements f6.l_2 {
   public final NewFiftyMainReportActivity activity;

   public NewFiftyMainStateObserver(NewFiftyMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((ReportStateLiveData.ListenerBuilder) value);
      return w5.i_2.a;
   }

   public final void invoke(ReportStateLiveData.ListenerBuilder builder) {
      // Each handler receives this activity.
      builder.onSuccess(new CityDistrictSearchHandler(this.activity));
      builder.onException(new NewFiftyErrorHandler(this.activity));
      builder.onEmpty(new NewFiftyEmptyHandler2(this.activity));
   }
}
