/*
 * Feeds a RecyclerView from the public records list and picks one of three row layouts for each
 * entry from its drive start time. "0" marks a no-data row, "1" a bottom row, and any other value
 * a real trip. The list starts empty, so nothing shows until callers fill it and notify the
 * adapter. Trip rows get their times, a day-span tag, distance and carbon text at bind time. Each
 * bind also attaches fresh detail and delete listeners, which reach back to this adapter through
 * the holder.
 */
package app.report.adapter;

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
import com.report.sixty.bean.SingleRecordEntityItem;
import app.report.ui.ReportHelpersKt;
import util.TimeUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and as the host screen; the delete listener casts it to the trip
     * activity, so it must be that activity whenever rows can be deleted.
     */
    public Context context;
    public List<SingleRecordEntityItem> records;

    public RecordListAdapter(Context context) {
        this.context = context;
        records = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Sentinel start times map to view types: "0" gives 1, "1" gives 3 and anything else gives
        // 2. onBindViewHolder repeats the same test, so its casts match the holder created here.
        if (records.get(position).getDriveStartTime().equals("0")) {
            return 1;
        } else if (records.get(position).getDriveStartTime().equals("1")) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case 1:
                View answerView1 = LayoutInflater.from(context).inflate(R.layout.no_data_view, parent, false);
                holder = new NoDataViewHolder(answerView1);
                break;
            case 2:
                View answerView2 = LayoutInflater.from(context).inflate(R.layout.sixty_month_list_item, parent, false);
                holder = new RecordViewHolder(answerView2); //创建holder对象
                break;
            case 3:
                View answerView3 = LayoutInflater.from(context).inflate(R.layout.bottom_data_view, parent, false);
                holder = new BottomViewHolder(answerView3);
                break;
            // Unknown types fall back to the no-data layout, although getItemViewType only yields
            // 1, 2 or 3.
            default:
                View answerView = LayoutInflater.from(context).inflate(R.layout.no_data_view, parent, false);
                holder = new NoDataViewHolder(answerView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, @SuppressLint("RecyclerView") final int position) {
        // Placeholder and bottom rows have nothing to bind; only trip rows fill their views.
        if (records.get(position).getDriveStartTime().equals("0")) {
          NoDataViewHolder  holder = (NoDataViewHolder) h;

        } else if (records.get(position).getDriveStartTime().equals("1")) {
            BottomViewHolder  holder = (BottomViewHolder) h;

        } else {
            RecordViewHolder holder = (RecordViewHolder) h;
            final SingleRecordEntityItem itemInfo = records.get(position);
            // Times are read at fixed character offsets, so both strings must follow the
            // yyyy-MM-dd HH:mm:ss layout: 5-7 month, 8-10 day, 11-16 hour and minute, 17-19
            // seconds.
            String startTime = itemInfo.getDriveStartTime();
            String endTime = itemInfo.getDriveEndTime();
            //判断是否同一天内, 否则显示-多少天
            if (startTime.substring(5,7).equals(endTime.substring(5,7)) && startTime.substring(8,10).equals(endTime.substring(8,10))) {
                holder.daySignView.setVisibility(View.GONE);
            } else {
                // Counts whole calendar days by moving the start date forward one day at a time
                // until it is no longer before the end date; an end two days after the start shows
                // "-2天".
                SimpleDateFormat   sdf   = new SimpleDateFormat("yyyy-MM-dd");
                java.util.Date one;
                java.util.Date two;
                int count = 0;
                try {
                    one = sdf.parse(startTime.substring(0,10));
                    two = sdf.parse(endTime.substring(0,10));

                    while (one.before(two)) {
                        Calendar calendar = Calendar.getInstance();//日历对象
                        calendar.setTime(one);//设置日历时间
                        calendar.add(Calendar.DAY_OF_MONTH,1);//在日历的天上加1天
                        one = calendar.getTime();//结果
                        count ++;
                    }
                } catch (ParseException e) {
                    // After a parse failure the tag still shows, with a count of 0, because both
                    // dates are parsed before the loop runs.
                    e.printStackTrace();
                }
                holder.daySignView.setText("-" + count + "天");
                holder.daySignView.setVisibility(View.VISIBLE);

            }
            int startSecond = Integer.parseInt(itemInfo.getDriveStartTime().substring(17, 19));
            int endSecond = Integer.parseInt(itemInfo.getDriveEndTime().substring(17, 19));
            int temp = (int) Math.floor(itemInfo.getDriveTime()/60.0);
            if (startSecond + 60 - endSecond > 60) {
                temp += 1;
            }
            int hour;
            int minute;
            if (temp > 59) {
                hour = temp / 60;
                minute = temp % 60;
            }
            String carbonStr;
            // Above 1000 the value is shown in kilograms with one decimal, so 1234.0 becomes
            // "1.2kg"; otherwise it is cut to whole grams, so 999.7 gives 999 with a "g" suffix.
            if (itemInfo.getReduceCarbon() > 1000.0) {
                 // 保留一位小数
                DecimalFormat df = new DecimalFormat("0.0");
                carbonStr = df.format(itemInfo.getReduceCarbon()/1000.0) + "kg";
            } else {
                carbonStr = ReportHelpersKt.appendIntAndString(new StringBuilder(), (int) itemInfo.getReduceCarbon(), "g");
            }

            // Shows only the start hour and minute; the second view adds the end hour and minute
            // and a duration text computed from both full timestamps.
            holder.startTimeView.setText(startTime.substring(11,16));
            holder.timeRangeView.setText(" - " + endTime.substring(11,16) + ", " + TimeUtils.getDurationText(itemInfo.getDriveStartTime(), itemInfo.getDriveEndTime()));
            holder.mileageView.setText("行驶里程" + itemInfo.getDriveMileage() + "km,节约碳排放" + carbonStr);
            // 查看详情事件
            holder.detailLayout.setOnClickListener(new DetailClickListener(holder, itemInfo));
            // 删除事件
            holder.deleteLayout.setOnClickListener(new DeleteClickListener(holder));
        }
    }

    /**
     * Looks up each trip row's views once at creation, so binding only sets text, visibility and
     * listeners.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {

        // Owning adapter, reached by the click listeners
        public final RecordListAdapter adapter = RecordListAdapter.this;
        public final TextView startTimeView;
        public final TextView timeRangeView;
        public final TextView mileageView;
        public final TextView daySignView;
        public final ConstraintLayout detailLayout;
        public final LinearLayout deleteLayout;

        public RecordViewHolder(View itemView) {
            super(itemView);

            startTimeView = itemView.findViewById(R.id.tv_time1);
            timeRangeView = itemView.findViewById(R.id.tv_time2);
            daySignView = itemView.findViewById(R.id.day_sign);
            mileageView = itemView.findViewById(R.id.tv_mile);
            TextView deleteTextView = itemView.findViewById(R.id.delete_tv);
            detailLayout = itemView.findViewById(R.id.detail_cl);
            deleteLayout = itemView.findViewById(R.id.delete_ll);
        }
    }


    /**
     * Empty placeholder and footer rows: their layouts carry no bound data, so these holders only
     * wrap the inflated view.
     */
    public class NoDataViewHolder extends RecyclerView.ViewHolder {

        public NoDataViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
