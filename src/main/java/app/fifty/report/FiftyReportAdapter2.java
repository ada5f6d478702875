/*
 * Shows one trip report as a vertical list of sections, where typeList picks each row's kind: 1 is
 * the ranking view, 2 is a grid of trip figures, 3 is a grid of α-Pilot figures, 4 is the energy
 * breakdown, and any other value is an empty row. The caller fills the public fields reportEntity,
 * rankList and typeList and then notifies the adapter. Binding does nothing while reportEntity is
 * null. The detail and system sections refill detailList and systemList in place, because the
 * nested adapters built in the view holders keep references to those same lists. The rank holder
 * stores its view in carMoveView, so binding reaches it through that field.
 */
package app.fifty.report;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.report.base.Constant;
import com.report.fifty.bean.FiftyDetailDataEntity;
import com.report.fifty.bean.FiftyRankEntity;
import com.report.fifty.bean.FiftySingleReportEntity;
import com.report.fifty.bean.FiftySystemEntity;
import com.report.fifty.view.FiftyCarMoveView;
import com.report.sixty.view.CompletedView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import util.ButtonStyler;
import app.report.ui.ReportHelpersKt;
import app.ssl.DisplayUtils;
import util.TimeUtils;
import dialog.ElectricIllustrationDialog;

public class FiftyReportAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Set by each RankViewHolder constructor, so it points at the rank view created most recently.
     * It stays null until a rank row has been created.
     */
    public FiftyCarMoveView carMoveView;
    /**
     * One entry per row. The size is the item count, and each value is returned as the view type,
     * so the holder created for a row always matches the case chosen in onBindViewHolder.
     */
    public List<Integer> typeList = new ArrayList<>();


    /**
     * While this is null, onBindViewHolder returns at once and the rows keep their inflated
     * defaults.
     */
    public FiftySingleReportEntity reportEntity;
    public ArrayList<FiftyRankEntity> rankList = new ArrayList<>();
    /**
     * Handed by reference to FiftyDetailAdapter and SystemDataAdapter in the holders. Reassigning
     * either field would cut that link, so these lists are only cleared and refilled.
     */
    public ArrayList<FiftyDetailDataEntity> detailList = new ArrayList<>();
    public ArrayList<FiftySystemEntity> systemList = new ArrayList<>();

    public FiftyReportAdapter2(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Layouts are inflated with a null root, so their own root layout params are lost. Each
        // holder passes -1 and -2 (match parent, wrap content) for its root itself.
        switch (viewType) {
            case 1:
                holder = new RankViewHolder(inflater.inflate(R.layout.fifty_item_report_rank3, null));
                break;
            case 2:
                holder = new DetailDataViewHolder(inflater.inflate(R.layout.fifty_item_report_detail_data, null));
                break;
            case 3:
                holder = new SystemViewHolder(inflater.inflate(R.layout.fifty_item_report_system, null));
                break;
            case 4:
                holder = new ElectricViewHolder(inflater.inflate(R.layout.fifty_item_report_electric, null));
                break;
            default:
                holder = new EmptyViewHolder(inflater.inflate(R.layout.fifty_item_report_empty, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (reportEntity == null) {
            return;
        }
        switch (typeList.get(position)) {
            case 1:
                RankViewHolder rankViewHolder = (RankViewHolder) holder;
                // With an empty rankList, the ranking view keeps whatever data it had before.
                if (rankList.size() > 0) {
                    // Uses the adapter field rather than the holder, which stores nothing of its
                    // own.
                    carMoveView.setData(rankList);
                }
                break;
            case 2:
                DetailDataViewHolder detailDataViewHolder = (DetailDataViewHolder) holder;
                setDetail(detailDataViewHolder, reportEntity);
                break;
            case 3:
                SystemViewHolder systemViewHolder = (SystemViewHolder) holder;
                setSystem(systemViewHolder, reportEntity);
                break;
            case 4:
                ElectricViewHolder electricViewHolder = (ElectricViewHolder) holder;
                setElectric(electricViewHolder, reportEntity);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return typeList.get(position);
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    /**
     * Rebuilds detailList as six entries in a fixed order: mileage, carbon saved, average
     * consumption, top speed, duration and average speed. In the three-column grid these form two
     * rows of three.
     */
    private void setDetail(DetailDataViewHolder detailDataViewHolder, FiftySingleReportEntity sportEntity) {
        detailList.clear();

        String carbon = "";
        String unit = "";
        // Values above 1000 g are shown in kg with one decimal. For example, 2340 becomes 2.34 and
        // is shown as "2.3 kg". Exactly 1000 stays "1000 g".
        if (sportEntity.getReduceCarbon() > 1000) {
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
            float data = (float) sportEntity.getReduceCarbon() / 1000;
            carbon = df.format(data);
            unit = "kg";
        } else {
            carbon = sportEntity.getReduceCarbon() + "";
            unit = "g";
        }


        detailList.add(new FiftyDetailDataEntity(sportEntity.getDriveMileage() + "", "km", "行驶里程"));
        detailList.add(new FiftyDetailDataEntity(carbon, unit, "节约碳排放"));
        // An average of 30 or more is not shown as its real number. The label uses the value from
        // Constant instead.
        if (sportEntity.getElectricAvgHundred() >= 30) {
            detailList.add(new FiftyDetailDataEntity(Constant.Companion.getMaxElecValu(), "kWh/100km", "平均电耗"));
        } else {
            detailList.add(new FiftyDetailDataEntity(sportEntity.getElectricAvgHundred() + "", "kWh/100km", "平均电耗"));
        }
        detailList.add(new FiftyDetailDataEntity(sportEntity.getDriveMaxSpeed() + "", "km/h", "最高速度"));

        String driveTime = TimeUtils.getDurationText(sportEntity.getDriveStartTime(), sportEntity.getDriveEndTime());
        detailList.add(new FiftyDetailDataEntity(driveTime, "", "行驶时长"));

        String timeStart = sportEntity.getDriveStartTime();
        String timeEnd = sportEntity.getDriveEndTime();
        int time = TimeUtils.getDurationMinutes(timeStart, timeEnd);

        // Average speed is mileage × 60 / minutes, e.g. 45 km over 30 min → 90 km/h. A zero
        // duration shows 0 km/h.
        Double avgSpeed = time == 0 ? 0.0 : (Double.valueOf(sportEntity.getDriveMileage()) * 60) / time;
        Log.i("AVE", avgSpeed + "avgSpeed" + time + "min");
        // Rounds half up to a whole number, e.g. 89.5 becomes 90. A scale of 0 makes toString
        // yield an integer string that parseInt accepts.
        BigDecimal decimal = new BigDecimal(avgSpeed).setScale(0, BigDecimal.ROUND_HALF_UP);
        detailList.add(new FiftyDetailDataEntity(Integer.parseInt(decimal.toString()) + "", "km/h", "平均速度"));
        // The nested adapter reads detailList directly, so it only needs telling that the contents
        // changed.
        detailDataViewHolder.detailAdapter.notifyDataSetChanged();

    }

    /**
     * Rebuilds systemList as two entries, α-Pilot mileage and α-Pilot time. SystemDataAdapter then
     * sizes each value by its "km", "h" or "min" text.
     */
    private void setSystem(SystemViewHolder systemViewHolder, FiftySingleReportEntity sportEntity) {
        systemList.clear();
        String mileage = "";
        int time = sportEntity.getAdasAccTime();

        // Values under 0.1 have their own labels: exactly 0 gives "0.0 km", and something like
        // 0.05 gives "≤0.1 km". Any larger value is printed as it is, with " km" appended.
        if (sportEntity.getAdasAccMileage() < 0.1) {
            if (sportEntity.getAdasAccMileage() == 0) {
                mileage = "0.0" + " km";

            } else {
                mileage = "≤0.1" + " km";
            }

        } else {
            mileage = sportEntity.getAdasAccMileage() + " km";
        }
        if (mileage != null) {
            systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_mile_icon, mileage, "α-Pilot参与里程"));
        }
        systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_time_icon, TimeUtils.formatDuration(time), "α-Pilot参与时长"));

        systemViewHolder.systemAdapter.notifyDataSetChanged();
    }

    /**
     * A zero average consumption shows a full ring with a total view. Otherwise the ring shows the
     * recycled-energy percentage, and four weighted bar segments show the consumption split with
     * floored percentage labels.
     */
    private void setElectric(ElectricViewHolder rankViewHolder, FiftySingleReportEntity sportEntity) {
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
        rankViewHolder.progressText.setTypeface(typeFace);
        if (sportEntity.getElectricAvgHundred() == 0) {
            rankViewHolder.percentLayout.setVisibility(View.GONE);
            rankViewHolder.valueLayout.setVisibility(View.GONE);
            rankViewHolder.totalText.setVisibility(View.VISIBLE);
            rankViewHolder.totalView.setVisibility(View.VISIBLE);
            // " 100%" has five characters. The span boundaries 0–1, 1–4 and 4–5 size the leading
            // space at 20sp, the digits at 46sp and the "%" at 20sp.
            SpannableString spannableString = new SpannableString(" " + 100 + "%");
            spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 1, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            rankViewHolder.progressText.setText(spannableString);
            rankViewHolder.ringRate.setProgress(100);
        } else {
            rankViewHolder.percentLayout.setVisibility(View.VISIBLE);
            rankViewHolder.valueLayout.setVisibility(View.VISIBLE);
            rankViewHolder.totalText.setVisibility(View.GONE);
            rankViewHolder.totalView.setVisibility(View.GONE);
            // The ring progress is the recycled-energy value truncated to an int, e.g. 37.8 gives
            // 37.
            rankViewHolder.ringRate.setProgress((int) sportEntity.getElectricRecycleEnergy());
            SpannableString spannableString;
            // Zero or negative values show " 0%", with the one-digit boundaries 0–1, 1–2 and 2–3.
            if (sportEntity.getElectricRecycleEnergy() <= 0) {//百分比为0
                spannableString = new SpannableString(" " + 0 + "%");
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                String number = ReportHelpersKt.appendIntAndString(ReportHelpersKt.newStringBuilder(" "), (int) sportEntity.getElectricRecycleEnergy(), "%");
                spannableString = new SpannableString(number);
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The spans take the text to be a space, then digits, then "%". For " 37%", of
                // length 4, the space is 0–1, the digits 1–3 and the "%" 3–4.
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 1, number.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), number.length() - 1, number.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }
            rankViewHolder.progressText.setText(spannableString);

            Double airConditioner = sportEntity.getElectricAirConditioner();
            Double driveProcess = sportEntity.getElectricDriveProcess();
            Double heat = sportEntity.getElectricBatteryHeat();
            Double other = sportEntity.getElectricOtherConsume();
            // The total of all four categories is the denominator for every segment weight below.
            Double total = ReportHelpersKt.addDoubles(other, heat + (driveProcess + airConditioner));

            // Each segment has zero width and a 15dp height, so its width comes only from its
            // weight.
            int size = DisplayUtils.dpToPx(context, 15);
            LinearLayout.LayoutParams airLP = new LinearLayout.LayoutParams(0, size);
            LinearLayout.LayoutParams driveLP = new LinearLayout.LayoutParams(0, size);
            LinearLayout.LayoutParams heatLP = new LinearLayout.LayoutParams(0, size);
            LinearLayout.LayoutParams otherLP = new LinearLayout.LayoutParams(0, size);

            // Each weight is that category's share of the total. With air 20, drive 50, heat 10
            // and other 20, the weights are 0.2, 0.5, 0.1 and 0.2. A segment with a nonzero weight
            // gets a 1dp right margin as a gap.
            airLP.weight = (float) (airConditioner / total);
            if (airLP.weight != 0) {
                airLP.rightMargin = DisplayUtils.dpToPx(context, 1);
            }
            driveLP.weight = (float) (driveProcess / total);
            if (driveLP.weight != 0) {
                driveLP.rightMargin = DisplayUtils.dpToPx(context, 1);
            }
            heatLP.weight = (float) (heat / total);
            if (heatLP.weight != 0) {
                heatLP.rightMargin = DisplayUtils.dpToPx(context, 1);
            }
            // The other segment never gets a right margin.
            otherLP.weight = (float) (other / total);
            if (otherLP.weight != 0) {
                otherLP.weight = (float) (other / total);
            }

            rankViewHolder.airShow.setLayoutParams(airLP);
            rankViewHolder.driveShow.setLayoutParams(driveLP);
            rankViewHolder.heatShow.setLayoutParams(heatLP);

            // The other segment's params go through the helper, and its int result from
            // driveProcess becomes the drive label.
            int drive = (int) ButtonStyler.setParamsAndFloor(rankViewHolder.otherShow, otherLP, driveProcess);
            // Labels are floored, e.g. 37.9 shows 37, so the four labels can add up to less than
            // 100.
            int air = (int) Math.floor(airConditioner);
            int heatIn = (int) Math.floor(heat);
            int otherIn = (int) Math.floor(other);

            ButtonStyler.setTextWithSuffix(drive, "%", rankViewHolder.drivePercent);
            ButtonStyler.setTextWithSuffix(air, "%", rankViewHolder.airPercent);
            ButtonStyler.setTextWithSuffix(heatIn, "%", rankViewHolder.heatPercent);
            ButtonStyler.setTextWithSuffix(otherIn, "%", rankViewHolder.otherPercent);
        }
    }

    /**
     * Inflated without a parent, so it sets match-parent width and wrap-content height on its own
     * root.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
    }

    /**
     * Builds a three-column nested grid whose adapter reads the shared detailList. setDetail fills
     * that list on bind.
     */
    public class DetailDataViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView detailRv;
        public FiftyDetailAdapter detailAdapter;

        public DetailDataViewHolder(@NonNull View itemView) {
            super(itemView);
            detailRv = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.detail_data_rv);
            TextView columnTv = itemView.findViewById(R.id.column_title);
            columnTv.setText("本次行程数据");
            detailRv.setLayoutManager(new GridLayoutManager(context, 3));
            detailAdapter = new FiftyDetailAdapter(context, detailList);
            detailRv.setAdapter(detailAdapter);
        }
    }

    /**
     * Builds a two-column nested grid backed by the shared systemList, which setSystem fills.
     */
    public class SystemViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView systemRv;
        public SystemDataAdapter systemAdapter;

        public SystemViewHolder(@NonNull View itemView) {
            super(itemView);
            systemRv = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.system_rv);
            systemAdapter = new SystemDataAdapter(context, systemList);
            systemRv.setLayoutManager(new GridLayoutManager(context, 2));
            systemRv.setAdapter(systemAdapter);
        }
    }

    /**
     * Holds no fields of its own. It publishes its ranking view to the adapter's carMoveView for
     * onBindViewHolder to use.
     */
    public class RankViewHolder extends RecyclerView.ViewHolder {

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            carMoveView = (FiftyCarMoveView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.car_move_view);
        }
    }

    /**
     * Finds the ring, the percentage text, the four bar segments with their labels, and the total
     * views. Tapping the illustration image opens an explanation dialog.
     */
    public class ElectricViewHolder extends RecyclerView.ViewHolder {
        public CompletedView ringRate;
        public TextView progressText, drivePercent, airPercent, heatPercent, otherPercent, totalText;
        public View driveShow, heatShow, otherShow, airShow, totalView;
        public LinearLayout percentLayout, valueLayout;

        public ElectricViewHolder(@NonNull View itemView) {
            super(itemView);
            ringRate = (CompletedView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.ring_rate);
            progressText = itemView.findViewById(R.id.progress_tv);
            driveShow = itemView.findViewById(R.id.drive_show);
            heatShow = itemView.findViewById(R.id.heat_show);
            otherShow = itemView.findViewById(R.id.other_show);
            airShow = itemView.findViewById(R.id.air_show);
            drivePercent = itemView.findViewById(R.id.drive_percent);
            airPercent = itemView.findViewById(R.id.air_percent);
            heatPercent = itemView.findViewById(R.id.heat_percent);
            otherPercent = itemView.findViewById(R.id.other_percent);
            totalView = itemView.findViewById(R.id.total_view);
            percentLayout = itemView.findViewById(R.id.percent_ll);
            valueLayout = itemView.findViewById(R.id.value_ll);
            totalText = itemView.findViewById(R.id.total_tv);

            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
            drivePercent.setTypeface(typeFace);
            airPercent.setTypeface(typeFace);
            airPercent.setTypeface(typeFace);
            heatPercent.setTypeface(typeFace);
            otherPercent.setTypeface(typeFace);
            ImageView illustrationImg = itemView.findViewById(R.id.illustration_img);
            illustrationImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ElectricIllustrationDialog dialog = new ElectricIllustrationDialog(context);
                    dialog.setContentView(R.layout.fifty_electric_ill);
                    // The view can only be found after setContentView, so this lookup has to
                    // follow that call. Tapping it dismisses the dialog.
                    View knowText = dialog.findViewById(R.id.know_tv);
                    knowText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

        }

    }

}
