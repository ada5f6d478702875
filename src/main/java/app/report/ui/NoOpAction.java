/*
 * Shared, stateless no-argument callback that does nothing and returns Unit. INSTANCE serves as a
 * reusable placeholder wherever a Function0 must be supplied.
 */
package app.report.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        // 空操作逻辑，不执行任何内容
        return Unit.INSTANCE;
    }
}
