/*
 * Exception callback for the old main report: it ignores the error it receives and only makes the
 * error view visible.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final  class ShowMainErrorLambda extends Lambda implements Function1 {
    public final SixtyMainReportActivity activity;
    public ShowMainErrorLambda(SixtyMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object error) {
        SixtyMainReportActivity it = this.activity;
        // The error object is neither logged nor shown, so the cause of a failure cannot be seen
        // from this callback.
        it.getBinding().errorView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
