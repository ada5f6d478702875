/*
 * Exception callback that, like FiftyMainEmptyAction, makes the activity's loading view visible.
 * FiftyMainStateObserverAlt registers it, so an error and an empty result look the same on screen.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FiftyMainExceptionAction extends Lambda implements Function1 {

    public final FiftyMainReportActivity activity;

    public FiftyMainExceptionAction(FiftyMainReportActivity fiftyMainReportActivity) {
        super(1);
        this.activity = fiftyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        // The throwable is only null-checked and then ignored. Nothing is logged, and a null
        // argument throws before the view changes.
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        FiftyMainReportActivity fiftyMainReportActivity = this.activity;
        fiftyMainReportActivity.getBinding().includeLoading.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
