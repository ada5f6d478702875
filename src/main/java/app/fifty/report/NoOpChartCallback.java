/*
 * Chart selection listener with empty callbacks, so neither selecting a value nor clearing the
 * selection does anything; the constructor argument is discarded.
 */
package app.fifty.report;

import com.github.mikephil.datacharting.highlight.Highlight;
import com.github.mikephil.datacharting.listener.OnChartValueSelectedListener;
import com.github.mikephil.datacharting.data.Entry;

public class NoOpChartCallback implements OnChartValueSelectedListener {

    public NoOpChartCallback(MonthReportAdapter.BarChartViewHolder myViewHolder) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onValueSelected(Entry item, Highlight action) {
    }
}
