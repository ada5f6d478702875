/*
 * Singleton no-argument callback that does nothing and returns Unit, registered by
 * QuanotoMonthObserver as its empty-result branch.
 */
package app.quanoto.report;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMainNoopEmptyHandler extends Lambda implements Function0 {
   public static final QuanotoMainNoopEmptyHandler INSTANCE = new QuanotoMainNoopEmptyHandler();

   public QuanotoMainNoopEmptyHandler() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
