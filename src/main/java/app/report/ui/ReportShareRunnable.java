/*
 * Runs one of several UI-thread actions, picked by an integer code, for the share and trip screens
 * of three report families. Share codes hide a loading, preview or scroll view, show a
 * non-cancelable share dialog under the tag "First" at once, and load the image path into it. Trip
 * codes write a date text into tvDate. The constructor keeps the activity as target and the
 * argument as given, and run casts both by code. The code, activity type and argument type must
 * match, or a ClassCastException follows.
 */
package app.report.ui;

import android.view.View;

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
import kotlin.jvm.internal.Ref;

public final class ReportShareRunnable implements Runnable {
   /**
    * Holds a String image path for share codes or a Ref.ObjectRef for trip codes.
    */
   public final Object argument;
   public final Object target;
   /**
    * Codes 0 to 7 select named branches, and any other value runs the default branch for the sixty
    * single report.
    */
   public final int type;

   public ReportShareRunnable(BaseActivity activity, Object argument, int type) {
      this.type = type;
      this.target = activity;
      this.argument = argument;
   }

   @Override
   public final void run() {
      // Share codes (0, 2, 3, 5, 6 and default) need a String image path. Trip codes (1, 4 and 7)
      // need a Ref.ObjectRef whose field element is text.
      switch (this.type) {
      case 0: {
         FiftyMonthReportActivity activity = (FiftyMonthReportActivity) this.target;
         String path = (String) this.argument;
         activity.getBinding().loadingView.setVisibility(View.GONE);
         // The fully qualified name selects the dialog class in this package, not the imported
         // app.report.ui3 one that the sixty branches use.
         app.report.ui.ShareDialogFragment dialog = new app.report.ui.ShareDialogFragment();
         // d(false) is called before e() shows the dialog under the tag "First". The image is
         // loaded last, into the views the dialog has just made.
         dialog.setCancelable(false);
         dialog.showNow(activity.getSupportFragmentManager(), "First");
         dialog.loadImage(path);
         return;
      }
      // The ref's element is read when run executes, so the text shown is whatever was stored in
      // it by then.
      case 1: {
         FiftyMonthTripActivity activity = (FiftyMonthTripActivity) this.target;
         Ref.ObjectRef showDay = (Ref.ObjectRef) this.argument;
         // showDay.element is cast to CharSequence, so a value of another type throws
         // ClassCastException.
         activity.getBinding().tvDate.setText((CharSequence) showDay.element);
         return;
      }
      case 2: {
         FiftySingleReportActivity activity = (FiftySingleReportActivity) this.target;
         String path = (String) this.argument;
         activity.getBinding().previewRl.setVisibility(View.GONE);
         app.report.ui.ShareDialogFragment dialog = new app.report.ui.ShareDialogFragment();
         dialog.setCancelable(false);
         dialog.showNow(activity.getSupportFragmentManager(), "First");
         dialog.loadImage(path);
         return;
      }
      // The quanoto share branches use ShareImageFragment instead, and both of them hide
      // loadingView.
      case 3: {
         QuanotoMonthReportActivity activity = (QuanotoMonthReportActivity) this.target;
         String path = (String) this.argument;
         activity.getBinding().loadingView.setVisibility(View.GONE);
         ShareImageFragment dialog = new ShareImageFragment();
         dialog.setCancelable(false);
         dialog.showNow(activity.getSupportFragmentManager(), "First");
         dialog.loadImage(path);
         return;
      }
      case 4: {
         QuanotoMonthTripActivity activity = (QuanotoMonthTripActivity) this.target;
         Ref.ObjectRef showDay = (Ref.ObjectRef) this.argument;
         activity.getBinding().tvDate.setText((CharSequence) showDay.element);
         return;
      }
      case 5: {
         QuanotoSingleReportActivity activity = (QuanotoSingleReportActivity) this.target;
         String path = (String) this.argument;
         activity.getBinding().loadingView.setVisibility(View.GONE);
         ShareImageFragment dialog = new ShareImageFragment();
         dialog.setCancelable(false);
         dialog.showNow(activity.getSupportFragmentManager(), "First");
         dialog.loadImage(path);
         return;
      }
      case 6: {
         SixtyMonthReportActivity activity = (SixtyMonthReportActivity) this.target;
         String path = (String) this.argument;
         // The sixty month report reaches its scroll view through getReportBinding, not
         // getBinding.
         activity.getReportBinding().scrollView.setVisibility(View.GONE);
         ShareDialogFragment dialog = new ShareDialogFragment();
         dialog.setCancelable(false);
         dialog.showNow(activity.getSupportFragmentManager(), "First");
         dialog.loadImage(path);
         return;
      }
      case 7: {
         SixtyMonthTripActivity activity = (SixtyMonthTripActivity) this.target;
         Ref.ObjectRef showDay = (Ref.ObjectRef) this.argument;
         activity.getBinding().tvDate.setText((CharSequence) showDay.element);
         return;
      }
      // Code 8 and every unlisted code end here and cast the target to SixtySingleReportActivity.
      default: {
         SixtySingleReportActivity activity = (SixtySingleReportActivity) this.target;
         String path = (String) this.argument;
         activity.getBinding().previewRl.setVisibility(View.GONE);
         ShareDialogFragment dialog = new ShareDialogFragment();
         dialog.setCancelable(false);
         dialog.showNow(activity.getSupportFragmentManager(), "First");
         dialog.loadImage(path);
         return;
      }
      }
   }
}
