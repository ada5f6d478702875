/*
 * One-argument error callback that shows a QuanotoMainReportActivity's empty view when a load
 * throws, registered as the exception branch by QuanotoMainObserver.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.QuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMainErrorShower extends Lambda implements Function1 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainErrorShower(QuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object error) {
      // A null throwable makes checkNotNullParameter throw; otherwise the error is not inspected.
      Intrinsics.checkNotNullParameter((Throwable) error, "it");
      QuanotoMainReportActivity host = this.activity;
      host.getBinding().emptyView.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }
}
