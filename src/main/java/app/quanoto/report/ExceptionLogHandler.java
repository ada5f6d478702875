/*
 * Single shared exception callback that prints the text excep followed by the throwable's message
 * to standard output and returns Unit. TripStateObserver registers its INSTANCE.
 */
package app.quanoto.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExceptionLogHandler extends Lambda implements Function1 {
    public static final ExceptionLogHandler INSTANCE = new ExceptionLogHandler();

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        System.out.println("excep" + th.getMessage());
        return Unit.INSTANCE;
    }

    public ExceptionLogHandler() {
        super(1);
    }
}
