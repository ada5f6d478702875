package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMonthReportActivity;
import functions.NoArgFunction;
import lambdas.LambdaBase;
import properties.FiftyMainReportActivityKt;
import core.Unit;

/**
 * Empty-result callback for the month report. It prints "onEmpty" and shows the empty view, the
 * same view the exception callback shows.
 */
public final class FiftyMonthEmptyHandler extends LambdaBase implements NoArgFunction {

    public final FiftyMonthReportActivity activity;

    public FiftyMonthEmptyHandler(FiftyMonthReportActivity fiftyMonthReportActivity) {
        super(0);
        this.activity = fiftyMonthReportActivity;
    }

    @Override
    public Object invoke() {
        System.out.println("onEmpty");
        FiftyMonthReportActivity fiftyMonthReportActivity = this.activity;
        FiftyMainReportActivityKt<Object>[] fiftyMainReportActivityKtArr = FiftyMonthReportActivity.propertyDelegates;
        fiftyMonthReportActivity.getBinding().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
