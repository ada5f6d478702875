/*
 * Singleton two-argument callback that prints a failure code and message to standard output and
 * returns Unit.
 */
package app.quanoto.report;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MonthFailedLogger extends Lambda implements Function2 {
   public static final MonthFailedLogger INSTANCE = new MonthFailedLogger();

   public MonthFailedLogger() {
      super(2);
   }

   @Override
   public Object invoke(Object code, Object message) {
      Integer errorCode = (Integer) code;
      String errorMessage = (String) message;
      // Parts are joined with no separators, so code 5 with message "x" prints "i5x".
      System.out.println("i" + errorCode + errorMessage);
      return Unit.INSTANCE;
   }
}
