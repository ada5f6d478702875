/*
 * Zero-argument callback that makes the month report activity's clickImg visible;
 * ObserveStateHandler registers it as the empty-result handler, so the image appears when the
 * observed state reports no data.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMonthReportActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FiftyMonthEmptyHandler2 extends Lambda implements Function0 {
   public final FiftyMonthReportActivity activity;

   public FiftyMonthEmptyHandler2(FiftyMonthReportActivity $receiver) {
      super(0);
      this.activity = $receiver;
   }

   @Override
   public Object invoke() {
      FiftyMonthReportActivity activity = this.activity;
      activity.getBinding().clickImg.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }
}
