/*
 * Chart selection listener that opens FiftyMonthTripActivity for the tapped day, passing the
 * activity's vin number, current month and year, month id and the chosen day as intent extras.
 */
package app.report.ui;

import android.content.Intent;

import com.report.fifty.FiftyMainReportActivity;
import com.report.fifty.FiftyMonthTripActivity;
import com.github.mikephil.datacharting.data.Entry;
import com.github.mikephil.datacharting.highlight.Highlight;
import com.github.mikephil.datacharting.listener.OnChartValueSelectedListener;

public final class FiftyMainTripClickListener implements OnChartValueSelectedListener {
   public final FiftyMainReportActivity activity;

   public FiftyMainTripClickListener(FiftyMainReportActivity activity) {
      this.activity = activity;
   }

   // opens the trips of the selected chart day
   @Override
   public void onValueSelected(Entry e, Highlight h) {
      // The float value is truncated toward zero, so 12.9 gives day 12.
      int day = (int) e.e();
      Intent intent = new Intent(this.activity, FiftyMonthTripActivity.class);
      // The vin number travels under the key TOKEN. The receiving activity must read these exact
      // key strings.
      intent.putExtra("TOKEN", this.activity.vinNumber);
      intent.putExtra("MONTH", this.activity.currentMonth);
      intent.putExtra("YEAR", this.activity.currentYear);
      intent.putExtra("MONTHID", this.activity.yearMonth);
      intent.putExtra("DAYID", day);
      this.activity.startActivity(intent);
   }

   /**
    * Clearing the chart selection does nothing.
    */
   @Override
   public void onNothingSelected() {
   }
}
