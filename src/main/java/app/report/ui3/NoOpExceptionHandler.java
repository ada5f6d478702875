/*
 * Single-argument Kotlin function that ignores its argument and returns Unit; the static instance
 * lets every caller share one object.
 */
package app.report.ui3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpExceptionHandler extends Lambda implements Function1 {
    public static final NoOpExceptionHandler instance = new NoOpExceptionHandler();

    @Override
    public Object invoke(Object it2) {
        // The exception is ignored.
        return Unit.INSTANCE;
    }

    public NoOpExceptionHandler() {
        super(1);
    }
}
