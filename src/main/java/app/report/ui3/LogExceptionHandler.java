/*
 * Error callback used as one shared instance: it prints the throwable's message to standard
 * output, prefixed with "excep", and returns Unit.
 */
package app.report.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final  class LogExceptionHandler extends Lambda implements Function1 {
    public static final   LogExceptionHandler INSTANCE = new  LogExceptionHandler();

    public LogExceptionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object error) {
        // The argument must be a Throwable or the cast fails; a null message prints as
        // "excepnull".
        Throwable it = (Throwable) error;
        String message = "excep" + it.getMessage();
        System.out.println(message);
        return Unit.INSTANCE;
    }
}
