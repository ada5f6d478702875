/*
 * Configures the state listener of the month report by registering MonthReportDataLoader for
 * success, MonthErrorHandler for exceptions and MonthEmptyHandler for empty results.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtyMonthReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonthReportObserver extends Lambda implements Function1 {
    public final SixtyMonthReportActivity activity;
    public MonthReportObserver(SixtyMonthReportActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder state = (ReportStateLiveData.ListenerBuilder) obj;
        Intrinsics.checkNotNullParameter(state, "$this$observeState");
        SixtyMonthReportActivity activity = this.activity;
        // Each call builds fresh handler instances bound to the same activity; errors and empty
        // results both end with defaultRl shown.
        state.onSuccess(new MonthReportDataLoader(activity));
        state.onException(new MonthErrorHandler(activity));
        state.onEmpty(new MonthEmptyHandler(activity));
        return Unit.INSTANCE;
    }
}
