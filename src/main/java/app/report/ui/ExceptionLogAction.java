package app.report.ui;

/**
 * Shared stateless error callback. It prints "excep" with the message to standard output and
 * leaves the list unchanged.
 */
public final class ExceptionLogAction extends g6.i_2 implements f6.l_2 {

    public static final ExceptionLogAction INSTANCE = new ExceptionLogAction();

    public ExceptionLogAction() {
        super(1);
    }

    @Override // f6.l_2
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        a4.f_2.v(th, "it");
        System.out.println((Object) a4.f_2.Z("excep", th.getMessage()));
        return w5.i_2.a;
    }
}
