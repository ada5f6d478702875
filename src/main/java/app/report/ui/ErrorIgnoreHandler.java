/*
 * Shared, stateless error callback that accepts a Throwable and discards it, returning Unit.
 * INSTANCE lets callers reuse one object instead of allocating a new one for each registration.
 */
package app.report.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorIgnoreHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorIgnoreHandler INSTANCE = new ErrorIgnoreHandler();

    public ErrorIgnoreHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // A null throwable throws here; a non-null one is ignored.
        Intrinsics.checkNotNullParameter(throwable, "it");

        // 不做任何处理
        return Unit.INSTANCE;
    }
}
