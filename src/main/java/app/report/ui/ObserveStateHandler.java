/*
 * Sets up the month report's state listener: given the ListenerBuilder that observeState passes
 * in, it registers a MonthDataCallback for success, FiftyMonthErrorHandler for exceptions and
 * FiftyMonthEmptyHandler2 for empty results, all bound to the same activity. Both failure paths
 * end with the activity's clickImg made visible.
 */
package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMonthReportActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ObserveStateHandler extends Lambda implements Function1 {
   public final FiftyMonthReportActivity activity;

   public ObserveStateHandler(FiftyMonthReportActivity $receiver) {
      super(1);
      this.activity = $receiver;
   }

   @Override
   public Object invoke(Object p1) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder)p1;
      // The builder must be non-null; the name in the check is observeState's receiver.
      Intrinsics.checkNotNullParameter(builder, "$this$observeState");
      builder.onSuccess(new MonthDataCallback(this.activity));
      builder.onException(new FiftyMonthErrorHandler(this.activity));
      builder.onEmpty(new FiftyMonthEmptyHandler2(this.activity));
      return Unit.INSTANCE;
   }
}
