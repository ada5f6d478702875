/*
 * Exception callback for the main report request. It ignores the throwable argument and makes
 * emptyView visible, so a failure looks the same on screen as the empty result shown by
 * MainReportEmptyAction.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.QuanotoMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainReportErrorHandler extends Lambda implements Function1 {
    public final QuanotoMainReportActivity activity;

    @Override
    public final Object invoke(Object obj) {
        QuanotoMainReportActivity quanotoMainReportActivity = this.activity;
        quanotoMainReportActivity.getBinding().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public MainReportErrorHandler(QuanotoMainReportActivity quanotoMainReportActivity) {
        super(1);
        this.activity = quanotoMainReportActivity;
    }
}
