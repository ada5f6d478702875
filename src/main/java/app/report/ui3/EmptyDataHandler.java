package app.report.ui3;

/**
 * Empty results need no action, so this shared instance only returns.
 */
public final class EmptyDataHandler extends g6.i_2 implements f6.a_2 {
    public static final EmptyDataHandler instance = new EmptyDataHandler();

    public EmptyDataHandler() {
        super(0);
    }

    @Override
    public Object invoke() {
        return w5.i_2.a;
    }
}
