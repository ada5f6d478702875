/*
 * Chart selection listener for the new main report. Tapping a chart value opens
 * FiftyMonthTripActivity for that day, passing the token, current month, current year, month id
 * and selected day as extras. Clearing the selection does nothing.
 */
package app.report.ui;

import android.content.Intent;

import com.github.mikephil.datacharting.data.Entry;
import com.github.mikephil.datacharting.highlight.Highlight;
import com.github.mikephil.datacharting.listener.OnChartValueSelectedListener;
import com.report.fifty.FiftyMonthTripActivity;
import com.report.fifty.NewFiftyMainReportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MonthTripClickListener implements OnChartValueSelectedListener {
    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        Intrinsics.checkNotNullParameter(entry, "e");
        Intrinsics.checkNotNullParameter(highlight, "h");

        // 提取所点击的日期
        int selectedDay = (int) entry.e();

        // 设置跳转意图
        Intent jumpMonth = new Intent(activity, FiftyMonthTripActivity.class);
        // Extras are read from the activity at tap time, so each tap picks up the latest token and
        // month fields. DAYID carries the chart value truncated to int, so 12.0 becomes 12.
        jumpMonth.putExtra("TOKEN", activity.token);
        jumpMonth.putExtra("MONTH", activity.currentMonth);
        jumpMonth.putExtra("YEAR", activity.currentYear);
        jumpMonth.putExtra("MONTHID", activity.yearMonth);
        jumpMonth.putExtra("DAYID", selectedDay);

        // 跳转到FiftyMonthTripActivity
        activity.startActivity(jumpMonth);
    }

    /**
     * Activity that supplies the extras and starts the month-trip screen.
     */
    public final NewFiftyMainReportActivity activity;

    public MonthTripClickListener(NewFiftyMainReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected() {
        // 可选实现：无操作
    }
}
