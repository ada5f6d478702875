/*
 * Empty-data callback for FiftyMainReportActivity that shows errorLayout from the activity's
 * binding. Its effect is the same as MainReportEmptyHandler, which MainReportStateObserver
 * registers.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainReportEmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public final FiftyMainReportActivity activity;

    public MainReportEmptyAction(FiftyMainReportActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // 处理空数据情况，显示空页面
        activity.getBinding().errorLayout.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
