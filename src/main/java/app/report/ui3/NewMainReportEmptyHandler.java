/*
 * Empty-state callback for NewSixtyMainReportActivity that makes the binding's emptyView visible
 * and returns Unit; it never hides the view.
 */
package app.report.ui3;

import android.view.View;

import com.report.sixty.NewSixtyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewMainReportEmptyHandler extends Lambda implements Function0 {
    public final NewSixtyMainReportActivity activity;

    public NewMainReportEmptyHandler(NewSixtyMainReportActivity newSixtyMainReportActivity) {
        super(0);
        this.activity = newSixtyMainReportActivity;
    }

    @Override // Function0
    public Object invoke() {
        this.activity.getBinding().emptyView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
