/*
 * Fills a RecyclerView with one day's trip records and a trailing note row. getItemViewType reads
 * each entry's driveStartTime and gives 0, 1 or 2. onCreateViewHolder inflates the trip layout for
 * 2 and the note layout for 0 and 1. onBindViewHolder then writes either the note text or the
 * trip's time span, duration, mileage and carbon line. records is a public list that the caller
 * fills, and the adapter only reads it, so a change shows only after a RecyclerView notify call.
 */
package app.fifty.report;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.report.fifty.FiftySingleReportActivity;
import com.report.fifty.bean.SingleRecordEntityItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.report.ui.ReportHelpersKt;
import util.TimeUtils;

/**
 * The day's trips on the N50 month trip screen. The last entry is a placeholder whose
 * driveStartTime tells the row: "1" closes a list of trips, "0" stands alone for a day without
 * any. A tap on a trip opens its single report.
 */
public class TripRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<SingleRecordEntityItem> records = new ArrayList<>();

    public TripRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any value other than "0" or "1" counts as a real start time and gives type 2.
        String start = records.get(position).getDriveStartTime();
        return start.equals("0") ? 0 : start.equals("1") ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 share the note layout. Its root must be the TextView that onBindViewHolder
        // casts itemView to.
        int layout = viewType == 2 ? R.layout.fifty_item_trip_record : R.layout.fifty_item_trip_note;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // An empty anonymous holder is enough because every bind looks its views up by id.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SingleRecordEntityItem item = records.get(position);
        // The type is worked out again from the position, so it always matches the layout this
        // holder was created with.
        int type = getItemViewType(position);
        if (type != 2) {
            ((TextView) holder.itemView).setText(type == 0 ? "暂无行程" : "没有更多了");
            return;
        }
        // substring(11, 16) of a "yyyy-MM-dd HH:mm:ss" time is the HH:mm part, so both times need
        // at least 16 characters; a time ending " 08:30:15" shows as 08:30.
        String start = item.getDriveStartTime();
        // In the carbon line below, 2340.0 g is over 1000 and shows "2.3kg", and 640.7 g is cast
        // to int and shows "640g". Exactly 1000.0 takes the gram branch and shows "1000g".
        String end = item.getDriveEndTime();
        // Times are "yyyy-MM-dd HH:mm:ss"; carbon is in grams and shown in kg from 1000 g up.
        String carbon = item.getReduceCarbon() > 1000.0
                ? new DecimalFormat("0.0").format(item.getReduceCarbon() / 1000.0) + "kg"
                : ReportHelpersKt.appendIntAndString(new StringBuilder(), (int) item.getReduceCarbon(), "g");
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(start.substring(11, 16) + " - "
                + end.substring(11, 16) + ", " + TimeUtils.getDurationText(start, end));
        ((TextView) holder.itemView.findViewById(R.id.tv_mile)).setText("行驶里程" + item.getDriveMileage()
                + "km,节约碳排放" + carbon);
        // The lambda captures this bind's item, so a recycled row gets a fresh listener for its
        // new record on every bind.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, FiftySingleReportActivity.class);
            intent.putExtra("RECORDID", item.getRecordId());
            context.startActivity(intent);
        });
    }
}
