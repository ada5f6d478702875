/*
 * Chart value-selection listener whose two callbacks are empty, so selecting a value or clearing
 * the selection runs no code of the app's own.
 */
package app.report.adapter;

import com.github.mikephil.datacharting.highlight.Highlight;
import com.github.mikephil.datacharting.listener.OnChartValueSelectedListener;
import com.github.mikephil.datacharting.data.Entry;

public class NoOpCallbackB implements OnChartValueSelectedListener {
    public NoOpCallbackB(MonthReportAdapter.MileageChartViewHolder holder) {
        super();
    }

    @Override
    public void onNothingSelected() {
        /**
         * EMPTY
         */
    }

    @Override
    public void onValueSelected(Entry t, Highlight action) {
        /**
         * EMPTY
         */
    }
}
