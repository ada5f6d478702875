/*
 * Success callback for a day's trip records. It clears dayRecords, copies in the received
 * DayRecordsEntity when present, then appends one placeholder item and refreshes radapter so the
 * list redraws.
 */
package app.quanoto.report;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.report.quanoto.QuanotoMonthTripActivity;
import com.report.quanoto.bean.DayRecordsEntity;
import com.report.quanoto.bean.SingleRecordEntityItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TripRecordsObserver extends Lambda implements Function1 {
    public final QuanotoMonthTripActivity activity;

    @Override
    public final Object invoke(Object obj) {
        DayRecordsEntity dayRecordsEntity = (DayRecordsEntity) obj;
        SingleRecordEntityItem singleRecordEntityItem;
        this.activity.dayRecords.clear();
        // The trailing placeholder's fifth field is "1" after real data and "0" for a null result,
        // the same marker TripEmptyAction uses. In both branches the list ends with this
        // placeholder.
        if (dayRecordsEntity != null) {
            this.activity.dayRecords.addAll(dayRecordsEntity);
            singleRecordEntityItem = new SingleRecordEntityItem("", "", "", 0.0f, "1", "", 0, 0.0d);
        } else {
            singleRecordEntityItem = new SingleRecordEntityItem("", "", "", 0.0f, "0", "", 0, 0.0d);
        }
        this.activity.dayRecords.add(singleRecordEntityItem);
        RecyclerView.Adapter adapter = this.activity.radapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        // A null radapter throws the uninitialized-property exception instead of notifying.
        Intrinsics.throwUninitializedPropertyAccessException("radapter");
        throw null;
    }

    public TripRecordsObserver(QuanotoMonthTripActivity quanotoMonthTripActivity) {
        super(1);
        this.activity = quanotoMonthTripActivity;
    }
}
