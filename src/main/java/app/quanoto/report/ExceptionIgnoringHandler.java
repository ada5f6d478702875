/*
 * Error callback that takes a Throwable and returns Unit without acting on it.
 * QuanotoMonthTripStateObserver uses the shared INSTANCE, so errors on that stream leave the
 * screen unchanged.
 */
package app.quanoto.report;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExceptionIgnoringHandler extends Lambda implements Function1 {
  public static final ExceptionIgnoringHandler INSTANCE = new ExceptionIgnoringHandler();

  public ExceptionIgnoringHandler() {
    super(1);
  }

  @Override
  public Object invoke(Object error) {
    Intrinsics.checkNotNullParameter((Throwable) error, "it");
    return Unit.INSTANCE;
  }
}
