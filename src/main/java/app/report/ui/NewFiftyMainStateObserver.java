/*
 * Builder function for the new main report's request state. It registers three handlers, each a
 * new instance bound to the same NewFiftyMainReportActivity: CityDistrictSearchHandler on success,
 * NewFiftyErrorHandler on exception and NewFiftyEmptyHandler2 on an empty result.
 */
package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.NewFiftyMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NewFiftyMainStateObserver extends Lambda implements Function1 {
   public final NewFiftyMainReportActivity activity;

   public NewFiftyMainStateObserver(NewFiftyMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((ReportStateLiveData.ListenerBuilder) value);
      return Unit.INSTANCE;
   }

   public final void invoke(ReportStateLiveData.ListenerBuilder builder) {
      builder.onSuccess(new CityDistrictSearchHandler(this.activity));
      builder.onException(new NewFiftyErrorHandler(this.activity));
      builder.onEmpty(new NewFiftyEmptyHandler2(this.activity));
   }
}
