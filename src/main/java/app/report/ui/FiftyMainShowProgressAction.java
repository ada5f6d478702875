package app.report.ui;

import com.report.fifty.FiftyMainReportActivity;

/**
 * Callback with no arguments that shows the loading view of the main report screen.
 * setVisibility(0) is View.VISIBLE.
 */
public final class FiftyMainShowProgressAction extends g6.i_2 implements f6.a_2 {

    public final FiftyMainReportActivity activity;

    public FiftyMainShowProgressAction(FiftyMainReportActivity fiftyMainReportActivity) {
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
