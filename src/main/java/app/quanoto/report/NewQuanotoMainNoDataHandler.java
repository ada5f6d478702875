package app.quanoto.report;

import com.report.quanoto.NewQuanotoMainReportActivity;

/**
 * Runs when the new main report load is empty. It shows the empty view.
 */
public final class NewQuanotoMainNoDataHandler extends g6.i_2 implements f6.a_2 {
   public final NewQuanotoMainReportActivity activity;

   public NewQuanotoMainNoDataHandler(NewQuanotoMainReportActivity activity) {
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
