/*
 * Zero-argument callback that does nothing and returns Unit. QuanotoMonthTripStateObserver uses
 * its INSTANCE, so an empty result changes nothing.
 */
package app.quanoto.report;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    return Unit.INSTANCE;
  }
}
