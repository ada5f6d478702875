package app.report.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.report.fifty.FiftyMonthTripActivity;
import com.report.fifty.bean.SingleRecordEntityItem;

/**
 * Empty-result callback of the trip list. It leaves only the "0" placeholder, the same as a null
 * success result, so both paths show the no-records state.
 */
public final class TripEmptyAction extends g6.i_2 implements f6.a_2 {

    public final FiftyMonthTripActivity activity;

    public TripEmptyAction(FiftyMonthTripActivity fiftyMonthTripActivity) {
        super(0);
        this.activity = fiftyMonthTripActivity;
    }

    @Override // f6.a_2
    public Object invoke() {
        this.activity.records.clear();
        SingleRecordEntityItem singleRecordEntityItem = new SingleRecordEntityItem("", "", "", 0.0f, "0", "", 0, 0.0d);
        this.activity.records.add(singleRecordEntityItem);
        RecyclerView.Adapter radapter = this.activity.radapter;
        if (radapter != null) {
            radapter.a.b();
            return w5.i_2.a;
        }
        a4.f_2.d0("radapter");
        throw null;
    }
}
