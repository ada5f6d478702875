/*
 * Exception callback that ObserveStateHandler registers for the month report. It requires a
 * non-null Throwable but otherwise ignores it, then makes the activity's clickImg visible, with
 * the same outcome as the empty-result handler.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMonthReportActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FiftyMonthErrorHandler extends Lambda implements Function1 {
   public final FiftyMonthReportActivity activity;

   public FiftyMonthErrorHandler(FiftyMonthReportActivity $receiver) {
      super(1);
      this.activity = $receiver;
   }

   @Override
   public Object invoke(Object p1) {
      // A null argument throws here before the view is touched.
      Intrinsics.checkNotNullParameter((Throwable) p1, "it");
      FiftyMonthReportActivity activity = this.activity;
      activity.getBinding().clickImg.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }
}
