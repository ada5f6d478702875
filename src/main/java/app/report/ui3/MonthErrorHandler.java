/*
 * Callback for a failed month report load, registered by MonthReportObserver, that shows the same
 * defaultRl view as the empty case.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMonthReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonthErrorHandler extends Lambda implements Function1 {
    public final SixtyMonthReportActivity activity;
    public MonthErrorHandler(SixtyMonthReportActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object obj) {
        // The Throwable is only checked for null and otherwise ignored, so every error gets the
        // same view.
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        SixtyMonthReportActivity activity = this.activity;
        activity.getReportBinding().defaultRl.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
