/*
 * Chart selection listener for NewQuanotoMainReportActivity that opens QuanotoMonthTripActivity
 * for the tapped point. It passes vinCode, month, year and yearMonth with the selected day, the
 * same extras that MainReportClickListener case 2 sends. Clearing the selection does nothing.
 */
package app.quanoto.report;

import android.content.Intent;

import com.github.mikephil.datacharting.data.Entry;
import com.github.mikephil.datacharting.highlight.Highlight;
import com.github.mikephil.datacharting.listener.OnChartValueSelectedListener;
import com.report.quanoto.QuanotoMonthTripActivity;
import com.report.quanoto.NewQuanotoMainReportActivity;

public final class MainTripNavigator implements OnChartValueSelectedListener {
    public final NewQuanotoMainReportActivity activity;

    @Override
    public final void onNothingSelected() {
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        // The entry's x value becomes DAYID after the int cast truncates it toward zero: 9.0 and
        // 9.6 both give 9.
        float x = entry.getX();
        Intent intent = new Intent(this.activity, QuanotoMonthTripActivity.class);
        intent.putExtra("TOKEN", this.activity.vinCode);
        intent.putExtra("MONTH", this.activity.month);
        intent.putExtra("YEAR", this.activity.year);
        intent.putExtra("MONTHID", this.activity.yearMonth);
        intent.putExtra("DAYID", (int) x);
        this.activity.startActivity(intent);
    }

    public MainTripNavigator(NewQuanotoMainReportActivity newQuanotoMainReportActivity) {
        this.activity = newQuanotoMainReportActivity;
    }
}
