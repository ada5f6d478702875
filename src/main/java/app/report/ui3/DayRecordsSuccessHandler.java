/*
 * Success callback for a day's trip records. It swaps the contents of the activity's shared
 * records list for the loaded entity's items, adds one trailing marker item, and then redraws the
 * list.
 */
package app.report.ui3;

import androidx.recyclerview.widget.RecyclerView;

import com.report.sixty.SixtyMonthTripActivity;
import com.report.sixty.bean.DayRecordsEntity;
import com.report.sixty.bean.SingleRecordEntityItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final  class DayRecordsSuccessHandler extends Lambda implements Function1 {
    public final SixtyMonthTripActivity activity;
    public DayRecordsSuccessHandler(SixtyMonthTripActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object data) {
        DayRecordsEntity entity = (DayRecordsEntity) data;
        // Clearing first means each load replaces the previous day's rows instead of adding to
        // them.
        activity.records.clear();
        // The trailing item tells the list whether any records were loaded ("1") or not ("0")
        if(entity != null){
            // The entity is added as a collection, so its items keep their order and always come
            // before the marker.
            activity.records.addAll(entity);
            SingleRecordEntityItem item = new SingleRecordEntityItem("", "", "", 0.0F, "1", "", 0, 0.0D);
            activity.records.add(item);
        } else {
            SingleRecordEntityItem item = new SingleRecordEntityItem("", "", "", 0.0F, "0", "", 0, 0.0D);
            activity.records.add(item);
        }

        // radapter must be assigned before this callback runs; otherwise an uninitialized-property
        // exception is thrown after the records have already been replaced.
        RecyclerView.Adapter adapter = this.activity.radapter;
        if(adapter != null){
            adapter.notifyDataSetChanged();
        } else Intrinsics.throwUninitializedPropertyAccessException("radapter");

        return Unit.INSTANCE;
    }
}
