package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMonthTripActivity;

/**
 * Sets up the observeState listener for month trips. Unlike QuanotoMonthObserver, it also handles
 * failures and shows the empty view on an error or an empty result.
 */
public final class QuanotoMonthStateObserver extends g6.i_2 implements f6.l_2 {
   public final QuanotoMonthTripActivity activity;

   public QuanotoMonthStateObserver(QuanotoMonthTripActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) receiver;
      a4.f_2.v(builder, "$this$observeState");
      builder.onSuccess(new QuanotoMonthDataHandler(activity));
      builder.onException(new QuanotoMonthExceptionHandler(activity));
      builder.onEmpty(new QuanotoMonthEmptyHandler(activity));
      // One shared instance, since the logger holds no state.
      builder.onFailed(MonthFailedLogger.INSTANCE);
      return w5.i_2.a;
   }
}
