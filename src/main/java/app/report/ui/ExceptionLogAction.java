/*
 * Stateless exception callback that prints the throwable's message after the prefix "excep" to
 * standard output. TripStateObserver registers the shared INSTANCE as its exception handler.
 */
package app.report.ui;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExceptionLogAction extends Lambda implements Function1 {

    public static final ExceptionLogAction INSTANCE = new ExceptionLogAction();

    public ExceptionLogAction() {
        super(1);
    }

    @Override // Function1
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        // stringPlus concatenates its arguments, so a throwable whose message is null prints
        // "excepnull".
        System.out.println((Object) Intrinsics.stringPlus("excep", th.getMessage()));
        return Unit.INSTANCE;
    }
}
