/*
 * Empty-result callback for the trip records list: it clears the shared records, leaves only a
 * marker item whose flag is "0", and asks the adapter to redraw.
 */
package app.report.ui3;

import androidx.recyclerview.widget.RecyclerView;

import com.report.sixty.SixtyMonthTripActivity;
import com.report.sixty.bean.SingleRecordEntityItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final  class EmptyRecordsHandler extends Lambda implements Function0 {
    public final SixtyMonthTripActivity activity;
    public EmptyRecordsHandler(SixtyMonthTripActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.records.clear();
        // This marker has the same field layout as the one the success handler adds for a null
        // entity, so an empty result and a null success render alike.
        SingleRecordEntityItem item = new SingleRecordEntityItem("", "", "", 0.0F,"0", "",0, 0.0D);

        activity.records.add(item);

        // Throws if radapter was never assigned, after the records were already changed.
        RecyclerView.Adapter adapter = activity.radapter;
        if(adapter != null){
            adapter.notifyDataSetChanged();
        } else Intrinsics.throwUninitializedPropertyAccessException("radapter");

        return Unit.INSTANCE;
    }
}
