/*
 * Renders the sixty-second trip report as a RecyclerView whose rows follow itemTypes. Type 2 is a
 * three-column grid of trip figures, type 3 a two-column α-Pilot summary, type 4 an energy ring
 * with a proportional usage bar, and any other value an empty row. The caller sets report and
 * fills itemTypes; binding does nothing while report is null. The detail and system holders hand
 * the adapter-owned detailList and systemList to their nested adapters when created, and
 * onBindViewHolder clears and refills those same lists from report, then notifies the nested
 * adapter, so every bind recomputes the figures.
 */
package app.report.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.report.base.Constant;
import com.report.base.bean.RankEntity;
import com.report.sixty.bean.SingleReportEntity;
import com.report.sixty.bean.SixtyDetailDataEntity;
import com.report.sixty.bean.SixtySystemEntity;
import com.report.sixty.view.CompletedView;

import app.report.ui.ReportHelpersKt;
import util.ButtonStyler;
import util.TimeUtils;
import dialog.ElectricIllustrationDialog;
import app.ssl.DisplayUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：60秒报告的adapter
 */

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, asset fonts and dp/sp conversion, and read by the inner holder classes.
     */
    public Context context;
    /**
     * Stays null until the caller sets it; every row binds as blank until then.
     */
    public SingleReportEntity report;
    /**
     * One entry per row: its size is the item count and each value is that row's view type (2, 3
     * or 4 have layouts, anything else maps to the empty row).
     */
    public List<Integer> itemTypes = new ArrayList<>();
    public LayoutInflater inflater;
    public ArrayList<RankEntity> rankList = new ArrayList<>();
    /**
     * Shared by reference with the DetailReportAdapter built in DetailDataHolder, so it must be
     * changed in place, never replaced.
     */
    public ArrayList<SixtyDetailDataEntity> detailList = new ArrayList<>();
    /**
     * Shared by reference with the SystemAdapter built in SystemHolder; same in-place rule as
     * detailList.
     */
    public ArrayList<SixtySystemEntity> systemList = new ArrayList<>();

    public ReportAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Chooses the branch by the row's entry in itemTypes, which must match the holder type built
     * in onCreateViewHolder for the casts below to hold.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
               if (report!=null){
        switch (itemTypes.get(position)){
            case 2:
                DetailDataHolder detailHolder = (DetailDataHolder) holder;
                // Cleared first so a rebind does not append a second copy of every cell.
                detailList.clear();
                String carbonValue;
                String carbonUnit;
                // Above 1000 g the value is shown in kg with one decimal, e.g. 1534.0 g becomes
                // "1.5" kg; 1000.0 exactly stays in grams.
                if (report.getReduceCarbon() > 1000.0) {
                    carbonValue = new DecimalFormat("0.0").format(report.getReduceCarbon() / 1000.0);
                    carbonUnit = "kg";
                } else {
                    // The cast to int drops the fraction, so 999.9 g shows as 999 g.
                    carbonValue = ReportHelpersKt.appendIntAndString(new StringBuilder(), (int) report.getReduceCarbon(), "");
                    carbonUnit = "g";
                }
                detailList.add(new SixtyDetailDataEntity("" + report.getDriveMileage(), "km", "行驶里程"));
                detailList.add(new SixtyDetailDataEntity(carbonValue, carbonUnit, "节约碳排放"));
                // The consumption cell is skipped for "V1" data, leaving five cells instead of
                // six; readings of 30 or more are replaced by the Constant maximum value.
                if (!report.getDataVersion().equals("V1")) {
                    if (report.getElectricAvgHundred() >= 30.0F) {
                        detailList.add(new SixtyDetailDataEntity(Constant.Companion.getMaxElecValu(), "kWh/100km", "平均电耗"));
                    } else {
                        detailList.add(new SixtyDetailDataEntity("" + report.getElectricAvgHundred(), "kWh/100km", "平均电耗"));
                    }
                }
                detailList.add(new SixtyDetailDataEntity("" + report.getDriveMaxSpeed(), "km/h", "最高速度"));
                String driveStartTime = report.getDriveStartTime();
                String driveEndTime = report.getDriveEndTime();
                report.getDriveTime();
                // Duration text and minutes are both derived from the start and end time strings,
                // not from the stored drive time.
                String driveDuration = TimeUtils.getDurationText(driveStartTime, driveEndTime);
                detailList.add(new SixtyDetailDataEntity(driveDuration, " ", "行驶时长"));
                report.getDriveTime();
                int driveMinutes = TimeUtils.getDurationMinutes(report.getDriveStartTime(), report.getDriveEndTime());
                // 平均速度 = 里程 / 分钟 * 60
                Double avgSpeed = driveMinutes == 0 ? 0.0 : report.getDriveMileage() * 60.0 / driveMinutes;
                Log.i("AVE", avgSpeed + "avgSpeed" + driveMinutes + "min");
                // Rounding to scale 0 with HALF_UP leaves no decimal point, so Integer.parseInt
                // accepts the string; e.g. 12.5 km over 25 min gives 30.0, and 27.5 would become
                // 28.
                BigDecimal roundedSpeed = new BigDecimal(avgSpeed).setScale(0, RoundingMode.HALF_UP);
                detailList.add(new SixtyDetailDataEntity("" + Integer.parseInt(roundedSpeed.toString()), "km/h", "平均速度"));
                // The nested adapter holds the same list object, so notifying it is enough to
                // redraw the grid.
                detailHolder.detailAdapter.notifyDataSetChanged();
                break;
            case 3:
                SystemHolder systemHolder = (SystemHolder) holder;
                systemList.clear();
                String mileageText;
                // Zero shows "0.0 km" and any other value below 0.1 (including negatives) shows
                // "≤0.1 km"; from 0.1 up the raw double is printed, e.g. 3.25 gives "3.25 km".
                if (report.getAdasAccMileage() < 0.1) {
                    if (report.getAdasAccMileage() == 0.0) {
                        mileageText = "0.0 km";
                    } else {
                        mileageText = "≤0.1 km";
                    }
                } else {
                    mileageText = report.getAdasAccMileage() + " km";
                }
                int adasAccTime = report.getAdasAccTime();
                if (mileageText != null) {
                    systemList.add(new SixtySystemEntity(R.mipmap.in_mile_icon, mileageText, "α-Pilot参与里程"));
                }
                // Participation time is formatted by TimeUtils.formatDuration from the stored
                // integer.
                systemList.add(new SixtySystemEntity(R.mipmap.in_time_icon, TimeUtils.formatDuration(adasAccTime), "α-Pilot参与时长"));
                systemHolder.systemAdapter.notifyDataSetChanged();
                break;
            case 4:
                ElectricHolder electricHolder = (ElectricHolder) holder;
                // The font is loaded from assets on every bind of this row.
                Typeface progressTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");    //设置字体
                electricHolder.progressText.setTypeface(progressTypeface);
                // An average consumption of exactly zero shows a full ring with " 100%" and swaps
                // the breakdown layouts for the total views.
                if (report.getElectricAvgHundred() == 0.0F) {
                    electricHolder.percentLayout.setVisibility(View.GONE);
                    electricHolder.valueLayout.setVisibility(View.GONE);
                    electricHolder.totalText.setVisibility(View.VISIBLE);
                    electricHolder.totalView.setVisibility(View.VISIBLE);
                    SpannableString fullText = new SpannableString(" 100%");
                    // Span ranges split " 100%" into the leading space and the "%" at 20sp with
                    // the digits 1 to 4 at 46sp.
                    fullText.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    fullText.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46.0F)), 1, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    fullText.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20.0F)), 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    electricHolder.progressText.setText(fullText);
                    electricHolder.ringView.setProgress(100);
                } else {
                    // Ring progress is the recycled-energy value truncated to int, e.g. 37.8 gives
                    // 37.
                    electricHolder.ringView.setProgress((int) report.getElectricRecycleEnergy());
                    electricHolder.percentLayout.setVisibility(View.VISIBLE);
                    electricHolder.valueLayout.setVisibility(View.VISIBLE);
                    electricHolder.totalText.setVisibility(View.GONE);
                    electricHolder.totalView.setVisibility(View.GONE);
                    // Zero or negative recycled energy shows " 0%" with the same small/large/small
                    // span layout.
                    if (report.getElectricRecycleEnergy() <= 0.0) {
                        SpannableString zeroText = new SpannableString(" 0%");
                        zeroText.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        zeroText.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46.0F)), 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        zeroText.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20.0F)), 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        electricHolder.progressText.setText(zeroText);
                    } else {
                        String energyText = ReportHelpersKt.appendIntAndString(ReportHelpersKt.newStringBuilder(" "), (int) report.getElectricRecycleEnergy(), "%");
                        SpannableString percentText = new SpannableString(energyText);
                        percentText.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // Span bounds come from the string length, e.g. " 37%" has length 4: space
                        // 0–1, digits 1–3, "%" 3–4.
                        percentText.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46.0F)), 1, energyText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        percentText.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20.0F)), energyText.length() - 1, energyText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        electricHolder.progressText.setText(percentText);
                    }
                    Double air = report.getElectricAirConditioner();
                    Double drive = report.getElectricDriveProcess();
                    Double heat = report.getElectricBatteryHeat();
                    Double other = report.getElectricOtherConsume();
                    // The total is the sum of the four components and is the denominator for every
                    // bar weight; a total of zero makes each weight NaN or infinite under double
                    // division.
                    Double total = ReportHelpersKt.addDoubles(other, heat + (drive + air));
                    // 按各项耗电占比分配进度条宽度
                    int barHeight = DisplayUtils.dpToPx(context, 15.0F);
                    LinearLayout.LayoutParams airParams = new LinearLayout.LayoutParams(0, barHeight);
                    LinearLayout.LayoutParams driveParams = new LinearLayout.LayoutParams(0, barHeight);
                    LinearLayout.LayoutParams heatParams = new LinearLayout.LayoutParams(0, barHeight);
                    LinearLayout.LayoutParams otherParams = new LinearLayout.LayoutParams(0, barHeight);
                    airParams.weight = (float) (air.doubleValue() / total.doubleValue());
                    // Only segments with a non-zero share get the 1dp right margin, so empty
                    // segments add no gap.
                    if (airParams.weight != 0.0F) {
                        airParams.rightMargin = DisplayUtils.dpToPx(context, 1.0F);
                    }
                    driveParams.weight = (float) (drive.doubleValue() / total.doubleValue());
                    if (driveParams.weight != 0.0F) {
                        driveParams.rightMargin = DisplayUtils.dpToPx(context, 1.0F);
                    }
                    heatParams.weight = (float) (heat.doubleValue() / total.doubleValue());
                    if (heatParams.weight != 0.0F) {
                        heatParams.rightMargin = DisplayUtils.dpToPx(context, 1.0F);
                    }
                    otherParams.weight = (float) (other.doubleValue() / total.doubleValue());
                    if (otherParams.weight != 0.0F) {
                        otherParams.weight = (float) (other / total);
                    }
                    electricHolder.airShow.setLayoutParams(airParams);
                    electricHolder.driveShow.setLayoutParams(driveParams);
                    electricHolder.heatShow.setLayoutParams(heatParams);
                    // The value returned here is used as the drive label value; the other three
                    // labels use each raw component floored to int.
                    int drivePercentValue = (int) ButtonStyler.setParamsAndFloor(electricHolder.otherShow, otherParams, drive);
                    int airPercentValue = (int) Math.floor(air);
                    int heatPercentValue = (int) Math.floor(heat);
                    int otherPercentValue = (int) Math.floor(other);
                    // Labels show the raw component values floored with a "%" suffix, e.g. 37.8
                    // shows 37, while bar widths use each share of the total.
                    ButtonStyler.setTextWithSuffix(drivePercentValue, "%", electricHolder.drivePercent);
                    ButtonStyler.setTextWithSuffix(airPercentValue, "%", electricHolder.airPercent);
                    ButtonStyler.setTextWithSuffix(heatPercentValue, "%", electricHolder.heatPercent);
                    ButtonStyler.setTextWithSuffix(otherPercentValue, "%", electricHolder.otherPercent);
                }
                break;
            default:
                break;
                }

        }
}

    /**
     * Each layout is inflated with a null parent, so it carries no layout params from the XML
     * root; each holder sets its own size.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new DetailDataHolder(inflater.inflate(R.layout.item_report_detail_data, null));
            case 3:
                return new SystemHolder(inflater.inflate(R.layout.item_report_system, null));
            case 4:
                return new ElectricHolder(inflater.inflate(R.layout.item_report_electric, null));
            default:
                return new EmptyHolder(inflater.inflate(R.layout.item_report_empty, null));
        }
    }


    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row types come straight from itemTypes, so onCreateViewHolder and onBindViewHolder
        // branch on the same value.
        return itemTypes.get(position);
    }

    /**
     * Finds the ring, progress text, four bar segments with their labels and the total views once
     * per row, and applies the DIN font to the percentage labels.
     */
    public class ElectricHolder extends RecyclerView.ViewHolder {

        public CompletedView ringView;
        public TextView progressText;
        public View airShow;
        public View driveShow;
        public View heatShow;
        public View otherShow;
        public View totalView;
        public TextView airPercent,drivePercent,heatPercent,otherPercent;
        public TextView totalText;
        public LinearLayout percentLayout;
        public LinearLayout valueLayout;
        public ImageView illustrationImg;


        public ElectricHolder (View itemView) {
            super(itemView);
            ringView = (CompletedView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.ring_rate);
            progressText = (TextView) itemView.findViewById(R.id.progress_tv);
            driveShow = itemView.findViewById(R.id.drive_show);
            heatShow = itemView.findViewById(R.id.heat_show);
            otherShow = itemView.findViewById(R.id.other_show);
            airShow = itemView.findViewById(R.id.air_show);
            drivePercent = (TextView) itemView.findViewById(R.id.drive_percent);
            airPercent = (TextView) itemView.findViewById(R.id.air_percent);
            heatPercent = (TextView) itemView.findViewById(R.id.heat_percent);
            otherPercent = (TextView) itemView.findViewById(R.id.other_percent);
            totalView = itemView.findViewById(R.id.total_view);
            percentLayout = (LinearLayout)itemView.findViewById(R.id.percent_ll);
            valueLayout = (LinearLayout)itemView.findViewById(R.id.value_ll);
            totalText = (TextView)itemView.findViewById(R.id.total_tv);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");    //设置字体
            drivePercent.setTypeface(typeface);
            airPercent.setTypeface(typeface);
            airPercent.setTypeface(typeface);
            heatPercent.setTypeface(typeface);
            otherPercent.setTypeface(typeface);
            illustrationImg = (ImageView)itemView.findViewById(R.id.illustration_img);
            // INVISIBLE keeps the icon's space in the layout; its click handler is still attached.
            illustrationImg.setVisibility(View.INVISIBLE);
            // Each click builds a new ElectricIllustrationDialog with the electric_ill layout,
            // whose know_tv button dismisses it.
            illustrationImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ElectricIllustrationDialog dialog = new ElectricIllustrationDialog(context);
                    dialog.setContentView(R.layout.electric_ill);
                    dialog.findViewById(R.id.know_tv).setOnClickListener(new View.OnClickListener() {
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

    /**
     * Holds a three-column grid over the shared detailList with a fixed column title.
     */
    public class DetailDataHolder extends RecyclerView.ViewHolder {

        public RecyclerView detailRv;
        public DetailReportAdapter detailAdapter;


        public DetailDataHolder(View itemView) {
            super(itemView);
            detailRv = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.detail_data_rv);
            TextView columnTitle = (TextView)itemView.findViewById(R.id.column_title);
            columnTitle.setText("本次行程数据");
            detailRv.setLayoutManager(new GridLayoutManager(context, 3));
            // Created once per holder over detailList, so binding only refills the list and
            // notifies this adapter.
            detailAdapter = new DetailReportAdapter(context, detailList);
            detailRv.setAdapter(detailAdapter);
        }
    }

    /**
     * Holds a two-column grid over the shared systemList; binding refills that list and notifies
     * systemAdapter.
     */
    public class SystemHolder extends RecyclerView.ViewHolder {

        public SystemAdapter systemAdapter;
        public RecyclerView systemRv;


        public SystemHolder(View itemView) {
            super(itemView);
            systemRv = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.system_rv);
            systemAdapter = new SystemAdapter(context,systemList);
            systemRv.setLayoutManager(new GridLayoutManager(context, 2));
            systemRv.setAdapter(systemAdapter);
        }

    }

    /**
     * Used for any unrecognised view type; sets match-width, wrap-height params because the layout
     * was inflated without a parent.
     */
    public class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
    }

}
