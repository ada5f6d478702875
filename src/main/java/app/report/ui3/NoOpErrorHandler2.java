/*
 * Shared, stateless exception callback that rejects a null Throwable and otherwise does nothing,
 * returning Unit; SingleReportObserver reuses the single INSTANCE.
 */
package app.report.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorHandler2 extends Lambda implements Function1 {
    public static final NoOpErrorHandler2 INSTANCE = new NoOpErrorHandler2();
    public NoOpErrorHandler2() {
        super(1);
    }
    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return Unit.INSTANCE;
    }
}
