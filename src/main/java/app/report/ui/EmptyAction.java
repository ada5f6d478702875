package app.report.ui;

import functions.NoArgFunction;
import lambdas.LambdaBase;
import core.Unit;

/**
 * Shared callback that does nothing and returns Unit. It is used where an empty result needs no
 * screen change.
 */
public final class EmptyAction extends LambdaBase implements NoArgFunction {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
