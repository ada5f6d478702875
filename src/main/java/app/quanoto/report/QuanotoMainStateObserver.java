package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMainReportActivity;

/**
 * Sets up the observeState listener for the main report: month data on success, and the empty view
 * on an exception or an empty result.
 */
public final class QuanotoMainStateObserver extends g6.i_2 implements f6.l_2 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainStateObserver(QuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) receiver;
      a4.f_2.v(builder, "$this$observeState");
      // A new handler bound to this activity is made for each state.
      builder.onSuccess(new MonthReportUpdater(activity));
      builder.onException(new QuanotoMainExceptionHandler(activity));
      builder.onEmpty(new QuanotoMainEmptyHandler(activity));
      return w5.i_2.a;
   }
}
