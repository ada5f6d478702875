/*
 * Exception callback for the new fifty main report: it rejects a null Throwable, otherwise ignores
 * the error, and makes clickImg in the activity's second binding visible, matching
 * NewFiftyEmptyHandler2.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.NewFiftyMainReportActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NewFiftyErrorHandler extends Lambda implements Function1 {
   public final NewFiftyMainReportActivity activity;

   public NewFiftyErrorHandler(NewFiftyMainReportActivity $receiver) {
      super(1);
      this.activity = $receiver;
   }

   @Override
   public Object invoke(Object p1) {
      // The cast and the null check run before the view is touched, so a null argument throws
      // here.
      Intrinsics.checkNotNullParameter((Throwable) p1, "it");
      NewFiftyMainReportActivity activity = this.activity;
      activity.getMBinding2().clickImg.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }
}
