/*
 * Flips the held bottom sheet behavior between state 4 and state 3 each time it runs.
 * HighLightItemClickListener posts it onto a screen's view queue with code 0, 1 or 2.
 */
package app.report.ui;

import com.report.sixty.view.GaoDeBottomSheetBehavior;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet toggle that the fifty, quanoto and sixty main screens post. Every action code does
 * the same thing.
 */
public final class BottomSheetToggleRunnable implements Runnable {

    /**
     * Picks the switch branch. Any value other than 0 or 1 falls into default, and because the
     * branches are identical the value never changes the outcome.
     */
    public final int action;
    public final GaoDeBottomSheetBehavior behavior;

    public BottomSheetToggleRunnable(GaoDeBottomSheetBehavior gaoDeBottomSheetBehavior, int action) {
        this.action = action;
        this.behavior = gaoDeBottomSheetBehavior;
    }

    @Override
    public final void run() {
        // Each case toggles the sheet between state 4 and state 3
        switch (this.action) {
            case 0: {
                GaoDeBottomSheetBehavior behavior = this.behavior;
                Intrinsics.checkNotNullParameter(behavior, "$behavior");
                // Any state other than 4 goes to 4, and only state 4 goes to 3. From 3 the sheet
                // moves to 4, from 4 it moves back to 3, and from some other value such as 5 it
                // moves to 4.
                if (behavior.state != 4) {
                    behavior.setState(4);
                } else {
                    behavior.setState(3);
                }
                return;
            }
            case 1: {
                GaoDeBottomSheetBehavior behavior = this.behavior;
                Intrinsics.checkNotNullParameter(behavior, "$behavior");
                if (behavior.state != 4) {
                    behavior.setState(4);
                } else {
                    behavior.setState(3);
                }
                return;
            }
            default: {
                GaoDeBottomSheetBehavior behavior = this.behavior;
                Intrinsics.checkNotNullParameter(behavior, "$behavior");
                if (behavior.state != 4) {
                    behavior.setState(4);
                } else {
                    behavior.setState(3);
                }
                return;
            }
        }
    }
}
