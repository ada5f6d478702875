/*
 * Sets up the main report screen's report-state listener builder, which arrives as the single
 * argument. Success, exception and empty each get their own callback, and all three are built
 * around the same NewSixtyMainReportActivity. The result is always Unit.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.NewSixtyMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainReportStateObserver3 extends Lambda implements Function1 {
    public final NewSixtyMainReportActivity activity;

    @Override
    public Object invoke(Object o) {
        // The argument must be a ReportStateLiveData.ListenerBuilder, or this cast throws
        // ClassCastException.
        ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) o;
        builder.onSuccess(new NewMainCarImageLoader(this.activity));
        builder.onException(new NewMainReportFailureHandler(this.activity));
        builder.onEmpty(new NewMainReportNoDataHandler(this.activity));
        return Unit.INSTANCE;
    }

    public MainReportStateObserver3(NewSixtyMainReportActivity newSixtyMainReportActivity) {
        super(1);
        this.activity = newSixtyMainReportActivity;
    }
}
