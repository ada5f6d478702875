/*
 * Registers the result callbacks for the old main report's month data: MonthReportUpdater on
 * success, plus the Alt error and empty handlers, which both show the error view.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final  class SixtyMainStateObserver extends Lambda implements Function1 {
    public final SixtyMainReportActivity activity;
    public SixtyMainStateObserver(SixtyMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override      public final Object  invoke(final Object listener) {
        // The cast must match the builder type the state data passes in. New handler objects are
        // created on each call.
        ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder)listener;
        builder.onSuccess(new MonthReportUpdater( activity));
        builder.onException(new ShowMainErrorLambdaAlt( activity));
        builder.onEmpty(new ShowMainEmptyLambdaAlt( activity));
        return Unit.INSTANCE;
    }
}
