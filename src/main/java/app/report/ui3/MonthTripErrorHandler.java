/*
 * Exception callback for SixtyMonthTripActivity that shows the binding's defaultRl layout, the
 * same one shown for an empty result; the throwable's details are not used.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMonthTripActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonthTripErrorHandler extends Lambda implements Function1 {
    public final SixtyMonthTripActivity activity;

    public MonthTripErrorHandler(SixtyMonthTripActivity sixtyMonthTripActivity) {
        super(1);
        this.activity = sixtyMonthTripActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // A null throwable fails this check, so defaultRl is not shown in that case.
        Intrinsics.checkNotNullParameter(th, "it");
        this.activity.getBinding().defaultRl.setVisibility(View.VISIBLE);
    }
}
