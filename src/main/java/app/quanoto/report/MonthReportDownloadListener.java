/*
 * Forwards LordeVoView results for QuanotoMonthReportActivity onto the UI thread. A failure posts
 * ReportUiRunnable with action code 3, and a success posts ReportShareRunnable with the returned
 * string and code 3.
 */
package app.quanoto.report;

import app.report.ui.ReportShareRunnable;
import app.report.ui.ReportUiRunnable;
import app.sharepicture.LordeVoView;

import com.report.quanoto.QuanotoMonthReportActivity;

public final class MonthReportDownloadListener implements LordeVoView.LordeVoListener {
    public final QuanotoMonthReportActivity activity;

    public MonthReportDownloadListener(QuanotoMonthReportActivity quanotoMonthReportActivity) {
        this.activity = quanotoMonthReportActivity;
    }

    @Override
    public final void onFailed() {
        QuanotoMonthReportActivity quanotoMonthReportActivity = this.activity;
        // runOnUiThread runs the runnable at once when already on the UI thread and otherwise
        // queues it there.
        quanotoMonthReportActivity.runOnUiThread(new ReportUiRunnable(quanotoMonthReportActivity, 3));
    }

    @Override
    public final void onSuccess(String str) {
        QuanotoMonthReportActivity quanotoMonthReportActivity = this.activity;
        quanotoMonthReportActivity.runOnUiThread(new ReportShareRunnable(quanotoMonthReportActivity, str, 3));
    }
}
