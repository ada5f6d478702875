/*
 * Wires the month-trip state listener. MonthDaysLoader decorates the calendar on success, while
 * MonthTripErrorHandler and MonthTripEmptyHandler both show errorLayout. Fresh handlers bound to
 * the same activity are created on each call.
 */
package app.report.ui;

import com.data.network.observer.ReportStateLiveData;
import com.report.fifty.FiftyMonthTripActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonthTripStateObserver extends Lambda<Unit> implements Function1<ReportStateLiveData.ListenerBuilder, Unit> {
    public final FiftyMonthTripActivity activity;

    public MonthTripStateObserver(FiftyMonthTripActivity activity) {
        super(1); // 设置参数数量
        this.activity = activity;
    }

    @Override
    public Unit invoke(ReportStateLiveData.ListenerBuilder listenerBuilder) {
        // A null builder throws here, before any handler is registered.
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");

        listenerBuilder.onSuccess(new MonthDaysLoader(activity));
        listenerBuilder.onException(new MonthTripErrorHandler(activity));
        listenerBuilder.onEmpty(new MonthTripEmptyHandler(activity));

        return Unit.INSTANCE;
    }
}
