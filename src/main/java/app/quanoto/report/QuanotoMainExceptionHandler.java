package app.quanoto.report;

import com.report.quanoto.QuanotoMainReportActivity;

/**
 * Runs when the main report request throws: it shows the empty view in place of the report.
 */
public final class QuanotoMainExceptionHandler extends g6.i_2 implements f6.l_2 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainExceptionHandler(QuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   /**
    * The error is only checked, not read. Any exception gives the same visible empty view (0 is
    * View.VISIBLE).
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
