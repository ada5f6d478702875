/*
 * Renders a single trip report as a vertical list of sections whose kinds come from itemTypes.
 * Kind 2 is trip data, 3 is driving-system usage, 4 is the energy breakdown, and any other value
 * is an empty placeholder. getItemViewType hands the same itemTypes entry to onCreateViewHolder,
 * so each cast in onBindViewHolder matches the holder built for it. Callers must fill itemTypes
 * and set report before the list binds; while report is null nothing is bound. The detail and
 * system holders refill the adapter-wide detailList and systemList, which their nested grid
 * adapters display.
 */
package app.report.ui2;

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

import dialog.ElectricIllustrationDialog;
import app.report.ui.ReportHelpersKt;
import util.TimeUtils;
import util.ButtonStyler;
import app.ssl.DisplayUtils;

import com.jalrabex.arcfox.R;
import com.report.base.Constant;
import com.report.base.bean.RankEntity;
import com.report.quanoto.bean.DetailDataEntity;
import com.report.quanoto.bean.QuanotoSingleReportEntity;
import com.report.quanoto.bean.SystemEntity;
import com.report.quanoto.view.CompletedView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReportAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public LayoutInflater inflater;

    /**
     * Section kinds in display order. Its size is the item count, and each entry serves as both
     * the view type and the switch key for binding.
     */
    public List<Integer> itemTypes = new ArrayList<>();

    public ArrayList<RankEntity> rankList = new ArrayList<>();

    // 行程数据
    public ArrayList<DetailDataEntity> detailList = new ArrayList<>();
    // 系统管理
    public ArrayList<SystemEntity> systemList = new ArrayList<>();
    /**
     * Source for every section. While it is null, binding returns early and views are left as
     * inflated or as last bound.
     */
    public QuanotoSingleReportEntity report;

    /**
     * The inflater is created once from the given context and reused for every section layout.
     */
    public ReportAdapter3(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated without a parent, so their root layout parameters are not applied.
        // Each holder sizes its content itself; for example, EmptyViewHolder sets full-width,
        // wrap-height params.
        switch (viewType) {

            case 2:
                return new DetailViewHolder(inflater.inflate(R.layout.quanoto_item_report_detail_data, null));
            case 3:
                return new SystemViewHolder(inflater.inflate(R.layout.quanoto_item_report_system, null));
            case 4:
                return new ElectricViewHolder(inflater.inflate(R.layout.quanoto_item_report_electric, null));
            default:
                return new EmptyViewHolder(inflater.inflate(R.layout.quanoto_item_report_empty, null));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (report == null) {
            return;
        }

        // Types other than 2, 3 and 4 match no case and bind nothing, which is all the empty
        // placeholder needs.
        switch (itemTypes.get(position)) {
            case 2:// 行程数据
                DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                detailViewHolder.bindData(report);

                break;
            case 3:// 驾驶系统
                SystemViewHolder systemViewHolder = (SystemViewHolder) holder;

                systemViewHolder.bindData(report);

                break;


            case 4:// Electric
                ElectricViewHolder electricViewHolder = (ElectricViewHolder) holder;

                electricViewHolder.bindData(report);

                break;

        }

    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }


    /**
     * Shows six trip figures in a three-column grid, so they fill two rows.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView detailRecycler;

        public DetailReportAdapter detailAdapter;

        public DetailViewHolder(View itemView) {
            super(itemView);

            // -1 and -2 equal the MATCH_PARENT and WRAP_CONTENT layout constants.
            detailRecycler = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.detail_data_rv);
            TextView detailTitle = itemView.findViewById(R.id.column_title);
            detailTitle.setText("本次行程数据");
            detailRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            // The grid adapter receives the outer detailList itself, so bindData refilling that
            // list and calling notifyDataSetChanged is what updates the grid. Every detail holder
            // shares this one list.
            detailAdapter = new DetailReportAdapter(context, detailList);
            detailRecycler.setAdapter(detailAdapter);
        }

        public void bindData(QuanotoSingleReportEntity report) {
            // Clearing first keeps the list at exactly six entries per bind, in a fixed order:
            // mileage, carbon, consumption, top speed, duration, average speed.
            detailList.clear();

            // Mileage and top speed appear exactly as the report's values print. Only carbon,
            // consumption, duration and average speed are reformatted.
            detailList.add(new DetailDataEntity("" + report.getDriveMileage(), "km", "行驶里程"));

            String carbonValue;
            String carbonUnit;
            // Values above 1000 g switch to kilograms with one decimal, so 1500 becomes 1.5 kg.
            // Exactly 1000 still shows as 1000 g.
            if (report.getReduceCarbon() > 1000) {
                carbonValue = new DecimalFormat("0.0").format(report.getReduceCarbon() / 1000.0F);
                carbonUnit = "kg";
            } else {
                carbonValue = "" + report.getReduceCarbon();
                carbonUnit = "g";
            }
            detailList.add(new DetailDataEntity(carbonValue, carbonUnit, "节约碳排放"));

            // At or above 30 kWh/100km the actual figure is replaced by the shared display cap
            // from Constant. Below that the raw value is shown.
            if (report.getElectricAvgHundred() >= 30.0F) {
                // 电耗过高时显示上限值
                detailList.add(new DetailDataEntity(Constant.Companion.getMaxElecValu(), "kWh/100km", "平均电耗"));
            } else {
                detailList.add(new DetailDataEntity("" + report.getElectricAvgHundred(), "kWh/100km", "平均电耗"));
            }

            detailList.add(new DetailDataEntity("" + report.getDriveMaxSpeed(), "km/h", "最高速度"));

            String startTime = report.getDriveStartTime();
            String endTime = report.getDriveEndTime();
            // The duration text comes straight from TimeUtils, and its unit field gets a single
            // space.
            detailList.add(new DetailDataEntity(TimeUtils.getDurationText(startTime, endTime), " ", "行驶时长"));

            // A zero driveMinutes shows an average speed of 0, since new BigDecimal rejects an
            // infinite or NaN double.
            int driveMinutes = TimeUtils.getDurationMinutes(startTime, endTime);
            // Mileage per minute times 60 gives km/h. For example, 30 km over 45 minutes is 30 *
            // 60 / 45 = 40.0.
            Double avgSpeed = driveMinutes == 0 ? 0.0 : report.getDriveMileage() * 60.0 / driveMinutes;
            Log.i("AVE", avgSpeed + "avgSpeed" + driveMinutes + "min");
            // Rounding half up to a whole number turns 85.71 (10 km in 7 minutes) into 86. With
            // scale 0, toString has no decimal point or exponent, so parseInt accepts it.
            BigDecimal decimal = new BigDecimal(avgSpeed).setScale(0, BigDecimal.ROUND_HALF_UP);
            detailList.add(new DetailDataEntity("" + Integer.parseInt(decimal.toString()), "km/h", "平均速度"));

            // Without this notify, the grid would keep showing the previous report's rows.
            detailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows two assisted-driving figures, mileage and time, in a two-column grid fed by the shared
     * systemList.
     */
    public class SystemViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView systemRecycler;

        public SystemAdapter systemAdapter;

        public SystemViewHolder(View itemView) {
            super(itemView);

            systemRecycler = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.system_rv);
            systemAdapter = new SystemAdapter(context, systemList);
            systemRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            systemRecycler.setAdapter(systemAdapter);
        }

        public void bindData(QuanotoSingleReportEntity report) {
            systemList.clear();

            // Exactly 0 shows 0.0, and any other value under 0.1, negatives included, shows ≤0.1.
            // A value of 0.1 or more shows as is: 0.05 gives ≤0.1 and 2.5 gives 2.5.
            String mileage = "0.0";
            if (report.getAdasAccMileage() < 0.1) {
                if (report.getAdasAccMileage() != 0.0) {
                    mileage = "≤0.1";
                }
            } else {
                mileage = "" + report.getAdasAccMileage();
            }
            int adasAccTime = report.getAdasAccTime();

            systemList.add(new SystemEntity(R.mipmap.quanoto_ain_mile_icon, ReportHelpersKt.concatStrings(mileage, ""), " km", "参与里程"));
            systemList.add(new SystemEntity(R.mipmap.quanoto_ain_time_icon, TimeUtils.formatDuration(adasAccTime), "", "参与时长"));

            systemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Draws the energy card. A ring and percentage show recovered energy, and a bar is split into
     * air, drive, heat and other segments with percent labels.
     */
    public class ElectricViewHolder extends RecyclerView.ViewHolder {

        public CompletedView ringView;
        public TextView progressText;

        public TextView elecIntroText;

        public View view100;

        public LinearLayout percentLayout;
        public LinearLayout dataLayout;

        public View driveLayout;
        public View heatLayout;
        public View otherLayout;
        public View airLayout;

        public TextView drivePercent, airPercent, heatPercent, otherPercent;
        public ImageView illustrationImage;
        public ElectricViewHolder(View itemView) {
            super(itemView);

            ringView = (CompletedView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.ring_rate);
            progressText = itemView.findViewById(R.id.progress_tv);

            driveLayout = itemView.findViewById(R.id.drive_show);
            heatLayout = itemView.findViewById(R.id.heat_show);
            otherLayout = itemView.findViewById(R.id.other_show);
            airLayout = itemView.findViewById(R.id.air_show);

            drivePercent = itemView.findViewById(R.id.drive_percent);
            airPercent = itemView.findViewById(R.id.air_percent);
            heatPercent = itemView.findViewById(R.id.heat_percent);
            otherPercent = itemView.findViewById(R.id.other_percent);

            percentLayout = itemView.findViewById(R.id.percent_ll);
            dataLayout = itemView.findViewById(R.id.data_Ll);

            elecIntroText = itemView.findViewById(R.id.elec_intro_tv);
            view100 = itemView.findViewById(R.id.view_100);

            // The typeface is loaded from assets each time a holder is created and is shared by
            // the holder's number labels.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
            progressText.setTypeface(typeface);
            elecIntroText.setTypeface(typeface);
            drivePercent.setTypeface(typeface);
            airPercent.setTypeface(typeface);
            airPercent.setTypeface(typeface);
            heatPercent.setTypeface(typeface);
            otherPercent.setTypeface(typeface);

            illustrationImage = itemView.findViewById(R.id.illustration_img);
            // The button starts invisible and bindData does not touch it. When tapped, it opens an
            // explanation dialog whose know_tv button dismisses it.
            illustrationImage.setVisibility(View.INVISIBLE);
            illustrationImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ElectricIllustrationDialog dialog = new ElectricIllustrationDialog(context);
                    dialog.setContentView(R.layout.quanoto_electric_ill_dialog_layout);
                    dialog.findViewById(R.id.know_tv)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                }
            });
        }

        public void bindData(QuanotoSingleReportEntity report) {

            // A zero average consumption leaves no breakdown to show. The ring is full, the text
            // reads 100% with a smaller sign, view_100 and the intro replace the data and percent
            // rows, and the method returns before any division by the total.
            if (report.getElectricAvgHundred() == 0) {
                SpannableString nString = new SpannableString("100%");
                ringView.setProgress(100);

                int per26 = (int) DisplayUtils.spToPx(context, 46);
                // Characters 0 to 3 (the digits) get 46sp and character 3 to 4 (the sign) gets
                // 20sp, converted to pixels for the current display.
                nString.setSpan(new AbsoluteSizeSpan(per26), 0, "100".length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置字体大小区分

                int per11 = (int) DisplayUtils.spToPx(context, 20);
                nString.setSpan(new AbsoluteSizeSpan(per11), "100".length(), "100%"
                        .length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置字体大小区分

                progressText.setText(nString);

                view100.setVisibility(View.VISIBLE);
                elecIntroText.setVisibility(View.VISIBLE);

                dataLayout.setVisibility(View.GONE);
                percentLayout.setVisibility(View.GONE);

                return;
            }

            // Progress is the recovered energy truncated to an int, so 37.8 becomes 37.
            ringView.setProgress((int) report.getElectricRecycleEnergy());
            view100.setVisibility(View.GONE);
            elecIntroText.setVisibility(View.GONE);

            dataLayout.setVisibility(View.VISIBLE);
            percentLayout.setVisibility(View.VISIBLE);

            ringView.setProgress((int) report.getElectricRecycleEnergy());
            // Zero or negative values show a fixed 0% in the same two sizes rather than a negative
            // number.
            if (report.getElectricRecycleEnergy() <= 0) {
                SpannableString nString = new SpannableString("0%");

                int per26 = (int) DisplayUtils.spToPx(context, 46);
                nString.setSpan(new AbsoluteSizeSpan(per26), 0, "0".length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置字体大小区分

                int per11 = (int) DisplayUtils.spToPx(context, 20);
                nString.setSpan(new AbsoluteSizeSpan(per11), "0".length(), "0%"
                        .length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置字体大小区分

                progressText.setText(nString);

            } else {
                // For 37 the text is 37%. The span up to length - 1 enlarges the digits to 46sp,
                // and the last character, the sign, gets 20sp whatever the digit count.
                String elecPer = ReportHelpersKt.appendIntAndString(new StringBuilder()
                        , (int) report.getElectricRecycleEnergy()
                        , "%");

                SpannableString spannableString = new SpannableString(elecPer);

                int per46 = (int) DisplayUtils.spToPx(context, 46);
                spannableString.setSpan(new AbsoluteSizeSpan(per46), 0, elecPer.length() - 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置字体大小区分

                int per20 = (int) DisplayUtils.spToPx(context, 20);
                spannableString.setSpan(new AbsoluteSizeSpan(per20), elecPer.length() - 1, elecPer
                                .length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置字体大小区分

                progressText.setText(spannableString);
            }

            // 空调消耗
            Double airConsume = report.getElectricAirConditioner();
            // 行驶
            Double driveConsume = report.getElectricDriveProcess();
            // 电池热管理功能消耗
            Double heatConsume = report.getElectricBatteryHeat();
            // 其他消耗
            Double otherConsume = report.getElectricOtherConsume();

            // 四项消耗之和
            Double elecTotal = ReportHelpersKt.addDoubles(otherConsume, heatConsume + (driveConsume + airConsume));

            // Each segment gets zero width plus a weight, so LinearLayout shares the row width in
            // proportion to consumption, with every segment 15dp high.
            int drawH = DisplayUtils.dpToPx(context, 15);
            LinearLayout.LayoutParams driveParmas = new LinearLayout.LayoutParams(0, drawH);
            LinearLayout.LayoutParams heatParmas = new LinearLayout.LayoutParams(0, drawH);
            LinearLayout.LayoutParams otherParmas = new LinearLayout.LayoutParams(0, drawH);
            LinearLayout.LayoutParams airParmas = new LinearLayout.LayoutParams(0, drawH);

            // Weights are each value's share of the total: air 20, drive 60, heat 10 and other 10
            // give 0.2, 0.6, 0.1 and 0.1. Air, drive and heat segments with a nonzero weight get a
            // 1dp right margin as a gap.
            airParmas.weight = (float) (airConsume / elecTotal);
            if (airParmas.weight != 0) {
                airParmas.rightMargin = DisplayUtils.dpToPx(context, 1);
            }
            driveParmas.weight = (float) (driveConsume / elecTotal);
            if (driveParmas.weight != 0) {
                driveParmas.rightMargin = DisplayUtils.dpToPx(context, 1);
            }
            heatParmas.weight = (float) (heatConsume / elecTotal);
            if (heatParmas.weight != 0) {
                heatParmas.rightMargin = DisplayUtils.dpToPx(context, 1);
            }
            otherParmas.weight = (float) (otherConsume / elecTotal);
            if (otherParmas.weight != 0) {
                otherParmas.weight = (float) (otherConsume / elecTotal);
            }

            airLayout.setLayoutParams(airParmas);
            driveLayout.setLayoutParams(driveParmas);
            heatLayout.setLayoutParams(heatParmas);

            // 设置其他消耗条的布局,返回值显示为行驶百分比
            int drivePer = (int) ButtonStyler.setParamsAndFloor(otherLayout, otherParmas, driveConsume);
            // The label numbers are the raw consumption values floored, not the weights, so an air
            // value of 20.7 is shown as 20%.
            int airPer = (int) Math.floor(airConsume);
            int heatPer = (int) Math.floor(heatConsume);
            int otherPer = (int) Math.floor(otherConsume);

            ButtonStyler.setTextWithSuffix(drivePer, "%", drivePercent);
            ButtonStyler.setTextWithSuffix(airPer, "%", airPercent);
            ButtonStyler.setTextWithSuffix(heatPer, "%", heatPercent);
            ButtonStyler.setTextWithSuffix(otherPer, "%", otherPercent);

        }
    }


    /**
     * Placeholder row for any unrecognized section kind. It has no bindData, and the adapter never
     * binds it.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);

            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
        }
    }


}
