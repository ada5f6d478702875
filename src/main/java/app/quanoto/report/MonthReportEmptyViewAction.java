/*
 * No-argument callback that MonthReportStateObserver registers for empty month report results. It
 * makes the month report's emptyView visible, returns Unit and leaves all other views as they are.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.QuanotoMonthReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonthReportEmptyViewAction extends Lambda implements Function0 {
    public final QuanotoMonthReportActivity activity;

    @Override
    public final Object invoke() {
        QuanotoMonthReportActivity activity2 = this.activity;
        activity2.getBinding().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public MonthReportEmptyViewAction(QuanotoMonthReportActivity quanotoMonthReportActivity) {
        super(0);
        this.activity = quanotoMonthReportActivity;
    }
}
