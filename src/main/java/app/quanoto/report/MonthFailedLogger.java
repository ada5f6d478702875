package app.quanoto.report;

/**
 * Shared failure callback for month trips. It only prints; the UI is left as is.
 */
public final class MonthFailedLogger extends g6.i_2 implements f6.p_2 {
   public static final MonthFailedLogger INSTANCE = new MonthFailedLogger();

   public MonthFailedLogger() {
      super(2);
   }

   @Override
   public Object invoke(Object code, Object message) {
      Integer errorCode = (Integer) code;
      String errorMessage = (String) message;
      // No separator is used: code 500 with message "x" prints "i500x", and a null code prints
      // "null".
      System.out.println("i" + errorCode + errorMessage);
      return w5.i_2.a;
   }
}
