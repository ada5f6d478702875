/*
 * Single-argument Kotlin function that drops its argument and returns Unit;
 * TripReportStateObserver registers the shared instance as the trip screen's exception callback.
 */
package app.report.ui3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TripExceptionIgnorer extends Lambda implements Function1 {
    public static final TripExceptionIgnorer instance = new TripExceptionIgnorer();

    @Override
    public Object invoke(Object it2) {
        // Exceptions while loading the trip data are ignored.
        return Unit.INSTANCE;
    }

    public TripExceptionIgnorer() {
        super(1);
    }
}
