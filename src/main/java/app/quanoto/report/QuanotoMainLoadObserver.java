/*
 * Receiver lambda for observeState that registers three callbacks bound to one
 * QuanotoMainReportActivity: QuanotoMainTypeImageHandler stores the DriveInfo and loads the
 * vehicle picture on success, QuanotoMainFailureHandler handles exceptions, and
 * QuanotoMainNoDataHandler handles empty results.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMainLoadObserver extends Lambda implements Function1 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainLoadObserver(QuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) receiver;
      // A null builder makes checkNotNullParameter throw before any callback is set.
      Intrinsics.checkNotNullParameter(builder, "$this$observeState");
      builder.onSuccess(new QuanotoMainTypeImageHandler(activity));
      builder.onException(new QuanotoMainFailureHandler(activity));
      builder.onEmpty(new QuanotoMainNoDataHandler(activity));
      return Unit.INSTANCE;
   }
}
