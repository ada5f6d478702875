package app.quanoto.report;

/**
 * Shared error callback that ignores the error and leaves the screen unchanged.
 */
public final class ExceptionIgnoringHandler extends g6.i_2 implements f6.l_2 {
  public static final ExceptionIgnoringHandler INSTANCE = new ExceptionIgnoringHandler();

  public ExceptionIgnoringHandler() {
    super(1);
  }

  @Override
  public Object invoke(Object error) {
    a4.f_2.v((Throwable) error, "it");
    return w5.i_2.a;
  }
}
