/*
 * Empty-data callback registered by MonthTripStateObserver through onEmpty. When the month has no
 * data, it shows FiftyMonthTripActivity's errorLayout, the same view the exception path uses.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMonthTripActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonthTripEmptyHandler extends Lambda<Unit> implements Function0<Unit> {
    public final FiftyMonthTripActivity activity;

    public MonthTripEmptyHandler(FiftyMonthTripActivity activity) {
        super(0); // 不需要参数
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.getBinding().errorLayout.setVisibility(View.VISIBLE); // 显示错误提示
        return Unit.INSTANCE;
    }
}
