/*
 * Empty-result callback for the monthly report screen. It logs onEmpty to standard output and
 * makes the activity's defaultRl view visible; nothing shown here hides it again.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMonthReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportEmptyHandler extends Lambda implements Function0 {
    public final SixtyMonthReportActivity activity;

    @Override
    public Object invoke() {
        System.out.println("onEmpty");
        activity.getReportBinding().defaultRl.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public ReportEmptyHandler(SixtyMonthReportActivity activity) {
        super(0);
        this.activity = activity;
    }
}
