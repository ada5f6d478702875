package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMonthReportActivity;

public final class ReportExceptionHandler extends g6.i_2 implements f6.l_2 {
    public final SixtyMonthReportActivity activity;

    /**
     * Any failure shows the empty view after logging the message. The rest of the screen is left
     * as it is.
     */
    @Override
    public Object invoke(Object o) {
        Throwable it2 = (Throwable) o;
        System.out.println(a4.f_2.Z("onException", it2.getMessage()));
        l6.f_2<Object>[] delegatedProperties = SixtyMonthReportActivity.delegatedProperties;
        activity.getReportBinding().emptyView.setVisibility(View.VISIBLE);
        return w5.i_2.a;
    }

    public ReportExceptionHandler(SixtyMonthReportActivity activity) {
        super(1);
        this.activity = activity;
    }
}
