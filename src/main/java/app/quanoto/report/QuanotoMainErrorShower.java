package app.quanoto.report;

import com.report.quanoto.QuanotoMainReportActivity;

/**
 * Runs when the trip range request throws: it shows the empty view.
 */
public final class QuanotoMainErrorShower extends g6.i_2 implements f6.l_2 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainErrorShower(QuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   /**
    * The error is only checked, not read. Any exception shows the empty view.
    */
   @Override
   public Object invoke(Object error) {
      a4.f_2.v((Throwable) error, "it");
      QuanotoMainReportActivity host = this.activity;
      l6.f_2<Object>[] delegatedProperties = QuanotoMainReportActivity.$$delegatedProperties;
      host.getBinding().emptyView.setVisibility(0);
      return w5.i_2.a;
   }
}
