/*
 * Relays QuanotoSingleView outcomes for QuanotoSingleReportActivity to the UI thread. A failure
 * posts ReportUiRunnable with code 4, and a success posts ReportShareRunnable with the result
 * string and code 5.
 */
package app.quanoto.report;

import app.report.ui.ReportShareRunnable;
import app.report.ui.ReportUiRunnable;
import app.sharepicture.QuanotoSingleView;

import com.report.quanoto.QuanotoSingleReportActivity;

public final class SingleReportDownloadListener implements QuanotoSingleView.QuanotoSingleListener {
    public final QuanotoSingleReportActivity activity;

    public SingleReportDownloadListener(QuanotoSingleReportActivity quanotoSingleReportActivity) {
        this.activity = quanotoSingleReportActivity;
    }

    @Override
    public final void onFailed() {
        QuanotoSingleReportActivity quanotoSingleReportActivity = this.activity;
        quanotoSingleReportActivity.runOnUiThread(new ReportUiRunnable(quanotoSingleReportActivity, 4));
    }

    @Override
    public final void onSuccess(String str) {
        QuanotoSingleReportActivity quanotoSingleReportActivity = this.activity;
        // The success code 5 differs from the failure code 4, and the string is passed to
        // ReportShareRunnable unchanged.
        quanotoSingleReportActivity.runOnUiThread(new ReportShareRunnable(quanotoSingleReportActivity, str, 5));
    }
}
