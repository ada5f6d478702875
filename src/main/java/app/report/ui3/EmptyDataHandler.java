/*
 * Zero-argument Kotlin function that does nothing and returns Unit, shared through the static
 * instance as an empty-data callback.
 */
package app.report.ui3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyDataHandler extends Lambda implements Function0 {
    public static final EmptyDataHandler instance = new EmptyDataHandler();

    public EmptyDataHandler() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
