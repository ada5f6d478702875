/*
 * Click listener that dismisses the given dialog. The action code is stored, but every branch of
 * the switch does the same thing, so any value of action behaves alike.
 */
package app.fifty.report;

import android.app.Dialog;
import android.view.View;

import dialog.ElectricIllustrationDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final ElectricIllustrationDialog dialog;

    public DialogDismissClickListener(ElectricIllustrationDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Dialog dialog = this.dialog;
                // checkNotNullParameter throws if the stored dialog is null, so a listener built
                // without a dialog fails on click.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            default:
                Dialog dialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                dialog3.dismiss();
                return;
        }
    }
}
