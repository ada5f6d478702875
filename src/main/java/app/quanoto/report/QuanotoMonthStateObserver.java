package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMonthTripActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up the observeState listener for month trips. Unlike QuanotoMonthObserver, it also handles
 * failures and shows the empty view on an error or an empty result.
 */
public final class QuanotoMonthStateObserver extends Lambda implements Function1 {
   public final QuanotoMonthTripActivity activity;

   public QuanotoMonthStateObserver(QuanotoMonthTripActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) receiver;
      Intrinsics.checkNotNullParameter(builder, "$this$observeState");
      builder.onSuccess(new QuanotoMonthDataHandler(activity));
      builder.onException(new QuanotoMonthExceptionHandler(activity));
      builder.onEmpty(new QuanotoMonthEmptyHandler(activity));
      // One shared instance, since the logger holds no state.
      builder.onFailed(MonthFailedLogger.INSTANCE);
      return Unit.INSTANCE;
   }
}
