/*
 * Empty-result callback for the old main report: it takes no argument and only makes the error
 * view visible.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final  class ShowMainEmptyLambda extends Lambda implements Function0 {
    public final SixtyMainReportActivity activity;
    public ShowMainEmptyLambda(SixtyMainReportActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SixtyMainReportActivity it = this.activity;
        // This only turns visibility on; nothing here hides the error view again after a later
        // success.
        it.getBinding().errorView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
