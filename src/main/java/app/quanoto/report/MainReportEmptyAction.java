/*
 * No-argument callback that makes the main report's emptyView visible and returns Unit.
 * MainReportStateObserver registers it for empty results, and MainReportErrorHandler shows the
 * same view on exceptions.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.QuanotoMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainReportEmptyAction extends Lambda implements Function0 {
    public final QuanotoMainReportActivity activity;

    @Override
    public final Object invoke() {
        QuanotoMainReportActivity quanotoMainReportActivity = this.activity;
        quanotoMainReportActivity.getBinding().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public MainReportEmptyAction(QuanotoMainReportActivity quanotoMainReportActivity) {
        super(0);
        this.activity = quanotoMainReportActivity;
    }
}
