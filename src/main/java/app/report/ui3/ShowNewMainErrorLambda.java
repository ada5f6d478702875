/*
 * Exception callback for the new main report screen: it ignores the received error and makes the
 * screen's error view visible.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.NewSixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final  class ShowNewMainErrorLambda extends Lambda implements Function1 {
    public final NewSixtyMainReportActivity activity;
    public ShowNewMainErrorLambda(NewSixtyMainReportActivity activity) {

        super(1);
        this.activity = activity;

    }

    @Override
    public final Object invoke(final  Object  error) {
        NewSixtyMainReportActivity it = this.activity ;
        // Because the error is dropped, every kind of failure produces the same view.
        it.getBinding().errorView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
