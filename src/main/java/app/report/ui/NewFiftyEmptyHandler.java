package app.report.ui;

import android.view.View;

import com.report.fifty.NewFiftyMainReportActivity;
import functions.NoArgFunction;
import lambdas.LambdaBase;
import properties.FiftyMainReportActivityKt;
import core.Unit;

/**
 * Empty-result callback for the new fifty screen. Its visible effect is the same as
 * NewFiftyExceptionHandler's: the empty view is shown.
 */
public final class NewFiftyEmptyHandler extends LambdaBase implements NoArgFunction {

    public final NewFiftyMainReportActivity activity;

    public NewFiftyEmptyHandler(NewFiftyMainReportActivity newFiftyMainReportActivity) {
        super(0);
        this.activity = newFiftyMainReportActivity;
    }

    @Override
    public Object invoke() {
        NewFiftyMainReportActivity newFiftyMainReportActivity = this.activity;
        FiftyMainReportActivityKt<Object>[] fiftyMainReportActivityKtArr = NewFiftyMainReportActivity.delegatedProperties;
        newFiftyMainReportActivity.getMBinding2().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
