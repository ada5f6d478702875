/*
 * Click listener that dismisses the dialog stored in a shared Ref.ObjectRef holder.
 * FiftyTripClickListener creates the holder, fills it and then attaches this listener with code 0
 * to the dialog's button.
 */
package app.report.ui;

import android.view.View;

import dialog.ElectricIllustrationDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogDismissListener implements View.OnClickListener {

    public final int action;
    /**
     * Read at click time, not at construction, so the holder's element must already hold an
     * ElectricIllustrationDialog when the click arrives; an element of any other type fails the
     * cast.
     */
    public final Ref.ObjectRef dialogHolder;

    public DialogDismissListener(Ref.ObjectRef objectRef, int action) {
        this.action = action;
        this.dialogHolder = objectRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All three branches dismiss the same dialog, so the action code does not affect the
        // result.
        switch (this.action) {
            case 0: {
                Ref.ObjectRef dialogHolder = this.dialogHolder;
                Intrinsics.checkNotNullParameter(dialogHolder, "$dialog");
                ((ElectricIllustrationDialog) dialogHolder.element).dismiss();
                return;
            }
            case 1: {
                Ref.ObjectRef dialogHolder = this.dialogHolder;
                Intrinsics.checkNotNullParameter(dialogHolder, "$dialog");
                ((ElectricIllustrationDialog) dialogHolder.element).dismiss();
                return;
            }
            default: {
                Ref.ObjectRef dialogHolder = this.dialogHolder;
                Intrinsics.checkNotNullParameter(dialogHolder, "$dialog");
                ((ElectricIllustrationDialog) dialogHolder.element).dismiss();
                return;
            }
        }
    }
}
