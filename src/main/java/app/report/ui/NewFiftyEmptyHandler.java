/*
 * Runs when the new fifty main report request returns no data, making emptyView visible through
 * the screen's getMBinding2 binding. Unlike the month report's empty handler, it prints nothing.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.NewFiftyMainReportActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NewFiftyEmptyHandler extends Lambda implements Function0 {

    public final NewFiftyMainReportActivity activity;

    public NewFiftyEmptyHandler(NewFiftyMainReportActivity newFiftyMainReportActivity) {
        super(0);
        this.activity = newFiftyMainReportActivity;
    }

    @Override
    public Object invoke() {
        NewFiftyMainReportActivity newFiftyMainReportActivity = this.activity;
        newFiftyMainReportActivity.getMBinding2().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
