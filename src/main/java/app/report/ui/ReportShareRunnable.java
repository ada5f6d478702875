package app.report.ui;

import app.quanoto.report.ShareImageFragment;
import app.report.ui3.ShareDialogFragment;
import com.report.base.BaseActivity;
import com.report.fifty.FiftyMonthReportActivity;
import com.report.fifty.FiftyMonthTripActivity;
import com.report.fifty.FiftySingleReportActivity;
import com.report.quanoto.QuanotoMonthReportActivity;
import com.report.quanoto.QuanotoMonthTripActivity;
import com.report.quanoto.QuanotoSingleReportActivity;
import com.report.sixty.SixtyMonthReportActivity;
import com.report.sixty.SixtyMonthTripActivity;
import com.report.sixty.SixtySingleReportActivity;

/**
 * Runs a share or date update on the UI thread. The type code sets both the cast of target and the
 * expected argument type.
 */
public final class ReportShareRunnable implements Runnable {
   public final Object argument;
   public final Object target;
   public final int type;

   public ReportShareRunnable(BaseActivity activity, Object argument, int type) {
      this.type = type;
      this.target = activity;
      this.argument = argument;
   }

   @Override
   public final void run() {
      // Share codes (0, 2, 3, 5, 6 and default) need a String image path. Trip codes (1, 4 and 7)
      // need a g6.o_2 whose field a is text.
      switch (this.type) {
      case 0: {
         FiftyMonthReportActivity activity = (FiftyMonthReportActivity) this.target;
         String path = (String) this.argument;
         // The loading view is hidden (8 is View.GONE) before the dialog appears.
         activity.getBinding().loadingView.setVisibility(8);
         FiftyShareDialogFragment dialog = new FiftyShareDialogFragment();
         // d(false) is called before e() shows the dialog under the tag "First". The image path is
         // set last.
         dialog.d(false);
         dialog.e(activity.getSupportFragmentManager(), "First");
         dialog.setImagePath(path);
         return;
      }
      case 1: {
         FiftyMonthTripActivity activity = (FiftyMonthTripActivity) this.target;
         g6.o_2 showDay = (g6.o_2) this.argument;
         // showDay.a is cast to CharSequence, so a value of another type throws
         // ClassCastException.
         activity.getBinding().tvDate.setText((CharSequence) showDay.a);
         return;
      }
      case 2: {
         FiftySingleReportActivity activity = (FiftySingleReportActivity) this.target;
         String path = (String) this.argument;
         activity.getBinding().loadingView.setVisibility(8);
         FiftyShareDialogFragment dialog = new FiftyShareDialogFragment();
         dialog.d(false);
         dialog.e(activity.getSupportFragmentManager(), "First");
         dialog.setImagePath(path);
         return;
      }
      case 3: {
         QuanotoMonthReportActivity activity = (QuanotoMonthReportActivity) this.target;
         String path = (String) this.argument;
         activity.getBinding().loadingView.setVisibility(8);
         ShareImageFragment dialog = new ShareImageFragment();
         dialog.d(false);
         dialog.e(activity.getSupportFragmentManager(), "First");
         dialog.setImagePath(path);
         return;
      }
      case 4: {
         QuanotoMonthTripActivity activity = (QuanotoMonthTripActivity) this.target;
         g6.o_2 showDay = (g6.o_2) this.argument;
         activity.getBinding().tvDate.setText((CharSequence) showDay.a);
         return;
      }
      case 5: {
         QuanotoSingleReportActivity activity = (QuanotoSingleReportActivity) this.target;
         String path = (String) this.argument;
         activity.getBinding().loadingView.setVisibility(8);
         ShareImageFragment dialog = new ShareImageFragment();
         dialog.d(false);
         dialog.e(activity.getSupportFragmentManager(), "First");
         dialog.setImagePath(path);
         return;
      }
      case 6: {
         SixtyMonthReportActivity activity = (SixtyMonthReportActivity) this.target;
         String path = (String) this.argument;
         activity.getBinding().loadingView.setVisibility(8);
         ShareDialogFragment dialog = new ShareDialogFragment();
         dialog.d(false);
         dialog.e(activity.getSupportFragmentManager(), "First");
         dialog.setImagePath(path);
         return;
      }
      case 7: {
         SixtyMonthTripActivity activity = (SixtyMonthTripActivity) this.target;
         g6.o_2 showDay = (g6.o_2) this.argument;
         activity.getBinding().tvDate.setText((CharSequence) showDay.a);
         return;
      }
      // This branch covers code 8 and any other unmatched value.
      default: {
         SixtySingleReportActivity activity = (SixtySingleReportActivity) this.target;
         String path = (String) this.argument;
         activity.getBinding().loadingView.setVisibility(8);
         ShareDialogFragment dialog = new ShareDialogFragment();
         dialog.d(false);
         dialog.e(activity.getSupportFragmentManager(), "First");
         dialog.setImagePath(path);
         return;
      }
      }
   }
}
