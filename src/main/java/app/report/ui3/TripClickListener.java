/*
 * Handles clicks on the monthly trip page, with the action code fixed at construction choosing the
 * effect. Code 0 closes the activity, 1 shows the illustration dialog, 2 slides to the next page,
 * and any other code slides to the previous one. The two slide actions run only when
 * ArgChecker.isClickAllowed returns true.
 */
package app.report.ui3;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.report.ui.DialogDismissListener;
import com.jalrabex.arcfox.R;
import com.report.sixty.SixtyMonthTripActivity;
import kotlin.jvm.internal.Ref;
import dialog.ElectricIllustrationDialog;
import check.ArgChecker;

public final class TripClickListener implements View.OnClickListener {
    /**
     * Action code read on every click; values other than 0, 1 and 2 fall to the previous-page
     * branch.
     */
    public final int action;
    public final SixtyMonthTripActivity activity;

    public TripClickListener(SixtyMonthTripActivity sixtyMonthTripActivity, int action) {
        this.action = action;
        this.activity = sixtyMonthTripActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // close the page
                final Activity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                // show the illustration dialog, dismissed by its confirm button
                Ref.ObjectRef dialogRef = new Ref.ObjectRef<>();
                Dialog dialog = new ElectricIllustrationDialog(activity);
                // The dialog is held in an ObjectRef so the dismiss listener built next refers to
                // this same instance.
                dialogRef.element = dialog;
                dialog.setContentView(R.layout.dialog_illustartion);
                ((TextView) ((ElectricIllustrationDialog) dialogRef.element).findViewById(R.id.know_tv)).setOnClickListener(new DialogDismissListener(dialogRef, 2));
                ((ElectricIllustrationDialog) dialogRef.element).show();
                return;
            }
            case 2: {
                // A false result drops the click without moving the slide layout.
                if (ArgChecker.isClickAllowed()) {
                    activity.getBinding().slidelayout.goToNext();
                }
                return;
            }
            default: {
                if (ArgChecker.isClickAllowed()) {
                    activity.getBinding().slidelayout.goToPrevious();
                }
                return;
            }
        }
    }
}
