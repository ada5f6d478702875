/*
 * Singleton error callback that only checks that the throwable is non-null and then returns Unit,
 * registered by QuanotoMonthObserver so that exceptions change nothing on screen.
 */
package app.quanoto.report;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMonthIgnoredError extends Lambda implements Function1 {
   public static final QuanotoMonthIgnoredError INSTANCE = new QuanotoMonthIgnoredError();

   public QuanotoMonthIgnoredError() {
      super(1);
   }

   @Override
   public Object invoke(Object error) {
      Intrinsics.checkNotNullParameter((Throwable) error, "it");
      return Unit.INSTANCE;
   }
}
