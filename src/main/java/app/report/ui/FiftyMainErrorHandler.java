/*
 * Kotlin one-argument function used as the main report activity's error callback: the boxed invoke
 * casts its argument to Throwable and returns Unit, and the typed invoke shows the activity's
 * error layout without reading the error.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.FiftyMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FiftyMainErrorHandler extends Lambda implements Function1 {
   public final FiftyMainReportActivity activity;

   public FiftyMainErrorHandler(FiftyMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable) value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable error) {
      this.activity.getBinding().errorLayout.setVisibility(View.VISIBLE);
   }
}
