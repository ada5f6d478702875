/*
 * Binds a monthly driving report into a RecyclerView whose rows are chosen by the integer list
 * itemTypes. getItemCount and getItemViewType read that list, onCreateViewHolder inflates one of
 * six row layouts for the types 2 to 7 (any other type gets an empty row), and onBindViewHolder
 * fills that row from the single reportEntity. Rows with inner grids rebuild an adapter-level
 * entity list on each bind and hand it to a nested adapter whose column count follows how many
 * entries were added. The chart row draws two bar charts from the string lists dailyMileages and
 * dailyElectricities, which are read at bind time, so they must be filled before that row is bound
 * or redrawn. Nothing is bound while reportEntity is null.
 */
package app.report.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.report.chart.AxisLabelFormatter;
import chart.ChartMarkerView;
import dialog.ElectricIllustrationDialog;
import app.report.ui.ReportHelpersKt;
import app.ssl.DisplayUtils;
import util.ButtonStyler;
import util.TimeUtils;

import com.jalrabex.arcfox.R;
import com.github.mikephil.datacharting.charts.BarChart;
import com.report.base.Constant;
import com.report.base.bean.RankEntity;
import com.report.quanoto.bean.DetailDataEntity;
import com.report.quanoto.bean.HighLightEntity;
import com.report.quanoto.bean.MonthReportEntity;
import com.report.quanoto.bean.SystemEntity;
import com.report.quanoto.view.CompletedView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import com.github.mikephil.datacharting.components.MarkerView;
import com.github.mikephil.datacharting.components.YAxis;
import com.github.mikephil.datacharting.data.BarData;
import com.github.mikephil.datacharting.data.BarDataSet;
import com.github.mikephil.datacharting.data.BarEntry;
import com.github.mikephil.datacharting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.datacharting.model.GradientColor;

public class ReportAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int columnCount = 3;
    /**
     * Row order and view type in one list: entry i is the view type of row i, using the values 2
     * to 7 handled below; any other value becomes an empty row.
     */
    public List<Integer> itemTypes = new ArrayList<>();
    public int initialType = 4;
    public ArrayList<RankEntity> rankEntities = new ArrayList<>();
    /**
     * Cleared and refilled on each bind of a detail row, then handed to a new DetailReportAdapter,
     * so its contents always match the most recently bound detail row.
     */
    public ArrayList<DetailDataEntity> detailEntities = new ArrayList<>();
    /**
     * Cleared and refilled on each bind of the system row; it ends with three to five entries
     * depending on the report's parking flags.
     */
    public ArrayList<SystemEntity> systemEntities = new ArrayList<>();
    /**
     * Shared by reference with the ShareHighlightAdapter built in HighlightViewHolder; the
     * highlight bind clears and refills this same list and then notifies that adapter.
     */
    public ArrayList<HighLightEntity> highlightEntities = new ArrayList<>();
    /**
     * Source for every bound row; while it is null onBindViewHolder returns at once and rows keep
     * their inflated defaults.
     */
    public MonthReportEntity reportEntity;
    public Context context;
    public LayoutInflater inflater;
    /**
     * These value views are assigned by the BabyViewHolder constructor, not stored per holder, so
     * they point at the views of the latest BabyViewHolder created.
     */
    public TextView value1Tv;
    public TextView unit1Tv;
    public TextView value2Tv;
    public TextView value3Tv;
    public TextView value4Tv;
    /**
     * Daily values as decimal text, parsed with Float.parseFloat at bind time; each entry becomes
     * one bar, and the x-axis labels are counted from dailyMileages only.
     */
    public List<String> dailyMileages = new ArrayList<>();
    public List<String> dailyElectricities = new ArrayList<>();
    /**
     * Compares the strings as floats so Collections.max picks the numerically largest daily
     * mileage; plain string order would rank "9" above "10".
     */
    public Comparator<String> stringComparator;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Without report data nothing is filled in; a notify is needed after reportEntity is set
        // for rows to show values.
        if (reportEntity == null) {
            return;
        }
        // Each case casts holder to the class onCreateViewHolder builds for the same type number,
        // so the type of a row must not change between creation and binding without a notify.
        switch (itemTypes.get(position)) {
            case 2: {
                final DetailViewHolder holder1 = (DetailViewHolder) holder;
                MonthReportEntity entity = reportEntity;

                detailEntities.clear();
                // Six cards are added in a fixed order: mileage, carbon saved, average
                // consumption, top speed, drive time and average speed.
                detailEntities.add(new DetailDataEntity(entity.getDriveMileage() + "", "km", "行驶里程"));
                // Carbon is in grams; above 1000 it is shown in kilograms with one decimal, e.g.
                // 2360 g becomes "2.4" kg, while exactly 1000 stays "1000" with unit g.
                if (entity.getReduceCarbon() > 1000) {
                    DecimalFormat mDecimalFormat = new DecimalFormat("0.0");
                    String carbonStr = mDecimalFormat.format(entity.getReduceCarbon() / 1000f);
                    detailEntities.add(new DetailDataEntity(carbonStr + "", "kg", "节约碳排放"));
                } else {
                    detailEntities.add(new DetailDataEntity(entity.getReduceCarbon() + "", "g", "节约碳排放"));
                }
                // Averages of 30 or more are not printed as numbers; the card shows the shared
                // maximum string from Constant instead, keeping the same unit.
                if (entity.getElectricAvgHundred() >= 30) {
                    detailEntities.add(new DetailDataEntity(Constant.Companion.getMaxElecValu(), "kWh/100km", "平均电耗"));
                } else {
                    detailEntities.add(new DetailDataEntity(entity.getElectricAvgHundred() + "", "kWh/100km", "平均电耗"));
                }

                detailEntities.add(new DetailDataEntity(entity.getDriveMaxSpeed() + "", "km/h", "最高速度"));
                // Drive time is formatted by TimeUtils and carries a single space as its unit
                // string.
                detailEntities.add(new DetailDataEntity(TimeUtils.formatDuration(entity.getDriveTime()) + "", " ", "行驶时长"));
                // Average speed is worked out by TimeUtils from drive time and mileage rather than
                // read from the report.
                detailEntities.add(new DetailDataEntity(TimeUtils.averageSpeed(entity.getDriveTime(), Double.valueOf(entity.getDriveMileage())) + "", "km/h", "平均速度"));

                GridLayoutManager layoutManager;
                // Six entries are added above, so the three-column grid lays them out as two rows
                // of three.
                if (detailEntities.size() != 6) {
                    layoutManager = new GridLayoutManager(context, 6);
                    layoutManager.setSpanSizeLookup(new ShareSpanSizeLookup(holder1));
                } else {
                    layoutManager = new GridLayoutManager(context, 3);
                }

                // A fresh adapter over detailEntities is made on every bind, so the nested list
                // shows only the entries just built.
                holder1.detailAdapter = new DetailReportAdapter(context, detailEntities);
                holder1.recyclerView.setLayoutManager(layoutManager);
                holder1.recyclerView.setAdapter(holder1.detailAdapter);
                holder1.detailAdapter.notifyDataSetChanged();

            }
            return;
            case 3: {
                BabyViewHolder holder2 = (BabyViewHolder) holder;
                MonthReportEntity data = reportEntity;
                // The typeface is loaded from assets on every bind of this row and applied to the
                // four adapter-level value views.
                Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
                value1Tv.setTypeface(typeFace);
                value2Tv.setTypeface(typeFace);
                value3Tv.setTypeface(typeFace);
                value4Tv.setTypeface(typeFace);
                // This plain number is replaced further down by the formatted duration span; the
                // other three counts stay plain integers.
                value1Tv.setText(data.getGuardingChildrenTime() + "");
                value2Tv.setText(data.getBiChairNums() + "");
                value3Tv.setText(data.getBabyModeNums() + "");
                value4Tv.setText(data.getUvgiNums() + "");
                unit1Tv.setVisibility(View.GONE);

                int duration = data.getGuardingChildrenTime();
                SpannableString spannableString = TimeUtils.toDurationSpan(context, TimeUtils.formatDuration(duration));
                value1Tv.setText(spannableString);
            }
            return;
            case 4: {
                SystemViewHolder holder3 = (SystemViewHolder) holder;
                MonthReportEntity reportEntity2 = reportEntity;
                systemEntities.clear();
                // Each parking card appears only when its flag equals exactly 1; remote control,
                // engaged mileage and engaged time are always added, so the list holds three, four
                // or five entries.
                if (reportEntity2.getHasAiSmartParking() == 1) {
                    systemEntities.add(new SystemEntity(R.mipmap.quanoto_smart_park_icon, reportEntity2.getAiSmartParking() + "", "次", "智能泊车"));
                }

                if (reportEntity2.getHasAiRemoteParking() == 1) {
                    systemEntities.add(new SystemEntity(R.mipmap.quanoto_remote_park_icon, reportEntity2.getAiRemoteParking() + "", "次", "遥控泊车"));
                }

                systemEntities.add(new SystemEntity(R.mipmap.quanoto_remote_control_icon, reportEntity2.getAiRemoteControl() + "", "次", "智能控车"));

                // Mileage under 0.1: exactly zero shows "0.0" and any other small value, negatives
                // included, shows "≤0.1", e.g. 0.04 becomes "≤0.1"; 0.1 and above print the raw
                // double.
                if (reportEntity2.getAiΑPolitMileage() < 0.1) {
                    if (reportEntity2.getAiΑPolitMileage() == 0) {
                        systemEntities.add(new SystemEntity(R.mipmap.quanoto_ain_mile_icon, "0.0", " km", "参与里程"));
                    } else {
                        systemEntities.add(new SystemEntity(R.mipmap.quanoto_ain_mile_icon, "≤0.1", " km", "参与里程"));
                    }
                } else {
                    systemEntities.add(new SystemEntity(R.mipmap.quanoto_ain_mile_icon, reportEntity2.getAiΑPolitMileage() + "", " km", "参与里程"));
                }


                // Engaged time is formatted by TimeUtils and has an empty unit string.
                systemEntities.add(new SystemEntity(R.mipmap.quanoto_ain_time_icon, TimeUtils.formatDuration(reportEntity2.getAiΑPolitTime()), "", "参与时长"));

                GridLayoutManager layoutManager;
                // Column count follows entry count: three entries use three columns, four use a
                // two-by-two grid, five use a six-span grid whose span sizes come from
                // ShareSpanSizeLookupAlt.
                if (systemEntities.size() < 4) {
                    holder3.systemAdapter = new SystemAdapter(context, systemEntities);
                    layoutManager = new GridLayoutManager(context, 3);
                    holder3.recyclerView.setLayoutManager(layoutManager);
                    holder3.recyclerView.setAdapter(holder3.systemAdapter);
                }
                if (systemEntities.size() == 4) {
                    holder3.systemAdapter = new SystemAdapter(context, systemEntities);
                    layoutManager = new GridLayoutManager(context, 2);
                    holder3.recyclerView.setLayoutManager(layoutManager);
                    holder3.recyclerView.setAdapter(holder3.systemAdapter);
                }
                if (systemEntities.size() == 5) {
                    layoutManager = new GridLayoutManager(context, 6);
                    layoutManager.setSpanSizeLookup(new ShareSpanSizeLookupAlt(holder3));
                    holder3.systemAdapter = new SystemAdapter(context, systemEntities);
                    holder3.recyclerView.setLayoutManager(layoutManager);
                    holder3.recyclerView.setAdapter(holder3.systemAdapter);
                }
                // The list always holds three to five entries, so one of the branches above has
                // set systemAdapter before this call.
                holder3.systemAdapter.notifyDataSetChanged();
            }
            return;
            case 5: {
                final ChartViewHolder holder5 = (ChartViewHolder) holder;
                // Throws NullPointerException on a null holder before any chart work starts.
                Objects.requireNonNull(holder5);
                ArrayList<BarEntry> mileageValues = new ArrayList<>();
                ArrayList<BarEntry> electricValues = new ArrayList<>();
                ArrayList<String> xValue = new ArrayList<>();
                // Labels are built from the mileage list only, e.g. three entries give "1日", "2日"
                // and "3日"; an entry that is not a number throws NumberFormatException.
                for (int i = 0; i < dailyMileages.size(); i++) {
                    float mileage = Float.parseFloat(dailyMileages.get(i));
                    mileageValues.add(new BarEntry(i, mileage));
                    xValue.add(((i + 1) + "日"));
                }
                // Electricity values above 30 are clamped to the top of the axis
                for (int i = 0; i < dailyElectricities.size(); i++) {
                    float electricity = Float.parseFloat(dailyElectricities.get(i));
                    // For example 42.5 becomes a bar of height 30, while 30.0 itself passes
                    // unchanged.
                    if (electricity > 30) {
                        electricValues.add(new BarEntry(i, 30f));
                    } else {
                        electricValues.add(new BarEntry(i, electricity));
                    }
                }

                // Both charts use the same day labels, so the electricity chart's labels follow
                // the mileage list's length.
                holder5.mileChart.getXAxis().f = new IndexAxisValueFormatter(xValue);
                holder5.mileChart.getXAxis().k(xValue.size());

                holder5.electricChart.getXAxis().f = new IndexAxisValueFormatter(xValue);
                holder5.electricChart.getXAxis().k(xValue.size());
                BarDataSet mileageDataSet = new BarDataSet(mileageValues, null);
                GradientColor mColor = new GradientColor(context.getColor(R.color.quanoto_report_bar_mile_end_color), context.getColor(R.color.quanoto_report_bar_mile_start_color));
                GradientColor mHighColor = new GradientColor(context.getColor(R.color.quanoto_bar_high_start_color_mile), context.getColor(R.color.quanoto_bar_high_end_color_mile));
                ArrayList<GradientColor> list = new ArrayList<>();
                list.add(mColor);
                mileageDataSet.C = list;
                mileageDataSet.D = mHighColor;
                mileageDataSet.z = 255;
                mileageDataSet.x = context.getResources().getColor(R.color.quanoto_theme_purple, null);
                mileageDataSet.y = 2f;
                mileageDataSet.j = false;
                BarData revenueData = new BarData(mileageDataSet);
                revenueData.j = 0.3f;
                holder5.mileChart.setData(revenueData);
                holder5.mileChart.setFitBars(true);
                // Each chart gets its own marker over the same day labels; the last argument
                // differs between the two charts, 0 here and 1 for the electricity chart.
                MarkerView mv = new ChartMarkerView(context, new IndexAxisValueFormatter(xValue), 0);
                mv.setChartView(holder5.mileChart);
                holder5.mileChart.setMarker(mv);
                holder5.mileChart.setOnChartValueSelectedListener(new MileChartSelectedListener(holder5));
                holder5.mileChart.getXAxis().e = -13619152;
                holder5.mileChart.getAxisLeft().e = -13619152;
                holder5.mileChart.getAxisLeft().i(0f);
                holder5.mileChart.getXAxis().i = 0xffeeeeee;
                holder5.mileChart.getAxisLeft().i = 0xffeeeeee;
                holder5.mileChart.getAxisLeft().b(1f);
                // Axis scaling needs a maximum, so it is skipped for an empty month and the axis
                // keeps only the settings applied above.
                if (dailyMileages.size() > 0) {
                    String maxValueMileage = Collections.max(dailyMileages, stringComparator);
                    float f = Float.parseFloat(maxValueMileage);
                    // Under 30 the axis uses the fixed labels in labelMileages and tops out at 30;
                    // otherwise the top is rounded up to a multiple of 30, e.g. a maximum of 47
                    // gives ceil(1.57) = 2 and a top of 60, while 30.5 also gives 60.
                    if (dailyMileages.size() > 0 && f < 30f) {
                        List<Integer> labelMileages = new ArrayList<>();
                        labelMileages.add(0);
                        ReportHelpersKt.addThreeInts(10, labelMileages, 20, 30);
                        holder5.mileChart.getAxisLeft().f = new AxisLabelFormatter(labelMileages, 3);
                        holder5.mileChart.getAxisLeft().h(30f);
                    } else {
                        holder5.mileChart.getAxisLeft().f = new IndexAxisValueFormatter();
                        float ceil = (float) Math.ceil(f / 30);
                        holder5.mileChart.getAxisLeft().h(ceil * 30);
                        holder5.mileChart.getAxisLeft().b(1f);
                    }
                    YAxis axisLeft = holder5.mileChart.getAxisLeft();
                    axisLeft.k(4);
                    axisLeft.q = true;
                }

                holder5.mileChart.invalidate();

                // The electricity chart repeats the mileage chart's bar styling, but its axis
                // needs no scaling step because every value was clamped to at most 30 above.
                BarDataSet set = new BarDataSet(electricValues, null);
                GradientColor ecolor = new GradientColor(context.getColor(R.color.quanoto_bar_end_color_elc), context.getColor(R.color.quanoto_bar_start_color_elc));
                GradientColor ehighColor = new GradientColor(context.getColor(R.color.quanoto_bar_high_start_color_elc), context.getColor(R.color.quanoto_bar_high_end_color_elc));
                ArrayList<GradientColor> list1 = new ArrayList<>();
                list1.add(ecolor);
                set.C = list1;

                set.D = ehighColor;
                set.x = context.getResources().getColor(R.color.quanoto_theme_purple, null);
                set.y = 2f;
                set.j = false;
                BarData barData = new BarData(set);
                holder5.electricChart.setData(barData);
                holder5.electricChart.setFitBars(true);

                barData.j = 0.3f;
                MarkerView bmv = new ChartMarkerView(context, new IndexAxisValueFormatter(xValue), 1);
                bmv.setChartView(holder5.electricChart);
                holder5.electricChart.setMarker(bmv);
                holder5.electricChart.setOnChartValueSelectedListener(new ElecChartSelectedListener(holder5));

                ArrayList<Integer> labelElectricities = new ArrayList<>();
                labelElectricities.add(0);
                ReportHelpersKt.addThreeInts(10, labelElectricities, 20, 30);
                // The electricity axis always uses the fixed labels and a top of 30, matching the
                // clamp applied to its entries.
                holder5.electricChart.getAxisLeft().f = new AxisLabelFormatter(labelElectricities, 3);
                holder5.electricChart.getAxisLeft().h(30f);

                holder5.electricChart.getDescription().a = false;
                holder5.electricChart.getAxisLeft().i(0f);
                YAxis rightAxis = holder5.electricChart.getAxisLeft();
                rightAxis.k(4);
                rightAxis.q = true;

                holder5.electricChart.getXAxis().e = -13619152;

                holder5.electricChart.getXAxis().a(10f);

                holder5.electricChart.getXAxis().i = 0xffeeeeee;

                holder5.electricChart.getAxisLeft().e = -13619152;
                holder5.electricChart.getAxisLeft().i = 0xffeeeeee;
                holder5.electricChart.getAxisLeft().b(1f);

                holder5.electricChart.invalidate();

            }
            return;
            case 6: {
                ElectricViewHolder holder1 = (ElectricViewHolder) holder;
                MonthReportEntity reportEntity5 = reportEntity;

                Objects.requireNonNull(holder1);

                // When the report's average consumption is exactly 0, the ring is set to a fixed
                // 100 and the view switches to view100 and the intro text, hiding the breakdown
                // bar and its percentages.
                if (reportEntity5.getElectricAvgHundred() == 0) {
                    SpannableString spannableString = new SpannableString("100%");
                    holder1.ringView.setProgress(100);
                    // The spans split "100%": characters 0 to 3 ("100") at 46sp and character 3
                    // ("%") at 20sp.
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder1.progressTv.setText(spannableString);
                    holder1.view100.setVisibility(View.VISIBLE);
                    holder1.elecIntroTv.setVisibility(View.VISIBLE);
                    holder1.dataLl.setVisibility(View.GONE);
                    holder1.percentLl.setVisibility(View.INVISIBLE);
                } else {
                    // The ring takes getElectricRecycleEnergy truncated to int, e.g. 37.9 gives
                    // 37.
                    holder1.ringView.setProgress((int) reportEntity5.getElectricRecycleEnergy());
                    holder1.view100.setVisibility(View.GONE);
                    holder1.elecIntroTv.setVisibility(View.GONE);
                    holder1.dataLl.setVisibility(View.VISIBLE);
                    holder1.percentLl.setVisibility(View.VISIBLE);

                    // Zero or negative values show "0%", with the digit at 46sp and the percent
                    // sign at 26sp.
                    if (reportEntity5.getElectricRecycleEnergy() <= 0) {
                        SpannableString spannableString = new SpannableString("0%");
                        spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 26)), 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        holder1.progressTv.setText(spannableString);
                    } else {
                        // The last character of the built text gets 20sp and the rest 46sp; e.g.
                        // if the text is "37%", "37" is large and "%" small.
                        String value = ReportHelpersKt.appendIntAndString(new StringBuilder(), (int) reportEntity5.getElectricRecycleEnergy(), "%");
                        SpannableString spannableString = new SpannableString(value);
                        spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 0, value.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), value.length() - 1, value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        holder1.progressTv.setText(spannableString);
                    }
                    Double airCon = reportEntity5.getElectricAirConditioner();
                    Double driveProcess = reportEntity5.getElectricDriveProcess();
                    Double heat = reportEntity5.getElectricBatteryHeat();
                    Double other = reportEntity5.getElectricOtherConsume();

                    // The helper is given the other share and the sum of the other three; its
                    // result is the divisor for every weight below, e.g. with a total of 100,
                    // shares of 20, 50, 10 and 20 give weights 0.2, 0.5, 0.1 and 0.2.
                    Double all = ReportHelpersKt.addDoubles(other, heat + (driveProcess + airCon));


                    // Every segment starts with zero width and a 15dp height, so its width inside
                    // the LinearLayout comes only from its weight.
                    int wigetH = DisplayUtils.dpToPx(context, 15);
                    LinearLayout.LayoutParams airParams = new LinearLayout.LayoutParams(0, wigetH);
                    LinearLayout.LayoutParams driveParams = new LinearLayout.LayoutParams(0, wigetH);
                    LinearLayout.LayoutParams heatParams = new LinearLayout.LayoutParams(0, wigetH);
                    LinearLayout.LayoutParams otherParams = new LinearLayout.LayoutParams(0, wigetH);
                    airParams.weight = (float) (airCon / all);
                    // A segment with a non-zero weight gets a 1dp right margin to separate it from
                    // the next; a zero-weight segment gets none, so no stray gap appears.
                    if (airParams.weight != 0) {
                        airParams.rightMargin = DisplayUtils.dpToPx(context, 1);
                    }
                    driveParams.weight = (float) (driveProcess / all);
                    if (driveParams.weight != 0) {
                        driveParams.rightMargin = DisplayUtils.dpToPx(context, 1);
                    }

                    heatParams.weight = (float) (heat / all);
                    if (heatParams.weight != 0) {
                        heatParams.rightMargin = DisplayUtils.dpToPx(context, 1);
                    }
                    otherParams.weight = (float) (other / all);
                    if (otherParams.weight != 0) {
                        otherParams.weight = (float) (other / all);
                    }
                    holder1.airView.setLayoutParams(airParams);
                    holder1.driveView.setLayoutParams(driveParams);
                    holder1.heatView.setLayoutParams(heatParams);

                    // The helper is handed otherView with its params and the drive share, and its
                    // return value, cast to int, is shown as the drive percentage.
                    int drivePercent = (int) ButtonStyler.setParamsAndFloor(holder1.otherView, otherParams, driveProcess);
                    // The labels show each share floored, e.g. 37.8 becomes 37, while the segment
                    // widths above use each share's fraction of the total.
                    int airPercent = (int) Math.floor(airCon);
                    int heatPercent = (int) Math.floor(heat);
                    int otherPercent = (int) Math.floor(other);

                    ButtonStyler.setTextWithSuffix(drivePercent, "%", holder1.drivePercentTv);
                    ButtonStyler.setTextWithSuffix(airPercent, "%", holder1.airPercentTv);
                    ButtonStyler.setTextWithSuffix(heatPercent, "%", holder1.heatPercentTv);
                    ButtonStyler.setTextWithSuffix(otherPercent, "%", holder1.otherPercentTv);
                }
            }
            return;

            case 7: {
                HighlightViewHolder holder1 = (HighlightViewHolder) holder;
                MonthReportEntity infoEntity = reportEntity;
                Objects.requireNonNull(holder1);
                highlightEntities.clear();

                GridLayoutManager layoutManager;
                // The child record appears only when its id is non-null and longer than one
                // character; with it the grid has three columns for three cards, without it two
                // columns for the two driving records.
                if (infoEntity.getRecordChildLongestTimeId() != null &&
                        infoEntity.getRecordChildLongestTimeId().length() > 1) {
                    highlightEntities.add(new HighLightEntity(R.mipmap.quanoto_new_high_baby_icon, TimeUtils.formatDuration(infoEntity.getRecordChildLongestTime()), "最久陪伴", infoEntity.getRecordChildLongestTimeId()));
                    layoutManager = new GridLayoutManager(context, 3);
                } else {
                    layoutManager = new GridLayoutManager(context, 2);
                }
                highlightEntities.add(new HighLightEntity(R.mipmap.quanoto_new_high_long_icon, infoEntity.getRecordLongestMileage() + "", "最长行驶(km)", infoEntity.getRecordLongestMileageId()));
                highlightEntities.add(new HighLightEntity(R.mipmap.quanoto_new_high_time_icon, TimeUtils.formatDuration(infoEntity.getRecordLongestTime()), "最久驾驶", infoEntity.getRecordLongestTimeId()));
                holder1.highlightRv.setLayoutManager(layoutManager);
                // The holder's adapter already wraps highlightEntities, so refilling that list and
                // notifying is enough to show the new cards.
                holder1.highlightRv.setAdapter(holder1.highlightAdapter);
                holder1.highlightAdapter.notifyDataSetChanged();

            }
            return;
            default:
                return;
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemTye) {
        // Rows are inflated with a null parent, so each layout's root params are dropped; the
        // holders give their views params of their own, e.g. EmptyViewHolder and
        // HighlightViewHolder install RecyclerView.LayoutParams.
        switch (itemTye) {
            case 2:
                return new DetailViewHolder(inflater.inflate(R.layout.quanoto_item_report_detail_data, null));
            case 3:
                return new BabyViewHolder(inflater.inflate(R.layout.quanoto_tem_report_baby, null));
            case 4:
                return new SystemViewHolder(inflater.inflate(R.layout.quanoto_item_report_system, null));
            case 5:
                return new ChartViewHolder(inflater.inflate(R.layout.quanoto_item_report_calculate, null));
            case 6:
                return new ElectricViewHolder(inflater.inflate(R.layout.quanoto_item_report_electric, null));
            case 7:
                return new HighlightViewHolder(inflater.inflate(R.layout.quanoto_item_report_highlight, null));
            default:
                return new EmptyViewHolder(inflater.inflate(R.layout.quanoto_item_report_empty, null));
        }
    }

    public ReportAdapter2(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        stringComparator = new Comparator<String>() {

            @Override

            public int compare(String s1, String s2) {
                // Throws NumberFormatException when either string is not a number, so the daily
                // lists must hold numeric text.
                return Float.valueOf(s1).compareTo(Float.valueOf(s2));

            }

        };
    }

    @Override
    public int getItemCount() {
        // One row per entry in itemTypes; an empty list shows no rows.
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored number is the view type itself, so onCreateViewHolder and onBindViewHolder
        // switch on the same values.
        return itemTypes.get(position);
    }

    /**
     * Redraws the row at position, the bar-chart row whose index the share builder keeps in
     * initialType, once dailyMileages and dailyElectricities have been handed over.
     */
    public void updateItems(int position) {
        notifyItemChanged(position);
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public DetailReportAdapter detailAdapter;

        public DetailViewHolder(View view) {
            super(view);
            // The helper is given match-parent width, wrap-content height, the row view and the
            // list id; detailAdapter stays null until the first bind creates it.
            recyclerView = (RecyclerView) ReportHelpersKt.setSizeAndFindView(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.id.detail_data_rv);
        }
    }

    public class SystemViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public SystemAdapter systemAdapter;

        public SystemViewHolder(View view) {
            super(view);
            // The helper is given match-parent width, wrap-content height, the row view and the
            // list id; systemAdapter is created in onBindViewHolder, not here.
            recyclerView = (RecyclerView) ReportHelpersKt.setSizeAndFindView(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.id.system_rv);
        }

    }

    public class ChartViewHolder extends RecyclerView.ViewHolder {
        public BarChart mileChart;
        public BarChart electricChart;

        public ChartViewHolder(View view) {
            super(view);
            mileChart = (BarChart) ReportHelpersKt.setSizeAndFindView(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.id.cht_mile);
            electricChart = (BarChart) view.findViewById(R.id.cht_elec);
            TextView legend2 = (TextView) view.findViewById(R.id.legend2);
            // Settings that do not depend on data are applied once per holder here; both charts
            // have scaling off and dragging on, and values are not drawn above the bars.
            mileChart.getDescription().a = false;
            electricChart.getDescription().a = false;

            mileChart.setMaxVisibleValueCount(31);

            electricChart.setMaxVisibleValueCount(31);
            mileChart.getXAxis().H = 2;
            electricChart.getXAxis().H = 2;
            mileChart.getXAxis().a(10f);
            electricChart.getXAxis().a(10f);
            mileChart.getAxisRight().a = false;
            electricChart.getAxisRight().a = false;

            mileChart.setDrawValueAboveBar(false);
            electricChart.setDrawValueAboveBar(false);
            mileChart.getLegend().a = false;
            electricChart.getLegend().a = false;
            electricChart.setScaleEnabled(false);
            mileChart.setScaleEnabled(false);
            electricChart.setDragEnabled(true);
            mileChart.setDragEnabled(true);
            electricChart.getAxisLeft().r = true;
            electricChart.getAxisLeft().g = 0xffeeeeee;
            mileChart.getAxisLeft().r = true;
            mileChart.getAxisLeft().g = 0xffeeeeee;
        }
    }

    public class ElectricViewHolder extends RecyclerView.ViewHolder {
        public CompletedView ringView;
        public TextView progressTv;
        public TextView elecIntroTv;
        public View view100;
        public View driveView;
        public View heatView;
        public View airView;
        public View otherView;
        public ImageView illustrationImg;
        public LinearLayout dataLl;
        public LinearLayout percentLl;
        public TextView drivePercentTv;
        public TextView airPercentTv;
        public TextView heatPercentTv;
        public TextView otherPercentTv;

        public ElectricViewHolder(View view) {
            super(view);
            ringView = (CompletedView) ReportHelpersKt.setSizeAndFindView(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.id.ring_rate);
            elecIntroTv = (TextView) view.findViewById(R.id.elec_intro_tv);
            view100 = view.findViewById(R.id.view_100);
            driveView = view.findViewById(R.id.drive_show);
            heatView = view.findViewById(R.id.heat_show);
            otherView = view.findViewById(R.id.other_show);
            airView = view.findViewById(R.id.air_show);
            progressTv = (TextView) view.findViewById(R.id.progress_tv);
            percentLl = (LinearLayout) view.findViewById(R.id.percent_ll);
            dataLl = (LinearLayout) view.findViewById(R.id.data_Ll);

            drivePercentTv = (TextView) view.findViewById(R.id.drive_percent);
            airPercentTv = (TextView) view.findViewById(R.id.air_percent);
            heatPercentTv = (TextView) view.findViewById(R.id.heat_percent);
            otherPercentTv = (TextView) view.findViewById(R.id.other_percent);

            // The font is loaded once per holder and applied to the intro text, the ring text and
            // all four percentage texts.
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
            elecIntroTv.setTypeface(typeFace);
            progressTv.setTypeface(typeFace);
            drivePercentTv.setTypeface(typeFace);
            airPercentTv.setTypeface(typeFace);
            heatPercentTv.setTypeface(typeFace);
            otherPercentTv.setTypeface(typeFace);

            illustrationImg = (ImageView) view.findViewById(R.id.illustration_img);
            // The illustration icon starts invisible; its click handler opens the explanation
            // dialog, whose know_tv button dismisses it.
            illustrationImg.setVisibility(View.INVISIBLE);

            illustrationImg.setOnClickListener(v -> {
                ElectricIllustrationDialog dialog = new ElectricIllustrationDialog(context);
                dialog.setContentView(R.layout.quanoto_electric_ill_dialog_layout);
                dialog.findViewById(R.id.know_tv).setOnClickListener(view1 -> dialog.dismiss());
                dialog.show();
            });
        }
    }

    public class HighlightViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView highlightRv;
        public ShareHighlightAdapter highlightAdapter;

        public HighlightViewHolder(View view) {
            super(view);
            // The row is fixed at 151dp high whatever its content, and the adapter is created once
            // here over the adapter-level highlightEntities list.
            ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 151));
            view.setLayoutParams(params);
            highlightRv = (RecyclerView) view.findViewById(R.id.high_rv);
            highlightAdapter = new ShareHighlightAdapter(context, highlightEntities);
        }
    }

    public class BabyViewHolder extends RecyclerView.ViewHolder {

        public BabyViewHolder(View view) {
            super(view);
            // Stores the found views in the adapter's fields rather than its own, which is where
            // the baby row's bind reads them.
            value1Tv = (TextView) ReportHelpersKt.setSizeAndFindView(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.id.value1_tv);
            unit1Tv = (TextView) view.findViewById(R.id.unit1_tv);
            value2Tv = (TextView) view.findViewById(R.id.value2_tv);
            value3Tv = (TextView) view.findViewById(R.id.value3_tv);
            value4Tv = (TextView) view.findViewById(R.id.value4_tv);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
            // Gives the empty layout full width and wrap-content height, since it was inflated
            // without a parent and has no params of its own.
            ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
        }
    }

}
