package app.quanoto.report;

/**
 * Shared empty callback that does nothing, so the screen keeps its current state.
 */
public final class NoOpAction extends g6.i_2 implements f6.a_2 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    return w5.i_2.a;
  }
}
