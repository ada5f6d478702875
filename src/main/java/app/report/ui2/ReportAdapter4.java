/*
 * Builds a single trip report as a vertical list of cards whose order and kinds come from
 * viewTypes: 1 is a rank card with a car view, 2 a grid of trip figures, 3 a grid of
 * assisted-driving figures, 4 an energy breakdown, and any other value an empty placeholder. The
 * report field must be set before binding, because onBindViewHolder does nothing while it is null.
 * Detail and system cards each own a nested grid adapter built over detailList or systemList, and
 * binding clears and refills that list from report and then notifies the nested adapter. The rank
 * card's car view is stored on the adapter when its holder is created and is later fed rankList.
 */
package app.report.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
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
import com.report.quanoto.bean.DetailDataEntity;
import com.report.quanoto.bean.QuanotoSingleReportEntity;
import com.report.quanoto.bean.SystemEntity;
import com.report.quanoto.view.CompletedView;
import com.report.quanoto.view.QuanotoCarMoveView;

import dialog.ElectricIllustrationDialog;
import app.report.ui.ReportHelpersKt;
import app.ssl.DisplayUtils;
import util.ButtonStyler;
import util.TimeUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReportAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Row order: its size is the item count and each entry is the view type at that position, so
     * callers add entries here to add cards.
     */
    public List<Integer> viewTypes = new ArrayList();
    /**
     * Passed to carMoveView only when it has at least one entry.
     */
    public ArrayList<RankEntity> rankList = new ArrayList<>();
    /**
     * Handed to the detail grid's adapter and rebuilt on each bind of a type-2 row, so its
     * contents match report only after that bind.
     */
    public ArrayList<DetailDataEntity> detailList = new ArrayList<>();
    /**
     * The same list object SystemAdapter keeps, so clearing and refilling it here changes what the
     * system grid shows after its notify.
     */
    public ArrayList<SystemEntity> systemList = new ArrayList<>();
    public QuanotoSingleReportEntity report;
    /**
     * Assigned in RankHolder's constructor, so it holds the most recently created rank view;
     * binding uses this field, not the holder.
     */
    public QuanotoCarMoveView carMoveView;

    public ReportAdapter4(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.viewTypes.size();
    }

    @Override
    public int getItemViewType(int i) {
        return this.viewTypes.get(i).intValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            return new RankHolder(this.inflater.inflate(R.layout.quanoto_item_report_rank3, null));
        } else if (i == 2) {
            return new DetailHolder(this.inflater.inflate(R.layout.quanoto_item_report_detail_data, null));
        } else if (i == 3) {
            return new SystemHolder(this.inflater.inflate(R.layout.quanoto_item_report_system, null));
        } else if (i != 4) {
            return new PlaceholderHolder(this.inflater.inflate(R.layout.quanoto_item_report_empty, null));
        } else {
            return new ElectricHolder(this.inflater.inflate(R.layout.quanoto_item_report_electric, null));
        }
    }

    public class RankHolder extends RecyclerView.ViewHolder {
        public RankHolder(View view) {
            super(view);
            // Fixes the rank card at full width and 350dp high, converted to pixels for the
            // current screen.
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, DisplayUtils.dpToPx(ReportAdapter4.this.context, 350.0f)));
            ReportAdapter4.this.carMoveView = (QuanotoCarMoveView) view.findViewById(R.id.car_move_view);
        }
    }

    public class DetailHolder extends RecyclerView.ViewHolder {
        public RecyclerView detailRecycler;
        public DetailReportAdapter detailAdapter;

        public DetailHolder(View view) {
            super(view);
            // The grid uses 3 columns, so the six figures added in the type-2 bind fill two rows.
            this.detailRecycler = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, view, R.id.detail_data_rv);
            ((TextView) view.findViewById(R.id.column_title)).setText("本次行程数据");
            this.detailRecycler.setLayoutManager(new GridLayoutManager(ReportAdapter4.this.context, 3));
            DetailReportAdapter detailReportAdapter = new DetailReportAdapter(ReportAdapter4.this.context, ReportAdapter4.this.detailList);
            this.detailAdapter = detailReportAdapter;
            this.detailRecycler.setAdapter(detailReportAdapter);
        }
    }

    public class SystemHolder extends RecyclerView.ViewHolder {
        public RecyclerView systemRecycler;
        public SystemAdapter systemAdapter;

        public SystemHolder(View view) {
            super(view);
            this.systemRecycler = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, view, R.id.system_rv);
            SystemAdapter systemAdapter2 = new SystemAdapter(ReportAdapter4.this.context, ReportAdapter4.this.systemList);
            this.systemAdapter = systemAdapter2;
            // Two columns hold the two figures added in the type-3 bind side by side.
            this.systemRecycler.setLayoutManager(new GridLayoutManager(ReportAdapter4.this.context, 2));
            this.systemRecycler.setAdapter(systemAdapter2);
        }
    }

    public class ElectricHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View airShow;
        public TextView airPercent;
        public LinearLayout dataLayout;
        public View driveShow;
        public TextView drivePercent;
        public TextView heatPercent;
        public View heatShow;
        public TextView introTv;
        public View otherShow;
        public TextView otherPercent;
        public LinearLayout percentLayout;
        public TextView progressTv;
        public CompletedView ringView;
        public View view100;

        public ElectricHolder(View view) {
            super(view);
            // Full width, wrapped height and a 10dp gap below the card.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
            layoutParams.bottomMargin = DisplayUtils.dpToPx(ReportAdapter4.this.context, 10.0f);
            view.setLayoutParams(layoutParams);
            this.ringView = (CompletedView) view.findViewById(R.id.ring_rate);
            this.progressTv = (TextView) view.findViewById(R.id.progress_tv);
            this.driveShow = view.findViewById(R.id.drive_show);
            this.heatShow = view.findViewById(R.id.heat_show);
            this.otherShow = view.findViewById(R.id.other_show);
            this.airShow = view.findViewById(R.id.air_show);
            this.drivePercent = (TextView) view.findViewById(R.id.drive_percent);
            this.airPercent = (TextView) view.findViewById(R.id.air_percent);
            this.heatPercent = (TextView) view.findViewById(R.id.heat_percent);
            this.otherPercent = (TextView) view.findViewById(R.id.other_percent);
            this.percentLayout = (LinearLayout) view.findViewById(R.id.percent_ll);
            this.dataLayout = (LinearLayout) view.findViewById(R.id.data_Ll);
            this.introTv = (TextView) view.findViewById(R.id.elec_intro_tv);
            this.view100 = view.findViewById(R.id.view_100);
            // One DIN typeface is loaded from assets per holder and shared by the ring text, intro
            // and percent labels.
            Typeface createFromAsset = Typeface.createFromAsset(ReportAdapter4.this.context.getAssets(), "fonts/DINAlternateBold.ttf");
            this.progressTv.setTypeface(createFromAsset);
            this.introTv.setTypeface(createFromAsset);
            this.drivePercent.setTypeface(createFromAsset);
            this.airPercent.setTypeface(createFromAsset);
            this.airPercent.setTypeface(createFromAsset);
            this.heatPercent.setTypeface(createFromAsset);
            this.otherPercent.setTypeface(createFromAsset);
            ((ImageView) view.findViewById(R.id.illustration_img)).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A new dialog is built on each tap of the illustration image, and its know_tv button
            // only dismisses it.
            ElectricIllustrationDialog electricIllustrationDialog = new ElectricIllustrationDialog(ReportAdapter4.this.context);
            electricIllustrationDialog.setContentView(R.layout.quanoto_electric_ill_dialog_layout);
            electricIllustrationDialog.findViewById(R.id.know_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    electricIllustrationDialog.dismiss();
                }
            });
            electricIllustrationDialog.show();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // With no report nothing is bound, so rows created earlier keep their inflated state until
        // the adapter is notified again.
        if (this.report != null) {
            int intValue = this.viewTypes.get(i).intValue();
            if (intValue == 1) {
                RankHolder rankHolder = (RankHolder) viewHolder;
                // An empty rankList leaves the car view without rank data.
                if (this.rankList.size() > 0) {
                    this.carMoveView.bindRankData(this.rankList, this.report.getGuardingChildrenStatus());
                    return;
                }
                return;
            } else if (intValue == 2) {
                DetailHolder detailHolder = (DetailHolder) viewHolder;
                QuanotoSingleReportEntity quanotoSingleReportEntity = this.report;
                // Cleared first so repeated binds do not append duplicates; entries are added in
                // display order.
                this.detailList.clear();
                this.detailList.add(new DetailDataEntity(quanotoSingleReportEntity.getDriveMileage() + "", "km", "行驶里程"));
                // Above 1000 the carbon figure is divided by 1000 with one decimal in kg, e.g.
                // 2345 gives "2.3"; otherwise the raw number is shown in g.
                if (quanotoSingleReportEntity.getReduceCarbon() > 1000) {
                    String format = new DecimalFormat("0.0").format(((float) quanotoSingleReportEntity.getReduceCarbon()) / 1000.0f);
                    this.detailList.add(new DetailDataEntity(format, "kg", "节约碳排放"));
                } else {
                    this.detailList.add(new DetailDataEntity(quanotoSingleReportEntity.getReduceCarbon() + "", "g", "节约碳排放"));
                }
                // Averages of 30 or more show the value from Constant.Companion.getMaxElecValu
                // instead of the measured one.
                if (quanotoSingleReportEntity.getElectricAvgHundred() >= 30.0f) {
                    this.detailList.add(new DetailDataEntity(Constant.Companion.getMaxElecValu(), "kWh/100km", "平均电耗"));
                } else {
                    this.detailList.add(new DetailDataEntity(quanotoSingleReportEntity.getElectricAvgHundred() + "", "kWh/100km", "平均电耗"));
                }
                this.detailList.add(new DetailDataEntity(quanotoSingleReportEntity.getDriveMaxSpeed() + "", "km/h", "最高速度"));
                quanotoSingleReportEntity.getDriveTime();
                // The duration text comes from the start and end strings through TimeUtils, not
                // from getDriveTime.
                this.detailList.add(new DetailDataEntity(TimeUtils.getDurationText(quanotoSingleReportEntity.getDriveStartTime(), quanotoSingleReportEntity.getDriveEndTime()), "", "行驶时长"));
                quanotoSingleReportEntity.getDriveTime();
                // Average speed is mileage * 60 / minutes, rounded half up to a whole km/h, e.g.
                // 25 km over 40 minutes gives 37.5, shown as 38. A zero minute count shows 0,
                // because infinity or NaN makes BigDecimal throw NumberFormatException.
                double durationMinutes = (double) TimeUtils.getDurationMinutes(quanotoSingleReportEntity.getDriveStartTime(), quanotoSingleReportEntity.getDriveEndTime());
                BigDecimal scale = durationMinutes == 0.0d ? BigDecimal.ZERO : new BigDecimal(Double.valueOf((((double) quanotoSingleReportEntity.getDriveMileage()) * 60.0d) / durationMinutes)).setScale(0, BigDecimal.ROUND_HALF_UP);
                // scale has no fraction digits, so its string parses as a whole int, e.g. 38;
                // BigDecimal.ZERO gives 0.
                this.detailList.add(new DetailDataEntity(Integer.parseInt(scale + "") + "", "km/h", "平均速度"));
                // The nested grid redraws from the refilled detailList only after this notify.
                detailHolder.detailAdapter.notifyDataSetChanged();
                return;
            } else if (intValue == 3) {
                SystemHolder systemHolder = (SystemHolder) viewHolder;
                QuanotoSingleReportEntity quanotoSingleReportEntity2 = this.report;
                this.systemList.clear();
                // Exactly zero stays "0.0", any other value below 0.1 (negatives included) shows
                // "≤0.1", and 0.1 or more uses Double's string form, e.g. 12.5 gives "12.5".
                String mileage = "0.0";
                if (quanotoSingleReportEntity2.getAdasAccMileage() < 0.1d) {
                    if (quanotoSingleReportEntity2.getAdasAccMileage() != 0.0d) {
                        mileage = "≤0.1";
                    }
                } else {
                    mileage = "" + quanotoSingleReportEntity2.getAdasAccMileage();
                }
                int adasAccTime = quanotoSingleReportEntity2.getAdasAccTime();
                this.systemList.add(new SystemEntity(R.mipmap.quanoto_ain_mile_icon, ReportHelpersKt.concatStrings(mileage, ""), " km", "参与里程"));
                // SystemAdapter later checks this string for "h" or "min" to style it as a
                // duration.
                this.systemList.add(new SystemEntity(R.mipmap.quanoto_ain_time_icon, TimeUtils.formatDuration(adasAccTime), "", "参与时长"));
                systemHolder.systemAdapter.notifyDataSetChanged();
            } else if (intValue == 4) {
                ElectricHolder electricHolder = (ElectricHolder) viewHolder;
                QuanotoSingleReportEntity quanotoSingleReportEntity3 = this.report;
                // An average consumption of exactly zero takes the full-ring branch and returns
                // before any breakdown is computed.
                if (quanotoSingleReportEntity3.getElectricAvgHundred() == 0.0f) {
                    // No consumption recorded: show a full ring instead of the breakdown
                    SpannableString spannableString = new SpannableString("100%");
                    electricHolder.ringView.setProgress(100);
                    // Digits "100" are 46sp and "%" is 20sp.
                    // Visibility 0 is VISIBLE and 8 is GONE.
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 46.0f)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 20.0f)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    electricHolder.progressTv.setText(spannableString);
                    electricHolder.view100.setVisibility(View.VISIBLE);
                    electricHolder.introTv.setVisibility(View.VISIBLE);
                    electricHolder.dataLayout.setVisibility(View.GONE);
                    electricHolder.percentLayout.setVisibility(View.GONE);
                    return;
                }
                // The ring gets the recycled-energy value cast to int, which truncates, so 37.8
                // shows as 37.
                electricHolder.ringView.setProgress((int) quanotoSingleReportEntity3.getElectricRecycleEnergy());
                electricHolder.view100.setVisibility(View.GONE);
                electricHolder.introTv.setVisibility(View.GONE);
                electricHolder.dataLayout.setVisibility(View.VISIBLE);
                electricHolder.percentLayout.setVisibility(View.VISIBLE);
                electricHolder.ringView.setProgress((int) quanotoSingleReportEntity3.getElectricRecycleEnergy());
                // Zero or negative recycled energy shows "0%", with the digit large and the
                // percent sign small.
                if (quanotoSingleReportEntity3.getElectricRecycleEnergy() <= 0.0d) {
                    SpannableString spannableString2 = new SpannableString("0%");
                    spannableString2.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 46.0f)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString2.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 20.0f)), 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    electricHolder.progressTv.setText(spannableString2);
                } else {
                    // Otherwise the text is the truncated value plus "%", and the spans split it
                    // before its last character, e.g. "37%" gives 46sp to "37" and 20sp to "%".
                    String appendIntAndString = ReportHelpersKt.appendIntAndString(new StringBuilder(), (int) quanotoSingleReportEntity3.getElectricRecycleEnergy(), "%");
                    SpannableString spannableString3 = new SpannableString(appendIntAndString);
                    spannableString3.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 46.0f)), 0, appendIntAndString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString3.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 20.0f)), appendIntAndString.length() - 1, appendIntAndString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    electricHolder.progressTv.setText(spannableString3);
                }
                // The + operator and doubleValue unbox these four Double values, so none may be
                // null.
                Double electricAirConditioner = quanotoSingleReportEntity3.getElectricAirConditioner();
                Double electricDriveProcess = quanotoSingleReportEntity3.getElectricDriveProcess();
                Double electricBatteryHeat = quanotoSingleReportEntity3.getElectricBatteryHeat();
                Double electricOtherConsume = quanotoSingleReportEntity3.getElectricOtherConsume();
                // The helper gets the other share plus the sum of the remaining three; each weight
                // is a share divided by that result, e.g. 20, 50, 10 and 20 over a total of 100
                // give 0.2, 0.5, 0.1 and 0.2.
                Double addDoubles = ReportHelpersKt.addDoubles(electricOtherConsume, electricAirConditioner + electricDriveProcess + electricBatteryHeat);
                int dpToPx = DisplayUtils.dpToPx(this.context, 15.0f);
                // Zero width plus a weight lets the horizontal LinearLayout split the bar's length
                // in proportion to the shares, each segment 15dp high.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, dpToPx);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, dpToPx);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, dpToPx);
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, dpToPx);
                layoutParams.weight = (float) (electricAirConditioner.doubleValue() / addDoubles.doubleValue());
                // A 1dp right margin separates a visible segment from the next; zero-weight
                // segments get no margin, so no stray gap appears.
                if (layoutParams.weight != 0.0f) {
                    layoutParams.rightMargin = DisplayUtils.dpToPx(this.context, 1.0f);
                }
                layoutParams2.weight = (float) (electricDriveProcess.doubleValue() / addDoubles.doubleValue());
                if (layoutParams2.weight != 0.0f) {
                    layoutParams2.rightMargin = DisplayUtils.dpToPx(this.context, 1.0f);
                }
                layoutParams3.weight = (float) (electricBatteryHeat.doubleValue() / addDoubles.doubleValue());
                if (layoutParams3.weight != 0.0f) {
                    layoutParams3.rightMargin = DisplayUtils.dpToPx(this.context, 1.0f);
                }
                layoutParams4.weight = (float) (electricOtherConsume.doubleValue() / addDoubles.doubleValue());
                if (layoutParams4.weight != 0.0f) {
                    layoutParams4.weight = (float) (electricOtherConsume.doubleValue() / addDoubles.doubleValue());
                }
                electricHolder.airShow.setLayoutParams(layoutParams);
                electricHolder.driveShow.setLayoutParams(layoutParams2);
                electricHolder.heatShow.setLayoutParams(layoutParams3);
                // The other segment's params go to ButtonStyler.setParamsAndFloor together with
                // the drive value, and its int result becomes the drive percent label.
                int floor = (int) ButtonStyler.setParamsAndFloor(electricHolder.otherShow, layoutParams4, electricDriveProcess);
                // The remaining labels show each raw value rounded down with "%" appended, e.g.
                // 20.9 shows "20%", separately from the weights above.
                int floor2 = (int) Math.floor(electricAirConditioner.doubleValue());
                int floor3 = (int) Math.floor(electricBatteryHeat.doubleValue());
                int floor4 = (int) Math.floor(electricOtherConsume.doubleValue());
                ButtonStyler.setTextWithSuffix(floor, "%", electricHolder.drivePercent);
                ButtonStyler.setTextWithSuffix(floor2, "%", electricHolder.airPercent);
                ButtonStyler.setTextWithSuffix(floor3, "%", electricHolder.heatPercent);
                ButtonStyler.setTextWithSuffix(floor4, "%", electricHolder.otherPercent);
            }
        }
    }

    public class PlaceholderHolder extends RecyclerView.ViewHolder {
        public PlaceholderHolder(View view) {
            super(view);
            // Placeholder rows span the full width and wrap their content's height.
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
    }
}
