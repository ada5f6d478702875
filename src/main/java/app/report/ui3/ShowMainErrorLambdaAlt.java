/*
 * Exception callback registered by SixtyMainStateObserver: it discards the error argument and
 * makes the old main report's error view visible.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final  class ShowMainErrorLambdaAlt extends Lambda implements Function1 {
    public final SixtyMainReportActivity activity;
    public ShowMainErrorLambdaAlt(SixtyMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object error) {
        SixtyMainReportActivity it = activity;
        // Same effect as ShowMainErrorLambda, but a separate class, so each observer's handler can
        // be changed without touching the other.
        it.getBinding().errorView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
