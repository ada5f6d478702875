/*
 * Turns a tap on a chart value of the main report into the trip screen for that day, passing year,
 * month, monthKey and dateText from the activity along with a day taken from the entry's x value.
 */
package app.report.ui3;

import android.content.Intent;

import com.report.sixty.SixtyMainReportActivity;
import com.report.sixty.SixtyMonthTripActivity;

import com.github.mikephil.datacharting.data.Entry;
import com.github.mikephil.datacharting.highlight.Highlight;
import com.github.mikephil.datacharting.listener.OnChartValueSelectedListener;
import kotlin.jvm.internal.Intrinsics;

public final class MainTripItemListener implements OnChartValueSelectedListener {
    public final SixtyMainReportActivity activity;
    public MainTripItemListener(SixtyMainReportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onNothingSelected() {
    }
    @Override
    public void onValueSelected(Entry pickedItemEvent, Highlight actionHolder) {
        Intrinsics.checkNotNullParameter(pickedItemEvent, "e");
        Intrinsics.checkNotNullParameter(actionHolder, "h");
        // The x value is truncated to an int and sent as DAYID, e.g. x 12.0 gives day 12;
        // onNothingSelected does nothing, so clearing a selection opens nothing.
        int n = (int) pickedItemEvent.getX();
        Intent intent = new Intent(this.activity, SixtyMonthTripActivity.class);
        intent.putExtra("TOKEN", this.activity.dateText);
        intent.putExtra("MONTH", this.activity.month);
        intent.putExtra("YEAR", this.activity.year);
        intent.putExtra("MONTHID", this.activity.monthKey);
        intent.putExtra("DAYID",n );
        this.activity.startActivity(intent);
    }
}
