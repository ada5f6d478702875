package app.report.ui3;

/**
 * It holds no state, so one shared instance serves every registration.
 */
public final class NoOpExceptionHandler extends g6.i_2 implements f6.l_2 {
    public static final NoOpExceptionHandler instance = new NoOpExceptionHandler();

    @Override
    public Object invoke(Object it2) {
        // The exception is ignored.
        return w5.i_2.a;
    }

    public NoOpExceptionHandler() {
        super(1);
    }
}
