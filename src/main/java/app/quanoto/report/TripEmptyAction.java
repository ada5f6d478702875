/*
 * Empty-result callback for the trip list. It replaces dayRecords with one placeholder
 * SingleRecordEntityItem whose fifth argument is "0", then notifies radapter so the list redraws.
 */
package app.quanoto.report;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.report.quanoto.QuanotoMonthTripActivity;
import com.report.quanoto.bean.SingleRecordEntityItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TripEmptyAction extends Lambda implements Function0 {
    public final QuanotoMonthTripActivity activity;

    @Override
    public final Object invoke() {
        this.activity.dayRecords.clear();
        // This "0" placeholder matches the one TripRecordsObserver appends for a null result,
        // while a non-null result gets "1" instead.
        this.activity.dayRecords.add(new SingleRecordEntityItem("", "", "", 0.0f, "0", "", 0, 0.0d));
        RecyclerView.Adapter adapter = this.activity.radapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        // A null radapter throws the uninitialized-property exception instead of notifying.
        Intrinsics.throwUninitializedPropertyAccessException("radapter");
        throw null;
    }

    public TripEmptyAction(QuanotoMonthTripActivity quanotoMonthTripActivity) {
        super(0);
        this.activity = quanotoMonthTripActivity;
    }
}
