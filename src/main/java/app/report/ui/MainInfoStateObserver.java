/*
 * Configures the state listener for the new main report's info request. Each call registers a
 * fresh success handler, exception handler and empty handler, all bound to the same activity.
 * MainInfoSuccessHandler fills the page, while both failure paths only show errorLayout.
 */
package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.NewFiftyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainInfoStateObserver extends Lambda<Unit> implements Function1<ReportStateLiveData.ListenerBuilder, Unit> {
    public final NewFiftyMainReportActivity activity; // 捕获外部类的引用

    public MainInfoStateObserver(NewFiftyMainReportActivity activity) {
        super(1); // 设置参数数量
        this.activity = activity;
    }

    @Override
    public Unit invoke(ReportStateLiveData.ListenerBuilder listenerBuilder) {
        // The check name marks this parameter as the receiver of an observeState builder block; a
        // null builder throws before any handler is registered.
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");

        listenerBuilder.onSuccess(new MainInfoSuccessHandler(activity));

        listenerBuilder.onException(new MainInfoErrorHandler(activity));

        listenerBuilder.onEmpty(new MainInfoEmptyHandler(activity));

        return Unit.INSTANCE;
    }
}
