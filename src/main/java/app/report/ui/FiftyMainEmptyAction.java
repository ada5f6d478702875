/*
 * No-argument callback that makes the loading view of a FiftyMainReportActivity visible.
 * FiftyMainStateObserverAlt registers it as the empty-state handler, so an empty result shows the
 * loading layout.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FiftyMainEmptyAction extends Lambda implements Function0 {

    public final FiftyMainReportActivity activity;

    public FiftyMainEmptyAction(FiftyMainReportActivity fiftyMainReportActivity) {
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
