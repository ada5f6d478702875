/*
 * Runs when the fifty month report request fails: it writes the error message to standard output
 * and then shows the same emptyView used for the no-data case, so there is no separate error view.
 */
package app.report.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.report.fifty.FiftyMonthReportActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FiftyMonthExceptionHandler extends Lambda implements Function1 {

    public final FiftyMonthReportActivity activity;

    public FiftyMonthExceptionHandler(FiftyMonthReportActivity fiftyMonthReportActivity) {
        super(1);
        this.activity = fiftyMonthReportActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        // stringPlus joins without a separator, so a message of timeout prints as
        // onExceptiontimeout and a null message prints as onExceptionnull.
        System.out.println(Intrinsics.stringPlus("onException", th.getMessage()));
        FiftyMonthReportActivity fiftyMonthReportActivity = this.activity;
        fiftyMonthReportActivity.getBinding().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
