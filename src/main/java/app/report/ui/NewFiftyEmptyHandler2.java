/*
 * Zero-argument callback that makes clickImg in the new fifty main report activity's second
 * binding visible; it changes nothing else and returns Unit.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.NewFiftyMainReportActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NewFiftyEmptyHandler2 extends Lambda implements Function0 {
   public final NewFiftyMainReportActivity activity;

   public NewFiftyEmptyHandler2(NewFiftyMainReportActivity $receiver) {
      super(0);
      this.activity = $receiver;
   }

   @Override
   public Object invoke() {
      NewFiftyMainReportActivity activity = this.activity;
      activity.getMBinding2().clickImg.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }
}
