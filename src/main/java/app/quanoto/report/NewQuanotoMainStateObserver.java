/*
 * Receiver lambda for observeState that registers three callbacks bound to one
 * NewQuanotoMainReportActivity: MainInfoUpdater for success, NewQuanotoMainExceptionHandler for
 * exceptions, and NewQuanotoMainEmptyHandler for empty results.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.NewQuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewQuanotoMainStateObserver extends Lambda implements Function1 {
   public final NewQuanotoMainReportActivity activity;

   public NewQuanotoMainStateObserver(NewQuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) receiver;
      // A null builder makes checkNotNullParameter throw, so nothing gets registered.
      Intrinsics.checkNotNullParameter(builder, "$this$observeState");
      builder.onSuccess(new MainInfoUpdater(activity));
      builder.onException(new NewQuanotoMainExceptionHandler(activity));
      builder.onEmpty(new NewQuanotoMainEmptyHandler(activity));
      return Unit.INSTANCE;
   }
}
