/*
 * Empty-result callback for the new main report screen. It makes that screen's error view visible
 * through its own binding, not the old report's.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.NewSixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final  class ShowNewMainEmptyLambda extends Lambda implements Function0 {
    public final NewSixtyMainReportActivity activity;
    public ShowNewMainEmptyLambda(NewSixtyMainReportActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        NewSixtyMainReportActivity it = this.activity ;
        // No argument is taken, which matches the Function0 slot used for empty results.
        it.getBinding().errorView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
