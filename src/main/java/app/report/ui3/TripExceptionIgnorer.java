package app.report.ui3;

/**
 * It holds no state, so the single shared instance serves every caller.
 */
public final class TripExceptionIgnorer extends g6.i_2 implements f6.l_2 {
    public static final TripExceptionIgnorer instance = new TripExceptionIgnorer();

    @Override
    public Object invoke(Object it2) {
        // Exceptions while loading the trip data are ignored.
        return w5.i_2.a;
    }

    public TripExceptionIgnorer() {
        super(1);
    }
}
