package app.quanoto.report;

import com.report.quanoto.NewQuanotoMainReportActivity;

/**
 * Runs when the new main report request returns no data. It shows the empty view, the same as the
 * error path.
 */
public final class NewQuanotoMainEmptyHandler extends g6.i_2 implements f6.a_2 {
   public final NewQuanotoMainReportActivity activity;

   public NewQuanotoMainEmptyHandler(NewQuanotoMainReportActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      NewQuanotoMainReportActivity host = this.activity;
      l6.f_2<Object>[] delegatedProperties = NewQuanotoMainReportActivity.$$delegatedProperties;
      host.getBinding().emptyView.setVisibility(0);
      return w5.i_2.a;
   }
}
