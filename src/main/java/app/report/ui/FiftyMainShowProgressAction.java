package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback with no arguments that shows the loading view of the main report screen.
 * setVisibility(View.VISIBLE) is View.VISIBLE.
 */
public final class FiftyMainShowProgressAction extends Lambda implements Function0 {

    public final FiftyMainReportActivity activity;

    public FiftyMainShowProgressAction(FiftyMainReportActivity fiftyMainReportActivity) {
        super(0);
        this.activity = fiftyMainReportActivity;
    }

    @Override // Function0
    public Object invoke() {
        FiftyMainReportActivity fiftyMainReportActivity = this.activity;
        fiftyMainReportActivity.getBinding().includeLoading.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
