package app.quanoto.report;

/**
 * An error callback that does nothing, so a month redraw error leaves the calendar as it was.
 */
public final class QuanotoMonthIgnoredError extends g6.i_2 implements f6.l_2 {
   public static final QuanotoMonthIgnoredError INSTANCE = new QuanotoMonthIgnoredError();

   public QuanotoMonthIgnoredError() {
      super(1);
   }

   @Override
   public Object invoke(Object error) {
      a4.f_2.v((Throwable) error, "it");
      return w5.i_2.a;
   }
}
