/*
 * Exception callback for the new main report's info request, registered by MainInfoStateObserver
 * through onException. It ignores the Throwable's contents and only reveals errorLayout in the
 * activity's second binding.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.NewFiftyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainInfoErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final NewFiftyMainReportActivity activity; // 捕获外部类的引用

    public MainInfoErrorHandler(NewFiftyMainReportActivity activity) {
        super(1); // 设置参数数量
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // A null throwable throws here, before the layout is touched.
        Intrinsics.checkNotNullParameter(throwable, "it");
        activity.getMBinding2().errorLayout.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
