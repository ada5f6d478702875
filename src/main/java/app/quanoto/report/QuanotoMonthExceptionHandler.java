/*
 * One-argument error callback that shows a QuanotoMonthTripActivity's empty view when a load
 * throws, registered as the exception branch by QuanotoMonthStateObserver.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.QuanotoMonthTripActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMonthExceptionHandler extends Lambda implements Function1 {
   public final QuanotoMonthTripActivity activity;

   public QuanotoMonthExceptionHandler(QuanotoMonthTripActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object error) {
      // A null throwable fails checkNotNullParameter; otherwise the error itself is not used.
      Intrinsics.checkNotNullParameter((Throwable) error, "it");
      QuanotoMonthTripActivity host = this.activity;
      host.getBinding().emptyView.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }
}
