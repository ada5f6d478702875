package app.fifty.report;

import action.ActionHolder;
import callback.PlaceholderCallback;
import event.PickedItemEvent;

/**
 * Close and select events are both ignored; nothing is stored or forwarded.
 */
public class EmptyChartCallback implements PlaceholderCallback {

    public EmptyChartCallback(MonthReportAdapter.BarChartViewHolder myViewHolder) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onSelect(PickedItemEvent item, ActionHolder action) {
    }
}
