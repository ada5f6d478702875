package app.quanoto.report;

/**
 * An empty callback that does nothing. It is shared as one instance because it holds no state.
 */
public final class QuanotoMainNoopEmptyHandler extends g6.i_2 implements f6.a_2 {
   public static final QuanotoMainNoopEmptyHandler INSTANCE = new QuanotoMainNoopEmptyHandler();

   public QuanotoMainNoopEmptyHandler() {
      super(0);
   }

   @Override
   public Object invoke() {
      return w5.i_2.a;
   }
}
