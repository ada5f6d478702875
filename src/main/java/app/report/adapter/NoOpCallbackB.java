package app.report.adapter;

import action.ActionHolder;
import callback.EventCallback;
import event.PickedItemEvent;

/**
 * Does nothing for either event. The holder passed in is ignored.
 */
public class NoOpCallbackB implements EventCallback {
    public NoOpCallbackB(MonthReportAdapter.MileageChartViewHolder holder) {
        super();
    }

    @Override
    public void onStart() {
        /**
         * EMPTY
         */
    }

    @Override
    public void onEvent(PickedItemEvent t, ActionHolder action) {
        /**
         * EMPTY
         */
    }
}
