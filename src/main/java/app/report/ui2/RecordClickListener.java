package app.report.ui2;

import android.view.View;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.quanoto.QuanotoMonthTripActivity;

/**
 * Set by RecordAdapter on each record's delete area: asks the trip screen's view model to delete
 * that record's trip with the signed-in token.
 */
public class RecordClickListener implements View.OnClickListener {
    public final RecordAdapter.RecordHolder holder;

    public RecordClickListener(RecordAdapter.RecordHolder recordHolder) {
        this.holder = recordHolder;
    }

    @Override
    public void onClick(View view) {
        if (ReportApp.tokenApp != null) {
            QuanotoMonthTripActivity activity = (QuanotoMonthTripActivity) holder.itemView.getContext();
            int position = holder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            activity.getViewModel().deleteById(Constant.VINCAR, activity.dayRecords.get(position).getRecordId(), ReportApp.tokenApp);
        }
    }
}
