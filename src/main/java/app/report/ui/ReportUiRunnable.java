/*
 * UI-thread fallback actions picked by an integer code. Codes 0, 2, 3, 4, 5 and the default show
 * the same fixed long Toast on the application context of the matching report activity. Code 1
 * instead resets the trip date text to the activity's year and month. The activity passed in must
 * match the code, because run casts the target by code.
 */
package app.report.ui;

import android.app.Activity;
import android.widget.Toast;

import com.report.base.BaseActivity;
import com.report.fifty.FiftyMonthReportActivity;
import com.report.fifty.FiftyMonthTripActivity;
import com.report.fifty.FiftySingleReportActivity;
import com.report.quanoto.QuanotoMonthReportActivity;
import com.report.quanoto.QuanotoSingleReportActivity;
import com.report.sixty.SixtyMonthReportActivity;
import com.report.sixty.SixtySingleReportActivity;

public final class ReportUiRunnable implements Runnable {
   public final Object target;
   /**
    * These codes differ from ReportShareRunnable's: here 4 is the quanoto single report and 5 is
    * the sixty month report, while there they are 5 and 6.
    */
   public final int type;

   public ReportUiRunnable(BaseActivity activity, int type) {
      this.type = type;
      this.target = activity;
   }

   @Override
   public final void run() {
      switch (this.type) {
      case 0: {
         Activity activity = (FiftyMonthReportActivity) this.target;
         // The third argument, 1, equals Toast.LENGTH_LONG.
         Toast.makeText(activity.getApplicationContext(),
               "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u5b58\u50a8\u6743\u9650\uff01", 1).show();
         return;
      }
      case 1: {
         FiftyMonthTripActivity activity = (FiftyMonthTripActivity) this.target;
         // With year 2021 and month 8, the text is 2021 and 8, each followed by a fixed character,
         // with no zero padding.
         activity.getBinding().tvDate.setText(activity.year + "\u5e74" + activity.month + "\u6708");
         return;
      }
      case 2: {
         Activity activity = (FiftySingleReportActivity) this.target;
         Toast.makeText(activity.getApplicationContext(),
               "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u5b58\u50a8\u6743\u9650\uff01", 1).show();
         return;
      }
      case 3: {
         Activity activity = (QuanotoMonthReportActivity) this.target;
         Toast.makeText(activity.getApplicationContext(),
               "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u5b58\u50a8\u6743\u9650\uff01", 1).show();
         return;
      }
      case 4: {
         Activity activity = (QuanotoSingleReportActivity) this.target;
         Toast.makeText(activity.getApplicationContext(),
               "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u5b58\u50a8\u6743\u9650\uff01", 1).show();
         return;
      }
      case 5: {
         Activity activity = (SixtyMonthReportActivity) this.target;
         Toast.makeText(activity.getApplicationContext(),
               "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u5b58\u50a8\u6743\u9650\uff01", 1).show();
         return;
      }
      // Code 6 and any unlisted code treat the target as SixtySingleReportActivity.
      default: {
         Activity activity = (SixtySingleReportActivity) this.target;
         Toast.makeText(activity.getApplicationContext(),
               "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u5b58\u50a8\u6743\u9650\uff01", 1).show();
         return;
      }
      }
   }
}
