package app.report.ui;

import android.view.View;

import checks.ArgChecker;
import com.report.fifty.NewFiftyMainReportActivity;
import functions.OneArgFunction;
import lambdas.LambdaBase;
import properties.FiftyMainReportActivityKt;
import core.Unit;

/**
 * Exception callback for the new fifty screen. It only shows the empty view. The throwable is
 * null-checked but neither logged nor inspected.
 */
public final class NewFiftyExceptionHandler extends LambdaBase implements OneArgFunction {

    public final NewFiftyMainReportActivity activity;

    public NewFiftyExceptionHandler(NewFiftyMainReportActivity newFiftyMainReportActivity) {
        super(1);
        this.activity = newFiftyMainReportActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ArgChecker.checkNotNullParameter((Throwable) obj, "it");
        NewFiftyMainReportActivity newFiftyMainReportActivity = this.activity;
        FiftyMainReportActivityKt<Object>[] fiftyMainReportActivityKtArr = NewFiftyMainReportActivity.delegatedProperties;
        newFiftyMainReportActivity.getMBinding2().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
