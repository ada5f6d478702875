/*
 * Receives the result of rendering the single trip report for sharing and handles it on the UI
 * thread: failure posts ReportUiRunnable with code 6, success posts ReportShareRunnable with the
 * path and code 8.
 */
package app.report.ui3;

import com.report.sixty.SixtySingleReportActivity;

import app.lordevo.SingleReportView;
import app.report.ui.ReportShareRunnable;
import app.report.ui.ReportUiRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class SingleShareCallback implements SingleReportView.ShareCallback {
    public final SixtySingleReportActivity activity;

    public SingleShareCallback(SixtySingleReportActivity singleReportActivity) {
        this.activity = singleReportActivity;
    }

    @Override
    public void onFailure() {
        SixtySingleReportActivity singleReportActivity = this.activity;
        singleReportActivity.runOnUiThread(new ReportUiRunnable(singleReportActivity, 6));
    }

    @Override
    public void onSuccess(String str) {
        // path must be non-null; these codes differ from the month screen's 5 and 6.
        Intrinsics.checkNotNullParameter(str, "path");
        SixtySingleReportActivity singleReportActivity = this.activity;
        singleReportActivity.runOnUiThread(new ReportShareRunnable(singleReportActivity, str, 8));
    }
}
