/*
 * Runs when the fifty month report request reports no data: it prints onEmpty to standard output
 * and makes the screen's emptyView visible. Nothing here hides emptyView again, so it stays shown
 * until other code changes it.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMonthReportActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FiftyMonthEmptyHandler extends Lambda implements Function0 {

    public final FiftyMonthReportActivity activity;

    public FiftyMonthEmptyHandler(FiftyMonthReportActivity fiftyMonthReportActivity) {
        super(0);
        this.activity = fiftyMonthReportActivity;
    }

    @Override
    public Object invoke() {
        System.out.println("onEmpty");
        FiftyMonthReportActivity fiftyMonthReportActivity = this.activity;
        fiftyMonthReportActivity.getBinding().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
