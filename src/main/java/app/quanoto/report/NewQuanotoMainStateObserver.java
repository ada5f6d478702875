package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.NewQuanotoMainReportActivity;

/**
 * Sets up the observeState listener for the new main report: main info on success, and the empty
 * view on an exception or an empty result.
 */
public final class NewQuanotoMainStateObserver extends g6.i_2 implements f6.l_2 {
   public final NewQuanotoMainReportActivity activity;

   public NewQuanotoMainStateObserver(NewQuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) receiver;
      a4.f_2.v(builder, "$this$observeState");
      // A new handler bound to this activity is made for each state.
      builder.onSuccess(new MainInfoUpdater(activity));
      builder.onException(new NewQuanotoMainExceptionHandler(activity));
      builder.onEmpty(new NewQuanotoMainEmptyHandler(activity));
      return w5.i_2.a;
   }
}
