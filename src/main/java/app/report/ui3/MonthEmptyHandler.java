/*
 * Callback for an empty month report result that makes the activity's defaultRl view visible and
 * returns Unit, as a no-argument Kotlin function object that MonthReportObserver registers.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMonthReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonthEmptyHandler extends Lambda implements Function0 {
    public final SixtyMonthReportActivity activity;
    public MonthEmptyHandler(SixtyMonthReportActivity activity) {
        super(0);
        this.activity = activity;
    }
    @Override
    public Object invoke() {
        SixtyMonthReportActivity activity = this.activity;
        activity.getReportBinding().defaultRl.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
