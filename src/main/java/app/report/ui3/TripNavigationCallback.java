/*
 * Chart selection listener for the new main report. Tapping a chart entry opens the month trip
 * screen on the day taken from that entry, along with the current token, month, year and
 * yearMonth.
 */
package app.report.ui3;

import android.content.Intent;

import com.report.sixty.NewSixtyMainReportActivity;
import com.report.sixty.SixtyMonthTripActivity;

import com.github.mikephil.datacharting.listener.OnChartValueSelectedListener;
import com.github.mikephil.datacharting.data.Entry;
import com.github.mikephil.datacharting.highlight.Highlight;

public final  class TripNavigationCallback implements OnChartValueSelectedListener {
    public final NewSixtyMainReportActivity activity;
    public TripNavigationCallback(NewSixtyMainReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(  Entry e,   Highlight h) {
        // Whatever e() returns is truncated to an int and passed as DAYID, so 12.7 becomes day 12.
        int day =  (int)e.e();
        Intent intent = new Intent(this.activity, SixtyMonthTripActivity.class);
        intent.putExtra("TOKEN", this.activity.token);
        intent.putExtra("MONTH", this.activity.month);
        intent.putExtra("YEAR", this.activity.year);
        intent.putExtra("MONTHID", this.activity.yearMonth);
        intent.putExtra("DAYID", day);
        this.activity.startActivity(intent);
    }

    @Override
    public void onNothingSelected() {

    }
}
