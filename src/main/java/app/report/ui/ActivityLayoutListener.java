/*
 * Refreshes the refreshView of a report screen's binding each time that screen's view tree reports
 * a global layout pass. One listener class serves three activity types: the constructor stores the
 * activity and a kind code, and onGlobalLayout casts the stored activity back to the type that
 * kind selects before calling getBinding().
 */
package app.report.ui;

import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;
import com.report.base.BaseActivity;
import com.report.fifty.FiftyMainReportActivity;
import com.report.quanoto.QuanotoMainReportActivity;
import com.report.sixty.SixtyMainReportActivity;

/**
 * Global-layout callback that calls refreshView.refresh() on one of three report screens. kind 0
 * is fifty, 1 is quanoto, and any other value is sixty.
 */
public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Held as Object so one field can carry any of the three activity types; the matching cast
     * happens in onGlobalLayout.
     */
    public final Object activity;

    public final int kind;

    public ActivityLayoutListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onGlobalLayout() {
        // A kind that does not match the stored activity's type fails with ClassCastException
        // here, at layout time, not at construction.
        switch (this.kind) {
            case 0:
                FiftyMainReportActivity fiftyMainReportActivity = (FiftyMainReportActivity) this.activity;
                Intrinsics.checkNotNullParameter(fiftyMainReportActivity, "this$0");
                fiftyMainReportActivity.getBinding().refreshView.refresh();
                return;
            case 1:
                QuanotoMainReportActivity quanotoMainReportActivity = (QuanotoMainReportActivity) this.activity;
                Intrinsics.checkNotNullParameter(quanotoMainReportActivity, "this$0");
                quanotoMainReportActivity.getBinding().refreshView.refresh();
                return;
            default:
                SixtyMainReportActivity sixtyMainReportActivity = (SixtyMainReportActivity) this.activity;
                Intrinsics.checkNotNullParameter(sixtyMainReportActivity, "this$0");
                sixtyMainReportActivity.getBinding().refreshView.refresh();
                return;
        }
    }
}
