package app.report.ui;

import com.report.fifty.FiftyMainReportActivity;

/**
 * Empty-result callback of the main report screen. It shows the loading view, as the progress and
 * error callbacks do.
 */
public final class FiftyMainEmptyAction extends g6.i_2 implements f6.a_2 {

    public final FiftyMainReportActivity activity;

    public FiftyMainEmptyAction(FiftyMainReportActivity fiftyMainReportActivity) {
        super(0);
        this.activity = fiftyMainReportActivity;
    }

    @Override // f6.a_2
    public Object invoke() {
        FiftyMainReportActivity fiftyMainReportActivity = this.activity;
        fiftyMainReportActivity.getBinding().includeLoading.setVisibility(0);
        return w5.i_2.a;
    }
}
