/*
 * Click handler for the month trip screen, with the action fixed at construction. Code 0 finishes
 * the activity and 1 shows an explanation dialog. Code 2 and any other code step the slidelayout
 * calendar back or forward, each guarded by ArgChecker.isClickAllowed.
 */
package app.quanoto.report;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import dialog.ElectricIllustrationDialog;
import app.report.ui.DialogDismissListener;
import kotlin.jvm.internal.Intrinsics;

import com.jalrabex.arcfox.R;
import com.report.quanoto.QuanotoMonthTripActivity;

import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;
import check.ArgChecker;

public final class TripActionClickListener implements View.OnClickListener {
    public final QuanotoMonthTripActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Activity quanotoMonthTripActivity = this.activity;
                quanotoMonthTripActivity.finish();
                return;
            }
            case 1: {
                QuanotoMonthTripActivity quanotoMonthTripActivity = this.activity;
                // The dialog is held in a Ref.ObjectRef so that DialogDismissListener, given the
                // same reference with code 1, can reach it from the know_tv button's click.
                Ref.ObjectRef dialogRef = new Ref.ObjectRef();
                dialogRef.element = new ElectricIllustrationDialog(quanotoMonthTripActivity);
                ((ElectricIllustrationDialog) dialogRef.element).setContentView(R.layout.quanoto_trip_illustartion_dialog_layout);
                ((TextView) ((ElectricIllustrationDialog) dialogRef.element).findViewById(R.id.know_tv)).setOnClickListener(new DialogDismissListener(dialogRef, 1));
                ((ElectricIllustrationDialog) dialogRef.element).show();
                return;
            }
            case 2: {
                QuanotoMonthTripActivity quanotoMonthTripActivity = this.activity;
                // The page changes only when ArgChecker.isClickAllowed returns true; otherwise the
                // click does nothing.
                if (ArgChecker.isClickAllowed()) {
                    quanotoMonthTripActivity.getBinding().slidelayout.goToPrevious();
                }
                return;
            }
            // Any code other than 0, 1 and 2 moves to the next page.
            default: {
                QuanotoMonthTripActivity quanotoMonthTripActivity = this.activity;
                if (ArgChecker.isClickAllowed()) {
                    quanotoMonthTripActivity.getBinding().slidelayout.goToNext();
                }
                return;
            }
        }
    }

    public TripActionClickListener(QuanotoMonthTripActivity quanotoMonthTripActivity, int i) {
        this.action = i;
        this.activity = quanotoMonthTripActivity;
    }
}
