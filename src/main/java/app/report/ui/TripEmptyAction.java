/*
 * Empty-state callback for the month trip screen. It replaces the activity's records with a single
 * placeholder item whose fifth argument is "0", then notifies radapter so the list redraws.
 */
package app.report.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.report.fifty.FiftyMonthTripActivity;
import com.report.fifty.bean.SingleRecordEntityItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TripEmptyAction extends Lambda implements Function0 {

    public final FiftyMonthTripActivity activity;

    public TripEmptyAction(FiftyMonthTripActivity fiftyMonthTripActivity) {
        super(0);
        this.activity = fiftyMonthTripActivity;
    }

    @Override // Function0
    public Object invoke() {
        // The list is cleared and refilled before radapter is checked. If radapter is still null,
        // the records have already been replaced when the uninitialized-property error is thrown.
        this.activity.records.clear();
        SingleRecordEntityItem singleRecordEntityItem = new SingleRecordEntityItem("", "", "", 0.0f, "0", "", 0, 0.0d);
        this.activity.records.add(singleRecordEntityItem);
        RecyclerView.Adapter radapter = this.activity.radapter;
        if (radapter != null) {
            radapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("radapter");
        throw null;
    }
}
