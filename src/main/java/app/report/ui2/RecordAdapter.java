/*
 * Shows one month's trips in a RecyclerView, where each SingleRecordEntityItem in records is
 * either a marker row or a trip row. getItemViewType picks the row kind from driveStartTime, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder repeats the same test before
 * casting the holder, so the two checks must stay in step. Trip rows read their start and end
 * strings by fixed character positions and fill the start time, the end time with duration, and
 * the mileage with carbon saved. They also attach RecordClickListener for deletion and
 * DetailClickListener for details, and the list starts empty and is filled from outside through
 * the public records field.
 */
package app.report.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.report.quanoto.bean.SingleRecordEntityItem;

import app.report.ui.ReportHelpersKt;
import util.TimeUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Backing list: getItemCount returns its size, and every type lookup and bind reads a position
     * from it, so per RecyclerView's contract it must not change without a matching notify call.
     */
    public List<SingleRecordEntityItem> records;

    public class BottomHolder extends RecyclerView.ViewHolder {
        public BottomHolder(View view) {
            super(view);
        }
    }

    public class NoDataHolder extends RecyclerView.ViewHolder {
        public NoDataHolder(View view) {
            super(view);
        }
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView timeStart;
        public final TextView timeRange;
        public final TextView daySign;
        public final TextView mileage;
        public final ConstraintLayout detailLayout;
        public final LinearLayout deleteLayout;

        /**
         * Looks up a trip row's views once per inflated row, so each bind only sets text,
         * visibility and listeners.
         */
        public RecordHolder(View view) {
            super(view);
            this.timeStart = (TextView) view.findViewById(R.id.tv_time1);
            this.timeRange = (TextView) view.findViewById(R.id.tv_time2);
            this.daySign = (TextView) view.findViewById(R.id.day_sign);
            this.mileage = (TextView) view.findViewById(R.id.tv_mile);
            TextView deleteTv = (TextView) view.findViewById(R.id.delete_tv);
            this.detailLayout = (ConstraintLayout) view.findViewById(R.id.detail_cl);
            this.deleteLayout = (LinearLayout) view.findViewById(R.id.delete_ll);
        }
    }

    public RecordAdapter(Context context) {
        this.context = context;
        this.records = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.records.size();
    }

    @Override
    public int getItemViewType(int i) {
        if (this.records.get(i).getDriveStartTime().equals("0")) {
            return 1;
        }
        if (this.records.get(i).getDriveStartTime().equals("1")) {
            return 3;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        if (i == 1) {
            view = LayoutInflater.from(this.context).inflate(R.layout.quanoto_no_data_view, viewGroup, false);
            return new NoDataHolder(view);
        } else if (i == 2) {
            view = LayoutInflater.from(this.context).inflate(R.layout.quanoto_month_list_item, viewGroup, false);
            return new RecordHolder(view);
        } else if (i == 3) {
            view = LayoutInflater.from(this.context).inflate(R.layout.quanoto_bottom_data_view, viewGroup, false);
            return new BottomHolder(view);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.quanoto_no_data_view, viewGroup, false);
            return new NoDataHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
        // Same sentinel test as getItemViewType, so each cast meets the holder class created for
        // that type; marker rows are left as inflated.
        if (this.records.get(i).getDriveStartTime().equals("0")) {
            NoDataHolder noDataHolder = (NoDataHolder) viewHolder;
        } else if (this.records.get(i).getDriveStartTime().equals("1")) {
            BottomHolder bottomHolder = (BottomHolder) viewHolder;
        } else {
            RecordHolder recordHolder = (RecordHolder) viewHolder;
            SingleRecordEntityItem recordItem = this.records.get(i);
            String driveStartTime = recordItem.getDriveStartTime();
            String driveEndTime = recordItem.getDriveEndTime();
            // The code reads the strings as yyyy-MM-dd HH:mm:ss by position; characters 8–10 are
            // the day of month, and equal days hide the day sign.
            if (driveStartTime.substring(8, 10).equals(driveEndTime.substring(8, 10))) {
                recordHolder.daySign.setVisibility(View.GONE);
            } else {
                // Count the calendar days the trip spans
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                int i3 = 0;
                try {
                    // parse reads only the leading yyyy-MM-dd and ignores the rest, so both dates
                    // fall at midnight and the loop counts whole calendar days.
                    Date parse = simpleDateFormat.parse(driveStartTime);
                    Date parse2 = simpleDateFormat.parse(driveEndTime);
                    i3 = 0;
                    while (parse.before(parse2)) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(parse);
                        // Field 5 is Calendar.DATE, so each pass moves one day; a trip from the
                        // last day of a month to the first of the next loops once and shows "-1天".
                        instance.add(5, 1);
                        parse = instance.getTime();
                        i3++;
                    }
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                // If either date fails to parse, i3 stays 0 and the sign reads "-0天".
                recordHolder.daySign.setText("-" + i3 + "天");
                recordHolder.daySign.setVisibility(View.VISIBLE);
            }
            // Characters 17–19 are the seconds of each time string, so any string shorter than 19
            // characters throws here.
            int parseInt = Integer.parseInt(recordItem.getDriveStartTime().substring(17, 19));
            int parseInt2 = Integer.parseInt(recordItem.getDriveEndTime().substring(17, 19));
            int floor = (int) Math.floor(((double) recordItem.getDriveTime()) / 60.0d);
            // True only when the start's seconds exceed the end's, e.g. 50 and 10 give 100 > 60
            // and floor gains one; equal seconds give exactly 60 and no change.
            if ((parseInt + 60) - parseInt2 > 60) {
                floor++;
            }
            if (floor > 59) {
                int i4 = floor / 60;
                int i5 = floor % 60;
            }
            // Above 1000 the carbon value is divided by 1000 and shown with one decimal as kg,
            // e.g. 1530 becomes "1.5kg"; 1000 or less is cast to int, dropping the fraction, and
            // passed to the helper with "g".
            String format = recordItem.getReduceCarbon() > 1000.0 ? new DecimalFormat("0.0").format(recordItem.getReduceCarbon() / 1000.0) + "kg" : ReportHelpersKt.appendIntAndString(new StringBuilder(), (int) recordItem.getReduceCarbon(), "g");
            // Characters 11–16 are HH:mm; the range line adds the end's HH:mm and a duration text
            // built by TimeUtils from both full strings.
            recordHolder.timeStart.setText(driveStartTime.substring(11, 16));
            recordHolder.timeRange.setText(ReportHelpersKt.newStringBuilder(" - ").append(driveEndTime.substring(11, 16)).append("， ").append(TimeUtils.getDurationText(recordItem.getDriveStartTime(), recordItem.getDriveEndTime())).toString());
            recordHolder.mileage.setText(ReportHelpersKt.newStringBuilder("行驶里程").append(recordItem.getDriveMileage()).append("km，节约碳排放").append(format).toString());
            // Listeners are replaced on every bind, so a recycled holder never keeps another
            // trip's handler; the delete listener reads its position only when clicked.
            recordHolder.deleteLayout.setOnClickListener(new RecordClickListener(recordHolder));
            recordHolder.detailLayout.setOnClickListener(new DetailClickListener(recordHolder, recordItem));
        }
    }
}
