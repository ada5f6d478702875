/*
 * Runs when the new fifty main report request fails: it checks that the Throwable is not null,
 * then shows emptyView exactly as the empty case does. The error itself is neither printed nor
 * passed on.
 */
package app.report.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.report.fifty.NewFiftyMainReportActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NewFiftyExceptionHandler extends Lambda implements Function1 {

    public final NewFiftyMainReportActivity activity;

    public NewFiftyExceptionHandler(NewFiftyMainReportActivity newFiftyMainReportActivity) {
        super(1);
        this.activity = newFiftyMainReportActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        NewFiftyMainReportActivity newFiftyMainReportActivity = this.activity;
        newFiftyMainReportActivity.getMBinding2().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
