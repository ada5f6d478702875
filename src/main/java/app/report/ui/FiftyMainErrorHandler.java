package app.report.ui;

import com.report.fifty.FiftyMainReportActivity;

/**
 * On any error the error layout is shown (0 is View.VISIBLE).
 */
public final class FiftyMainErrorHandler extends g6.i_2 implements f6.l_2 {
   public final FiftyMainReportActivity activity;

   public FiftyMainErrorHandler(FiftyMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable) value);
      return w5.i_2.a;
   }

   public final void invoke(Throwable error) {
      // This handler only shows the layout; it never hides it.
      this.activity.getBinding().errorLayout.setVisibility(0);
   }
}
