/*
 * Runnable that, when run, calls d(3) on field a of the given f_2 object.
 */
package app.snackbar;

public class SnackbarDismissRunnable implements Runnable {
    public final com.google.android.material.snackbar.f_2 snackbar;
    public SnackbarDismissRunnable(com.google.android.material.snackbar.f_2 snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void run() {
        snackbar.a.d(3);
    }
}
