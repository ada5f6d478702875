/*
 * A stateless no-argument callback whose invoke only returns Unit; its single shared instance is
 * handed out as an empty-state handler.
 */
package app.report.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyStateAction extends Lambda implements Function0 {
    public static final EmptyStateAction instance = new EmptyStateAction();

    public EmptyStateAction() {
        super(0);
    }

    @Override // Function0
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
