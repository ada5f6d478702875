package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMonthTripActivity;

/**
 * Sets up the observeState listener for the month calendar. It draws the days on success; errors
 * and empty results leave the view unchanged.
 */
public final class QuanotoMonthObserver extends g6.i_2 implements f6.l_2 {
   public final QuanotoMonthTripActivity activity;

   public QuanotoMonthObserver(QuanotoMonthTripActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) receiver;
      a4.f_2.v(builder, "$this$observeState");
      builder.onSuccess(new QuanotoMonthDrawHandler(activity));
      // No failure callback is registered here, unlike QuanotoMonthStateObserver.
      builder.onException(QuanotoMonthIgnoredError.INSTANCE);
      builder.onEmpty(QuanotoMainNoopEmptyHandler.INSTANCE);
      return w5.i_2.a;
   }
}
