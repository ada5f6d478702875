package app.quanoto.report;

import com.report.quanoto.NewQuanotoMainReportActivity;

/**
 * Runs when the new main report load throws: it shows the empty view.
 */
public final class NewQuanotoMainFailureHandler extends g6.i_2 implements f6.l_2 {
   public final NewQuanotoMainReportActivity activity;

   public NewQuanotoMainFailureHandler(NewQuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   /**
    * The error is only checked, not read. Any exception shows the empty view (0 is View.VISIBLE).
    */
   @Override
   public Object invoke(Object error) {
      a4.f_2.v((Throwable) error, "it");
      NewQuanotoMainReportActivity host = this.activity;
      l6.f_2<Object>[] delegatedProperties = NewQuanotoMainReportActivity.$$delegatedProperties;
      host.getBinding().emptyView.setVisibility(0);
      return w5.i_2.a;
   }
}
