/*
 * Error callback that swallows every Throwable. INSTANCE lets callers share one object, and the
 * boxed invoke casts its argument before returning Unit.
 */
package app.report.ui;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorHandler extends Lambda implements Function1 {
   public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

   public NoOpErrorHandler() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable) value);
      return Unit.INSTANCE;
   }

   // errors are ignored
   public final void invoke(Throwable error) {
   }
}
