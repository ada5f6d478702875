package app.report.ui3;

import functions.NoArgFunction;
import lambdas.LambdaBase;
import units.Unit;

/**
 * Shared empty-state callback: invoke does nothing and returns Unit.
 */
public final class EmptyStateAction extends LambdaBase implements NoArgFunction {
    public static final EmptyStateAction instance = new EmptyStateAction();

    public EmptyStateAction() {
        super(0);
    }

    @Override // functions.NoArgFunction
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
