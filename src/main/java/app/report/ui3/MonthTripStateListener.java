/*
 * Configures a ReportStateLiveData listener builder for SixtyMonthTripActivity. A success result
 * goes to MonthTripDaysLoader to decorate the calendar. Exceptions and empty results are passed to
 * the shared no-op singletons, so neither changes the screen.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtyMonthTripActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonthTripStateListener extends Lambda implements Function1 {
    public final SixtyMonthTripActivity activity;

    public MonthTripStateListener(SixtyMonthTripActivity sixtyMonthTripActivity) {
        super(1);
        this.activity = sixtyMonthTripActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((ReportStateLiveData.ListenerBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ReportStateLiveData.ListenerBuilder listenerBuilder) {
        // Receiver of the observeState block; null throws before the three handlers are
        // registered.
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new MonthTripDaysLoader(this.activity));
        listenerBuilder.onException(NoOpErrorHandler.INSTANCE);
        listenerBuilder.onEmpty(NoOpEmptyHandler.INSTANCE);
    }
}
