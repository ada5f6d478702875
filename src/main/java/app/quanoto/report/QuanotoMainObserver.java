package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMainReportActivity;

/**
 * Sets up the observeState listener for trip ranges: city levels and boundary searches on success,
 * and the empty view otherwise.
 */
public final class QuanotoMainObserver extends g6.i_2 implements f6.l_2 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainObserver(QuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) receiver;
      a4.f_2.v(builder, "$this$observeState");
      builder.onSuccess(new QuanotoMainCityHandler(activity));
      builder.onException(new QuanotoMainErrorShower(activity));
      builder.onEmpty(new QuanotoMainBlankHandler(activity));
      return w5.i_2.a;
   }
}
