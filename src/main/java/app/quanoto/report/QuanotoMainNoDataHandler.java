package app.quanoto.report;

import com.report.quanoto.QuanotoMainReportActivity;

/**
 * Runs when the car info request on the main report is empty. It shows the empty view.
 */
public final class QuanotoMainNoDataHandler extends g6.i_2 implements f6.a_2 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainNoDataHandler(QuanotoMainReportActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      QuanotoMainReportActivity host = this.activity;
      l6.f_2<Object>[] delegatedProperties = QuanotoMainReportActivity.$$delegatedProperties;
      host.getBinding().emptyView.setVisibility(0);
      return w5.i_2.a;
   }
}
