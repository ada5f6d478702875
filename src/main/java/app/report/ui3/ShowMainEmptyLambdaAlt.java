/*
 * Empty-result callback registered by SixtyMainStateObserver. It makes the old main report's error
 * view visible, so an empty month looks the same as a failed load.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final  class ShowMainEmptyLambdaAlt extends Lambda implements Function0 {
    public final SixtyMainReportActivity activity;
    public ShowMainEmptyLambdaAlt(SixtyMainReportActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override          public final Object invoke() {
        SixtyMainReportActivity it = activity;
        // Returns Unit so it fits the Function0 shape that the listener builder's onEmpty slot
        // takes.
        it.getBinding().errorView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
