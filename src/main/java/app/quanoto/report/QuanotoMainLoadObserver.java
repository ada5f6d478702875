package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMainReportActivity;

/**
 * Sets up the observeState listener for the car info load: the car picture on success, and the
 * empty view on an exception or an empty result.
 */
public final class QuanotoMainLoadObserver extends g6.i_2 implements f6.l_2 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainLoadObserver(QuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) receiver;
      a4.f_2.v(builder, "$this$observeState");
      builder.onSuccess(new QuanotoMainTypeImageHandler(activity));
      builder.onException(new QuanotoMainFailureHandler(activity));
      builder.onEmpty(new QuanotoMainNoDataHandler(activity));
      return w5.i_2.a;
   }
}
