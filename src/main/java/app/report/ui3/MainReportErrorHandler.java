/*
 * Exception callback for SixtyMainReportActivity that reveals the same emptyView used for the
 * empty case, so a failed load and an empty result look the same on screen.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.SixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainReportErrorHandler extends Lambda implements Function1 {
    public final SixtyMainReportActivity activity;

    public MainReportErrorHandler(SixtyMainReportActivity sixtyMainReportActivity) {
        super(1);
        this.activity = sixtyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // The bridge above casts the argument to Throwable; a null value fails this check before
        // the view is touched.
        Intrinsics.checkNotNullParameter(th, "it");
        this.activity.getBinding().emptyView.setVisibility(View.VISIBLE);
    }
}
