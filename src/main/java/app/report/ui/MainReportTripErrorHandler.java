/*
 * Exception callback for FiftyMainReportActivity that makes errorLayout visible regardless of the
 * Throwable. Its body matches MainReportErrorHandler.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainReportTripErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final FiftyMainReportActivity activity;

    public MainReportTripErrorHandler(FiftyMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // 处理异常，显示错误页面
        Intrinsics.checkNotNullParameter(throwable, "it");
        // Reached for any non-null throwable; the null check above throws first for null and
        // leaves the layout unchanged.
        activity.getBinding().errorLayout.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
