package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMonthReportActivity;

public final class ReportEmptyHandler extends g6.i_2 implements f6.a_2 {
    public final SixtyMonthReportActivity activity;

    /**
     * An empty result shows the same empty view as a failure, so the two look alike on screen.
     */
    @Override
    public Object invoke() {
        System.out.println("onEmpty");
        l6.f_2<Object>[] delegatedProperties = SixtyMonthReportActivity.delegatedProperties;
        activity.getReportBinding().emptyView.setVisibility(View.VISIBLE);
        return w5.i_2.a;
    }

    public ReportEmptyHandler(SixtyMonthReportActivity activity) {
        super(0);
        this.activity = activity;
    }
}
