/*
 * Empty-result callback for the new main report's info request, registered by
 * MainInfoStateObserver through onEmpty. When no data arrives, it makes errorLayout in the
 * activity's second binding visible.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.NewFiftyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainInfoEmptyHandler extends Lambda<Unit> implements Function0<Unit> {
    public final NewFiftyMainReportActivity activity; // 捕获外部类的引用

    public MainInfoEmptyHandler(NewFiftyMainReportActivity activity) {
        super(0); // 无参数的函数
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.getMBinding2().errorLayout.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
