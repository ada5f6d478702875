package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.NewQuanotoMainReportActivity;

import app.checks.ArgChecker;
import app.functions.OneArgFunction;
import app.lambda.LambdaBase;
import app.lang.VoidResult;

/**
 * Registers the success, exception and empty handlers on the state builder, each bound to the same
 * activity.
 */
public final class ReportStateObserver extends LambdaBase implements OneArgFunction {
    public final NewQuanotoMainReportActivity activity;

    public ReportStateObserver(NewQuanotoMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object listenerBuilder) {
        ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) listenerBuilder;
        ArgChecker.checkNotNullParameter(builder, "$this$observeState");
        builder.onSuccess(new ReportSuccessAction(this.activity));
        builder.onException(new ReportExceptionAction(this.activity));
        builder.onEmpty(new ReportEmptyAction(this.activity));
        // Observers produce no value, so this returns the shared unit result.
        return VoidResult.INSTANCE;
    }
}
