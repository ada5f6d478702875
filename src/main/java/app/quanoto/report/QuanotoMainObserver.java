/*
 * Receiver lambda for observeState that registers three callbacks bound to one
 * QuanotoMainReportActivity: QuanotoMainCityHandler on success starts district searches,
 * QuanotoMainErrorShower handles exceptions, and QuanotoMainBlankHandler handles empty results.
 */
package app.quanoto.report;

import com.data.network.observer.ReportStateLiveData;
import com.report.quanoto.QuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMainObserver extends Lambda implements Function1 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainObserver(QuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      ReportStateLiveData.ListenerBuilder builder = (ReportStateLiveData.ListenerBuilder) receiver;
      // The builder must be non-null, or checkNotNullParameter throws before registration.
      Intrinsics.checkNotNullParameter(builder, "$this$observeState");
      builder.onSuccess(new QuanotoMainCityHandler(activity));
      builder.onException(new QuanotoMainErrorShower(activity));
      builder.onEmpty(new QuanotoMainBlankHandler(activity));
      return Unit.INSTANCE;
   }
}
