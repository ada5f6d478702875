/*
 * Configures the state listener of the single trip report: successful results go to a new
 * SingleReportSuccessHandler and exceptions go to the shared no-op handler.
 */
package app.report.ui3;

import com.data.network.observer.ReportStateLiveData;
import com.report.sixty.SixtySingleReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleReportObserver extends Lambda implements Function1 {
    public final SixtySingleReportActivity activity;
    public SingleReportObserver(SixtySingleReportActivity singleReportActivity) {
        super(1);
        this.activity = singleReportActivity;
    }
    @Override
    public Object invoke(Object obj) {
        ReportStateLiveData.ListenerBuilder state = (ReportStateLiveData.ListenerBuilder) obj;
        Intrinsics.checkNotNullParameter(state, "$this$observeState");
        state.onSuccess(new SingleReportSuccessHandler(this.activity));
        // No onEmpty handler is registered here, so this observer has no reaction to an empty
        // result, and errors leave the screen unchanged.
        state.onException(NoOpErrorHandler2.INSTANCE);
        return Unit.INSTANCE;
    }
}
