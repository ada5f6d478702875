package app.report.ui;

/**
 * Accepts any Throwable and discards it. The single INSTANCE can be shared.
 */
public final class IgnoreErrorHandler extends g6.i_2 implements f6.l_2 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        a4.f_2.v((Throwable) obj, "it");
        return w5.i_2.a;
    }
}
