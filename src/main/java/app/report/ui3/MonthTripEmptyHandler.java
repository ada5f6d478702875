/*
 * Empty-state callback for SixtyMonthTripActivity that makes the binding's defaultRl layout
 * visible and returns Unit.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMonthTripActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonthTripEmptyHandler extends Lambda implements Function0 {
    public final SixtyMonthTripActivity activity;

    public MonthTripEmptyHandler(SixtyMonthTripActivity sixtyMonthTripActivity) {
        super(0);
        this.activity = sixtyMonthTripActivity;
    }

    @Override // Function0
    public Object invoke() {
        this.activity.getBinding().defaultRl.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
