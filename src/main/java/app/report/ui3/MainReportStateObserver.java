/*
 * Registers three result callbacks for the old main report's state data, each bound to the same
 * activity: SixtyMainInfoHandler on success, ShowMainErrorLambda on an exception and
 * ShowMainEmptyLambda on an empty result.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainReportStateObserver extends Lambda implements Function1 {
    public final SixtyMainReportActivity activity;

    public MainReportStateObserver(SixtyMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(  Object listener) {
        // The argument must be the listener builder. Each call creates new handler objects.
        ReportStateLiveData.ListenerBuilder builder = ( ReportStateLiveData.ListenerBuilder)listener;

        builder.onSuccess(new SixtyMainInfoHandler(this.activity));
        builder.onException(new ShowMainErrorLambda(this.activity));
        builder.onEmpty(new ShowMainEmptyLambda(this.activity));
        return Unit.INSTANCE;
    }
}
