package app.report.ui;

public final class NoOpErrorHandler extends g6.i_2 implements f6.l_2 {
   /**
    * This class holds no state, so one shared instance serves every observer.
    */
   public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

   public NoOpErrorHandler() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable) value);
      return w5.i_2.a;
   }

   // errors are ignored
   public final void invoke(Throwable error) {
   }
}
