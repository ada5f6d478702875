/*
 * Chart value-selection listener whose two callbacks do nothing, so selecting or clearing a value
 * has no effect; the view holder passed in is not kept.
 */
package app.fifty.report;

import com.github.mikephil.datacharting.highlight.Highlight;
import com.github.mikephil.datacharting.listener.OnChartValueSelectedListener;
import com.github.mikephil.datacharting.data.Entry;

public class EmptyChartCallback implements OnChartValueSelectedListener {

    public EmptyChartCallback(MonthReportAdapter.BarChartViewHolder myViewHolder) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onValueSelected(Entry item, Highlight action) {
    }
}
