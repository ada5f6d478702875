/*
 * Chart selection listener for QuanotoMainReportActivity that opens QuanotoMonthTripActivity for
 * the tapped point. It passes the activity's text, month, year and currentYearMonth plus the
 * selected day as extras, and clearing the selection does nothing.
 */
package app.quanoto.report;

import android.content.Intent;

import com.github.mikephil.datacharting.data.Entry;
import com.github.mikephil.datacharting.highlight.Highlight;
import com.github.mikephil.datacharting.listener.OnChartValueSelectedListener;
import com.report.quanoto.QuanotoMainReportActivity;
import com.report.quanoto.QuanotoMonthTripActivity;

public final class MainReportTripOpener implements OnChartValueSelectedListener {
    public final QuanotoMainReportActivity activity;

    @Override
    public final void onNothingSelected() {
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        // The entry's x value is sent as DAYID after the int cast truncates it toward zero: 14.0
        // and 14.7 both give 14.
        float x = entry.getX();
        Intent intent = new Intent(this.activity, QuanotoMonthTripActivity.class);
        intent.putExtra("TOKEN", this.activity.text);
        intent.putExtra("MONTH", this.activity.month);
        intent.putExtra("YEAR", this.activity.year);
        intent.putExtra("MONTHID", this.activity.currentYearMonth);
        intent.putExtra("DAYID", (int) x);
        this.activity.startActivity(intent);
    }

    public MainReportTripOpener(QuanotoMainReportActivity quanotoMainReportActivity) {
        this.activity = quanotoMainReportActivity;
    }
}
