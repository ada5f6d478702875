/*
 * Exception callback registered by MonthTripStateObserver through onException. It shows
 * FiftyMonthTripActivity's errorLayout and discards the Throwable, so the cause is neither logged
 * nor shown.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMonthTripActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonthTripErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final FiftyMonthTripActivity activity;

    public MonthTripErrorHandler(FiftyMonthTripActivity activity) {
        super(1); // 接收一个参数
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // A null throwable throws here, before the layout changes.
        Intrinsics.checkNotNullParameter(throwable, "it");
        activity.getBinding().errorLayout.setVisibility(View.VISIBLE); // 显示错误提示
        return Unit.INSTANCE;
    }
}
