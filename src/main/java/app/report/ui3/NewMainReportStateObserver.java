/*
 * Configures a ReportStateLiveData listener builder for NewSixtyMainReportActivity. Success goes
 * to MainInfoUpdater, exceptions to ShowNewMainErrorLambda and empty results to
 * ShowNewMainEmptyLambda. All three are new instances bound to the activity given at construction.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.NewSixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewMainReportStateObserver extends Lambda implements Function1 {
    public final NewSixtyMainReportActivity activity;

    public NewMainReportStateObserver(NewSixtyMainReportActivity newSixtyMainReportActivity) {
        super(1);
        this.activity = newSixtyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((ReportStateLiveData.ListenerBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ReportStateLiveData.ListenerBuilder listenerBuilder) {
        // A null builder throws here, before anything is registered.
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$observeState");
        listenerBuilder.onSuccess(new MainInfoUpdater(this.activity));
        listenerBuilder.onException(new ShowNewMainErrorLambda(this.activity));
        listenerBuilder.onEmpty(new ShowNewMainEmptyLambda(this.activity));
    }
}
