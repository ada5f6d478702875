/*
 * Receives the result of rendering the month report for sharing and moves it onto the UI thread:
 * failure posts ReportUiRunnable with code 5, success posts ReportShareRunnable with the produced
 * path and code 6.
 */
package app.report.ui3;

import com.report.sixty.SixtyMonthReportActivity;

import app.lordevo.DrawLordeVoView;
import app.report.ui.ReportShareRunnable;
import app.report.ui.ReportUiRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class MonthShareCallback implements DrawLordeVoView.LordeVoListener {
    public final SixtyMonthReportActivity activity;
    public MonthShareCallback(SixtyMonthReportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure() {
        SixtyMonthReportActivity activity = this.activity;
        activity.runOnUiThread(new ReportUiRunnable(activity, 5));
    }
    @Override
    public void onSuccess(String str) {
        // path must be non-null; it is passed unchanged to the runnable.
        Intrinsics.checkNotNullParameter(str, "path");
        SixtyMonthReportActivity activity = this.activity;
        activity.runOnUiThread(new ReportShareRunnable(activity, str, 6));
    }
}
