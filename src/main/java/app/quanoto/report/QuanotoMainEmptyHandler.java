package app.quanoto.report;

import com.report.quanoto.QuanotoMainReportActivity;

/**
 * Runs when the main report request returns no data. It shows the empty view, the same as the
 * error path.
 */
public final class QuanotoMainEmptyHandler extends g6.i_2 implements f6.a_2 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainEmptyHandler(QuanotoMainReportActivity activity) {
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
