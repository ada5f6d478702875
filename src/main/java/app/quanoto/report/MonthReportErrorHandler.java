/*
 * Kotlin Function1 used as an error callback on the month report screen. When invoked with a
 * Throwable, it makes the activity's empty view visible and returns Unit.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.QuanotoMonthReportActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class MonthReportErrorHandler extends Lambda implements Function1 {
    public final QuanotoMonthReportActivity activity;

    @Override
    public Object invoke(Object th) {
        // The argument is cast to Throwable and null-checked, but is not otherwise used.
        Intrinsics.checkNotNullParameter((Throwable) th, "it");
        QuanotoMonthReportActivity activity = this.activity;
        activity.getBinding().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public MonthReportErrorHandler(QuanotoMonthReportActivity quanotoMonthReportActivity) {
        super(1);
        this.activity = quanotoMonthReportActivity;
    }
}
