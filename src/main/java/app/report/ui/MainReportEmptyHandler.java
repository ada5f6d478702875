/*
 * Empty-data callback registered by MainReportStateObserver through onEmpty. This no-argument
 * function reveals errorLayout in FiftyMainReportActivity's binding when the drive-info state
 * reports no data.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainReportEmptyHandler extends Lambda<Unit> implements Function0<Unit> {
    public final FiftyMainReportActivity activity;

    public MainReportEmptyHandler(FiftyMainReportActivity activity) {
        super(0); // 无参函数
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // 数据为空时显示提示
        activity.getBinding().errorLayout.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
