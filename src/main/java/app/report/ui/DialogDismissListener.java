package app.report.ui;

import android.view.View;

import dialog.ElectricIllustrationDialog;

/**
 * Dismiss handler for a dialog kept in a shared holder, and every action code behaves the same.
 * The holder's value is read and cast at click time, so it must hold an ElectricIllustrationDialog
 * by then.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final int action;
    public final g6.o_2 dialogHolder;

    public DialogDismissListener(g6.o_2 objectRef, int action) {
        this.action = action;
        this.dialogHolder = objectRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                g6.o_2 dialogHolder = this.dialogHolder;
                a4.f_2.v(dialogHolder, "$dialog");
                ((ElectricIllustrationDialog) dialogHolder.a).dismiss();
                return;
            }
            case 1: {
                g6.o_2 dialogHolder = this.dialogHolder;
                a4.f_2.v(dialogHolder, "$dialog");
                ((ElectricIllustrationDialog) dialogHolder.a).dismiss();
                return;
            }
            default: {
                g6.o_2 dialogHolder = this.dialogHolder;
                a4.f_2.v(dialogHolder, "$dialog");
                ((ElectricIllustrationDialog) dialogHolder.a).dismiss();
                return;
            }
        }
    }
}
