/*
 * One-argument error callback for a NewQuanotoMainReportActivity that makes the empty view visible
 * whenever a load throws, registered as the exception branch by NewQuanotoMainStateObserver.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.NewQuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewQuanotoMainExceptionHandler extends Lambda implements Function1 {
   public final NewQuanotoMainReportActivity activity;

   public NewQuanotoMainExceptionHandler(NewQuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object error) {
      // The throwable must be non-null or checkNotNullParameter throws; apart from that check it
      // is ignored.
      Intrinsics.checkNotNullParameter((Throwable) error, "it");
      NewQuanotoMainReportActivity host = this.activity;
      host.getBinding().emptyView.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }
}
