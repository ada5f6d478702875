package app.fifty.report;

import action.ActionHolder;
import callback.PlaceholderCallback;
import event.PickedItemEvent;

/**
 * Both callbacks do nothing, so closing or selecting on the chart has no effect.
 */
public class NoOpChartCallback implements PlaceholderCallback {

    public NoOpChartCallback(MonthReportAdapter.BarChartViewHolder myViewHolder) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onSelect(PickedItemEvent item, ActionHolder action) {
    }
}
