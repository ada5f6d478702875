/*
 * Share-image callback for the month report. Both failure and success are posted to the UI thread,
 * as ReportUiRunnable and ReportShareRunnable with code 0, which selects their
 * FiftyMonthReportActivity branch.
 */
package app.report.ui;

import com.report.fifty.FiftyMonthReportActivity;
import lordevo.MonthShareView;

public final class FiftyMonthShareCallback implements MonthShareView.MonthShareCallback {
   public final FiftyMonthReportActivity activity;

   public FiftyMonthShareCallback(FiftyMonthReportActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailed() {
      this.activity.runOnUiThread(new ReportUiRunnable(this.activity, 0));
   }

   @Override
   public void onSucceeded(String path) {
      this.activity.runOnUiThread(new ReportShareRunnable(this.activity, path, 0));
   }
}
