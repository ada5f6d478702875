package app.report.ui2;

/**
 * Both callbacks do nothing, and the section argument is not kept.
 */
public class StubCallbacksD implements callback.ResultCallback {

    public StubCallbacksD(ShareReportPage.ChartSection reportEl) {
    }

    @Override public void onStart() {}
    @Override public void onResult(event.PickedItemEvent picked, action.ActionHolder stripLabel) {}
}
