/*
 * Opens the single-report screen for one record row when its detail area is tapped, passing the
 * record id under the "RECORDID" extra. The item is fixed at bind time, so a recycled holder gets
 * a new listener.
 */
package app.report.adapter;

import android.content.Intent;
import android.view.View;

import com.report.sixty.SixtySingleReportActivity;
import com.report.sixty.bean.SingleRecordEntityItem;

public class DetailClickListener implements View.OnClickListener {
    public final SingleRecordEntityItem item;
    public final RecordListAdapter.RecordViewHolder holder;

    public DetailClickListener(RecordListAdapter.RecordViewHolder holder, SingleRecordEntityItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, SixtySingleReportActivity.class);
        intent.putExtra("RECORDID", item.getRecordId());
        holder.adapter.context.startActivity(intent);
    }
}
