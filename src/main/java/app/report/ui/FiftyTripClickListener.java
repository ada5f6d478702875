/*
 * Click listener for the month trip screen, whose action code is fixed at construction. Code 0
 * closes the screen, 1 opens the illustration dialog, 2 moves the calendar back one page, and any
 * other value moves it forward one page. Only the calendar branches are gated by
 * ArgChecker.isClickAllowed(); codes 0 and 1 ignore that gate.
 */
package app.report.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jalrabex.arcfox.R;
import com.report.fifty.FiftyMonthTripActivity;

import dialog.ElectricIllustrationDialog;
import kotlin.jvm.internal.Intrinsics;
import check.ArgChecker;
import kotlin.jvm.internal.Ref;

public final class FiftyTripClickListener implements View.OnClickListener {

    /**
     * Only 0, 1 and 2 have their own branches. Any other value, such as 3 or -1, runs the
     * go-to-next branch.
     */
    public final int action;
    public final FiftyMonthTripActivity activity;

    public FiftyTripClickListener(FiftyMonthTripActivity fiftyMonthTripActivity, int action) {
        this.action = action;
        this.activity = fiftyMonthTripActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                FiftyMonthTripActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                FiftyMonthTripActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Shows the illustration dialog, closed by its "know" button
                Ref.ObjectRef dialogHolder = new Ref.ObjectRef();
                Dialog dialog = new ElectricIllustrationDialog(activity);
                dialogHolder.element = dialog;
                // The content must be set before findViewById, because know_tv exists only in this
                // layout. Without it the lookup finds no button to attach the listener to.
                dialog.setContentView(R.layout.fifty_dialog_illustartion);
                ((TextView) ((ElectricIllustrationDialog) dialogHolder.element).findViewById(R.id.know_tv)).setOnClickListener(new DialogDismissListener(dialogHolder, 0));
                ((ElectricIllustrationDialog) dialogHolder.element).show();
                return;
            }
            case 2: {
                FiftyMonthTripActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The calendar moves only when ArgChecker.isClickAllowed() returns true. Otherwise the click does
                // nothing.
                if (ArgChecker.isClickAllowed()) {
                    activity.getBinding().calendarView.goToPrevious();
                }
                return;
            }
            default: {
                FiftyMonthTripActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Uses the same gate as the back step, so forward paging is also skipped whenever
                // ArgChecker refuses the click.
                if (ArgChecker.isClickAllowed()) {
                    activity.getBinding().calendarView.goToNext();
                }
                return;
            }
        }
    }
}
