package app.report.ui;

import android.view.View;

import checks.ArgChecker;
import com.report.fifty.FiftyMonthReportActivity;
import functions.OneArgFunction;
import lambdas.LambdaBase;
import properties.FiftyMainReportActivityKt;
import core.Unit;

/**
 * Exception callback for the month report request. It prints the message to stdout and shows the
 * empty view. It returns Unit as the function interface requires.
 */
public final class FiftyMonthExceptionHandler extends LambdaBase implements OneArgFunction {

    public final FiftyMonthReportActivity activity;

    public FiftyMonthExceptionHandler(FiftyMonthReportActivity fiftyMonthReportActivity) {
        super(1);
        this.activity = fiftyMonthReportActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ArgChecker.checkNotNullParameter(th, "it");
        System.out.println(ArgChecker.concat("onException", th.getMessage()));
        FiftyMonthReportActivity fiftyMonthReportActivity = this.activity;
        FiftyMainReportActivityKt<Object>[] fiftyMainReportActivityKtArr = FiftyMonthReportActivity.propertyDelegates;
        fiftyMonthReportActivity.getBinding().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
