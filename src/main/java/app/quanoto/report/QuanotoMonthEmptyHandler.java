package app.quanoto.report;

import com.report.quanoto.QuanotoMonthTripActivity;

/**
 * Runs when the month trip request returns no data. It shows the empty view, the same as the error
 * path.
 */
public final class QuanotoMonthEmptyHandler extends g6.i_2 implements f6.a_2 {
   public final QuanotoMonthTripActivity activity;

   public QuanotoMonthEmptyHandler(QuanotoMonthTripActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      QuanotoMonthTripActivity host = this.activity;
      l6.f_2<Object>[] delegatedProperties = QuanotoMonthTripActivity.$$delegatedProperties;
      host.getBinding().emptyView.setVisibility(0);
      return w5.i_2.a;
   }
}
