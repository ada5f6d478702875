/*
 * Receiver lambda for observeState that registers three callbacks bound to one
 * QuanotoMainReportActivity: MonthReportUpdater on success, QuanotoMainExceptionHandler on
 * exceptions, and QuanotoMainEmptyHandler on empty results.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMainStateObserver extends Lambda implements Function1 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainStateObserver(QuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) receiver;
      // A null builder makes checkNotNullParameter throw, so no callback is registered.
      Intrinsics.checkNotNullParameter(builder, "$this$observeState");
      builder.onSuccess(new MonthReportUpdater(activity));
      builder.onException(new QuanotoMainExceptionHandler(activity));
      builder.onEmpty(new QuanotoMainEmptyHandler(activity));
      return Unit.INSTANCE;
   }
}
