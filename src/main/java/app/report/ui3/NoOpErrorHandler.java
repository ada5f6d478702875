/*
 * Shared stateless exception callback that ignores the error: it only checks that the throwable is
 * non-null. MonthTripStateListener uses it, so failures there change nothing on screen.
 */
package app.report.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorHandler extends Lambda implements Function1 {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    public NoOpErrorHandler() {
        super(1);
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // A null throwable still throws here, even though nothing else is done with it.
        Intrinsics.checkNotNullParameter(th, "it");
    }
}
