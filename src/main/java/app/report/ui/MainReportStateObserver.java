/*
 * Builds the listener set for FiftyMainReportActivity's drive-info state. CarImageLoader handles
 * success, MainReportErrorHandler handles exceptions and MainReportEmptyHandler handles empty
 * data. New handler instances are created on every call, each holding the same activity.
 */
package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainReportStateObserver extends Lambda<Unit> implements Function1<ReportStateLiveData.ListenerBuilder, Unit> {
    public final FiftyMainReportActivity activity;

    public MainReportStateObserver(FiftyMainReportActivity activity) {
        super(1); // 设置参数数量
        this.activity = activity;
    }

    @Override
    public Unit invoke(ReportStateLiveData.ListenerBuilder listenerBuilder) {
        // A null builder throws here, before any handler is registered.
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");

        // 成功回调
        listenerBuilder.onSuccess(new CarImageLoader(activity));

        // 异常回调
        listenerBuilder.onException(new MainReportErrorHandler(activity));

        // 空数据回调
        listenerBuilder.onEmpty(new MainReportEmptyHandler(activity));

        return Unit.INSTANCE;
    }
}
