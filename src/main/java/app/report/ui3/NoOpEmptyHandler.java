/*
 * Shared stateless empty-state callback that does nothing and just returns Unit;
 * MonthTripStateListener registers it so an empty result leaves the screen unchanged.
 */
package app.report.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpEmptyHandler extends Lambda implements Function0 {
    public static final NoOpEmptyHandler INSTANCE = new NoOpEmptyHandler();

    public NoOpEmptyHandler() {
        super(0);
    }

    @Override // Function0
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
