package app.report.ui;

import com.report.fifty.FiftyMainReportActivity;

/**
 * Error callback of the main report screen. It shows the loading view rather than an error
 * message; 0 is View.VISIBLE.
 */
public final class FiftyMainExceptionAction extends g6.i_2 implements f6.l_2 {

    public final FiftyMainReportActivity activity;

    public FiftyMainExceptionAction(FiftyMainReportActivity fiftyMainReportActivity) {
        super(1);
        this.activity = fiftyMainReportActivity;
    }

    @Override // f6.l_2
    public Object invoke(Object obj) {
        a4.f_2.v((Throwable) obj, "it");
        FiftyMainReportActivity fiftyMainReportActivity = this.activity;
        fiftyMainReportActivity.getBinding().includeLoading.setVisibility(0);
        return w5.i_2.a;
    }
}
