/*
 * Opens QuanotoSingleReportActivity for the record this listener was built with. It reaches a
 * context through the row view, so it needs no activity reference. The item is fixed at
 * construction, so a click opens that record whatever position the holder shows later.
 */
package app.report.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.report.quanoto.QuanotoSingleReportActivity;
import com.report.quanoto.bean.SingleRecordEntityItem;

/**
 * Set by RecordAdapter on each trip row: opens that trip's single report.
 */
public class DetailClickListener implements View.OnClickListener {
    public final RecordAdapter.RecordHolder holder;
    public final SingleRecordEntityItem item;

    public DetailClickListener(RecordAdapter.RecordHolder holder, SingleRecordEntityItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(context, QuanotoSingleReportActivity.class);
        // The single report screen reads the record id under the "RECORDID" key.
        intent.putExtra("RECORDID", item.getRecordId());
        context.startActivity(intent);
    }
}
