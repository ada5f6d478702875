/*
 * Success callback for the month trip screen. It copies a day's records into the activity's shared
 * records list, appends one marker item and notifies radapter so the list redraws with the new
 * contents.
 */
package app.report.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.report.fifty.FiftyMonthTripActivity;
import com.report.fifty.bean.DayRecordsEntity;
import com.report.fifty.bean.SingleRecordEntityItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TripRecordsSuccessAction extends Lambda implements Function1 {

    public final FiftyMonthTripActivity activity;

    public TripRecordsSuccessAction(FiftyMonthTripActivity fiftyMonthTripActivity) {
        super(1);
        this.activity = fiftyMonthTripActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        SingleRecordEntityItem singleRecordEntityItem;
        DayRecordsEntity dayRecordsEntity = (DayRecordsEntity) obj;
        this.activity.records.clear();
        // A trailing placeholder item marks whether records were found ("1") or not ("0")
        if (dayRecordsEntity != null) {
            this.activity.records.addAll(dayRecordsEntity);
            singleRecordEntityItem = new SingleRecordEntityItem("", "", "", 0.0f, "1", "", 0, 0.0d);
        } else {
            singleRecordEntityItem = new SingleRecordEntityItem("", "", "", 0.0f, "0", "", 0, 0.0d);
        }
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
