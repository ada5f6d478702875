/*
 * Receiver lambda for observeState that registers the calendar drawing callbacks for one
 * QuanotoMonthTripActivity. QuanotoMonthDrawHandler handles success, while exceptions and empty
 * results both go to shared singletons that do nothing. As a result, only a successful load
 * changes the calendar, and the empty view is never shown through this path.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMonthTripActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMonthObserver extends Lambda implements Function1 {
   public final QuanotoMonthTripActivity activity;

   public QuanotoMonthObserver(QuanotoMonthTripActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) receiver;
      Intrinsics.checkNotNullParameter(builder, "$this$observeState");
      // A new draw handler is created per call, bound to this observer's activity.
      builder.onSuccess(new QuanotoMonthDrawHandler(activity));
      // No failure callback is registered here, unlike QuanotoMonthStateObserver.
      builder.onException(QuanotoMonthIgnoredError.INSTANCE);
      // The shared no-op singleton is reused, so an empty result leaves the screen unchanged.
      builder.onEmpty(QuanotoMainNoopEmptyHandler.INSTANCE);
      return Unit.INSTANCE;
   }
}
