/*
 * Share-image callback for the single report. Both results are posted to the UI thread through
 * ReportUiRunnable and ReportShareRunnable with code 2, the branch that casts the target to
 * FiftySingleReportActivity.
 */
package app.report.ui;

import com.report.fifty.FiftySingleReportActivity;
import lordevo.SingleReportShareView;

public final class FiftySingleShareCallback implements SingleReportShareView.SingleShareCallback {
   public final FiftySingleReportActivity activity;

   public FiftySingleShareCallback(FiftySingleReportActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailed() {
      this.activity.runOnUiThread(new ReportUiRunnable(this.activity, 2));
   }

   @Override
   public void onSucceeded(String path) {
      this.activity.runOnUiThread(new ReportShareRunnable(this.activity, path, 2));
   }
}
