/*
 * Exception callback registered by MainReportStateObserver through onException. For any non-null
 * Throwable it reveals FiftyMainReportActivity's errorLayout, the same view the empty-data path
 * shows.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainReportErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final FiftyMainReportActivity activity;

    public MainReportErrorHandler(FiftyMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // 默认的错误处理逻辑（如显示错误提示）
        Intrinsics.checkNotNullParameter(throwable, "it");
        // Runs only after the null check above passes; the Throwable itself is not logged or
        // shown.
        activity.getBinding().errorLayout.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
