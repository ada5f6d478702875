package app.quanoto.report;

import android.view.View;

import com.report.quanoto.QuanotoMonthReportActivity;

import app.checks.ArgChecker;
import app.functions.OneArgFunction;
import app.lambda.LambdaBase;
import app.lang.VoidResult;
import app.reflect.FiftyMainReportActivityKt;

/**
 * Shows the error view when loading the month report fails. The throwable itself is not used.
 */
public final class MonthReportErrorHandler extends LambdaBase implements OneArgFunction {
    public final QuanotoMonthReportActivity activity;

    @Override
    public Object invoke(Object th) {
        // Any argument that is not a Throwable fails this cast with ClassCastException.
        ArgChecker.checkNotNullParameter((Throwable) th, "it");
        QuanotoMonthReportActivity activity = this.activity;
        FiftyMainReportActivityKt<Object>[] fiftyMainReportActivityKtArr = QuanotoMonthReportActivity.delegates;
        activity.getBinding().errorView.setVisibility(View.VISIBLE);
        return VoidResult.INSTANCE;
    }

    public MonthReportErrorHandler(QuanotoMonthReportActivity quanotoMonthReportActivity) {
        super(1);
        this.activity = quanotoMonthReportActivity;
    }
}
