package app.report.adapter;

import android.view.View;

import com.report.base.ReportApp;
import com.report.sixty.SixtyMonthTripActivity;

/**
 * Attached by the adapter to each record row's delete area: asks the trip screen's view model to
 * delete that row's trip with the signed-in token.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final RecordListAdapter.RecordViewHolder holder;

    public DeleteClickListener(RecordListAdapter.RecordViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (ReportApp.tokenApp != null) {
            SixtyMonthTripActivity activity = (SixtyMonthTripActivity) holder.adapter.context;
            int position = holder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            activity.getViewModel().deleteById(holder.adapter.records.get(position).getRecordId(), ReportApp.tokenApp);
        }
    }
}
