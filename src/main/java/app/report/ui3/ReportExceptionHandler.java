/*
 * Failure callback for the monthly report screen. Like the empty case, it logs the throwable's
 * message and makes the activity's defaultRl view visible.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMonthReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportExceptionHandler extends Lambda implements Function1 {
    public final SixtyMonthReportActivity activity;

    @Override
    public Object invoke(Object o) {
        Throwable it2 = (Throwable) o;
        // Kotlin's stringPlus turns a null message into the text null instead of failing.
        System.out.println(Intrinsics.stringPlus("onException", it2.getMessage()));
        activity.getReportBinding().defaultRl.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public ReportExceptionHandler(SixtyMonthReportActivity activity) {
        super(1);
        this.activity = activity;
    }
}
