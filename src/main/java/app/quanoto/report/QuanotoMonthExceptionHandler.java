package app.quanoto.report;

import com.report.quanoto.QuanotoMonthTripActivity;

/**
 * Runs when the month trip request throws: it shows the empty view in place of the calendar data.
 */
public final class QuanotoMonthExceptionHandler extends g6.i_2 implements f6.l_2 {
   public final QuanotoMonthTripActivity activity;

   public QuanotoMonthExceptionHandler(QuanotoMonthTripActivity activity) {
      super(1);
      this.activity = activity;
   }

   /**
    * The error is only checked, not read. Any exception shows the empty view (0 is View.VISIBLE).
    */
   @Override
   public Object invoke(Object error) {
      a4.f_2.v((Throwable) error, "it");
      QuanotoMonthTripActivity host = this.activity;
      l6.f_2<Object>[] delegatedProperties = QuanotoMonthTripActivity.$$delegatedProperties;
      host.getBinding().emptyView.setVisibility(0);
      return w5.i_2.a;
   }
}
