/*
 * Builds a scrolling monthly driving report in which each row's kind is an integer code from
 * itemTypes: codes 1 to 7 pick one of seven layouts, and any other code gives an empty placeholder
 * row. onCreateViewHolder inflates the layout for a code, and each holder constructor finds its
 * views; the rank and baby holders store theirs in adapter fields rather than in the holder.
 * onBindViewHolder then reads monthReport plus the rank, daily mileage and daily electric lists,
 * and refills the detail, system and highlight lists in place on every bind. Nothing is filled
 * until monthReport is set, so callers set it and the lists before notifying the adapter.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.ElectricIllustrationDialog;
import app.report.chart.AxisLabelFormatter;
import chart.ChartMarkerView;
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
import com.report.quanoto.view.QuanotoCarMoveView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import com.github.mikephil.datacharting.components.MarkerView;
import com.github.mikephil.datacharting.components.YAxis;
import com.github.mikephil.datacharting.data.BarData;
import com.github.mikephil.datacharting.data.BarDataSet;
import com.github.mikephil.datacharting.data.BarEntry;
import com.github.mikephil.datacharting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.datacharting.model.GradientColor;

/**
 * Some holder constructors write their views into the public fields below, so those fields stay
 * null until a row of that kind has been created at least once.
 */
public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned by BabyViewHolder's constructor and written by case 3 of onBindViewHolder, so they
     * always point at the views of the baby holder created most recently.
     */
    public TextView valueText1;
    public TextView unitText1;
    public TextView valueText2;
    public TextView valueText3;
    public TextView valueText4;
    public Context context;

    public LayoutInflater inflater;
    public int initialType = 4;
    /**
     * Row codes in display order; getItemCount and getItemViewType read this list directly, so a
     * change must be followed by a notify call before RecyclerView creates or binds rows,
     * otherwise a recycled holder may be cast to the wrong class.
     */
    public List<Integer> itemTypes = new ArrayList<>();

    //轮播
    public QuanotoCarMoveView carMoveView;
    /**
     * Handed whole to carMoveView with start index 0 when a code 1 row is bound; an empty list
     * skips that call and leaves the view showing what it had.
     */
    public ArrayList<RankEntity> rankList = new ArrayList<>();

    //细节数据
    public ArrayList<DetailDataEntity> detailList = new ArrayList<>();

    //新功能使用概览
    public ArrayList<SystemEntity> systemList = new ArrayList<>();

    //名场面
    public ArrayList<HighLightEntity> highLightList = new ArrayList<>();

    //里程柱状图
    public List<String> dailyMileages = new ArrayList<>();

    //电量柱状图
    public List<String> dailyElectric = new ArrayList<>();

    /**
     * Source of every figure in the report; while it is null onBindViewHolder returns at once and
     * every row stays as inflated.
     */
    public MonthReportEntity monthReport;
    public ReportAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Checked once before the switch so that no case needs its own null check on monthReport.
        if (monthReport == null) {
            return;
        }
        // The same itemTypes entry chose the holder class through getItemViewType and
        // onCreateViewHolder, which is why each case can cast holder without a type check.
        switch (itemTypes.get(position)) {

            //轮播
            case 1:
                RankViewHolder rankHolder = (RankViewHolder) holder;
                if (rankList.size() > 0) {
                    // carMoveView is the adapter field set by the latest RankViewHolder, not a
                    // member of rankHolder, so this call drives whichever rank view was created
                    // last.
                    carMoveView.bindRankData(rankList, 0);
                }

                break;
            //细节数据
            case 2:
                DetailViewHolder detailHolder = (DetailViewHolder) holder;


                MonthReportEntity monthReport = this.monthReport;
                // Cleared first because every bind appends to the same adapter-owned list; without
                // it a rebind would stack a second set of entries.
                detailList.clear();
                detailList.add(new DetailDataEntity(monthReport.getDriveMileage() + "", "km", "行驶里程"));
                // Above 1000 the value is divided by 1000 and printed with one decimal in kg: 2360
                // becomes 2.36 and shows as 2.4 kg. Exactly 1000 is not greater, so it stays 1000
                // g.
                if (monthReport.getReduceCarbon() > 1000) {
                    DecimalFormat mDecimalFormat = new DecimalFormat("0.0");
                    String p = mDecimalFormat.format(monthReport.getReduceCarbon() / 1000f);
                    detailList.add(new DetailDataEntity(p + "", "kg", "节约碳排放"));
                } else {
                    detailList.add(new DetailDataEntity(monthReport.getReduceCarbon() + "", "g", "节约碳排放"));
                }

                // At 30 or more the measured value is replaced by the text from
                // Constant.Companion.getMaxElecValu(); below 30 the raw number is printed, so 29.9
                // shows as 29.9.
                if (monthReport.getElectricAvgHundred() >= 30) {
                    detailList.add(new DetailDataEntity(Constant.Companion.getMaxElecValu(), "kWh/100km", "平均电耗"));
                } else {
                    detailList.add(new DetailDataEntity(monthReport.getElectricAvgHundred() + "", "kWh/100km", "平均电耗"));
                }


                detailList.add(new DetailDataEntity(monthReport.getDriveMaxSpeed() + "", "km/h", "最高速度"));
                // The duration text from TimeUtils.formatDuration stands alone, and the unit slot
                // holds a single space instead of a unit.
                detailList.add(new DetailDataEntity(TimeUtils.formatDuration(monthReport.getDriveTime()) + "", " ", "行驶时长"));

                detailList.add(new DetailDataEntity(TimeUtils.averageSpeed(monthReport.getDriveTime(), monthReport.getDriveMileage()) + "", "km/h", "平均速度"));

                GridLayoutManager layoutManager;
                // Six entries are always added above, so the three-column grid lays them out as
                // two rows of three; any other count goes to the six-span grid whose widths
                // DetailSpanSizeLookup decides.
                if (detailList.size() != 6) {
                    layoutManager = new GridLayoutManager(context, 6);
                    layoutManager.setSpanSizeLookup(new DetailSpanSizeLookup(detailHolder));
                } else {
                    layoutManager = new GridLayoutManager(context, 3);
                }
                // A new DetailReportAdapter and layout manager are created on every bind,
                // replacing whatever the recycled holder had from its previous bind.
                detailHolder.detailAdapter = new DetailReportAdapter(context, detailList);
                detailHolder.detailRecycler.setLayoutManager(layoutManager);
                detailHolder.detailRecycler.setAdapter(detailHolder.detailAdapter);

                detailHolder.detailAdapter.notifyDataSetChanged();
                break;

            //宝宝数据
            case 3:
                BabyViewHolder babyViewHolder = (BabyViewHolder) holder;
                MonthReportEntity monthReportData = this.monthReport;

                // The font is loaded from assets on each bind of this row; the four value views it
                // is applied to are adapter fields filled by BabyViewHolder, not members of
                // babyViewHolder.
                Typeface dinTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
                valueText1.setTypeface(dinTypeface);
                valueText2.setTypeface(dinTypeface);
                valueText3.setTypeface(dinTypeface);
                valueText4.setTypeface(dinTypeface);

                valueText2.setText(monthReportData.getBiChairNums() + "");
                valueText3.setText(monthReportData.getBabyModeNums() + "");
                valueText4.setText(monthReportData.getUvgiNums() + "");

                // The guarding time goes through formatDuration and then toDurationSpan, and the
                // resulting span fills valueText1 with unitText1 hidden; the other three values
                // are plain counts.
                unitText1.setVisibility(View.GONE);

                SpannableString topText1 = TimeUtils.toDurationSpan(context, TimeUtils.formatDuration(monthReportData.getGuardingChildrenTime()));
                valueText1.setText(topText1);
                break;

            //系统
            case 4:
                SystemViewHolder systemViewHolder = (SystemViewHolder) holder;

                MonthReportEntity systemEntity = this.monthReport;

                // Rebuilt on each bind: the smart parking and remote parking entries appear only
                // when their flag equals 1, and the remaining three entries are always added, so
                // the list holds 3, 4 or 5 items.
                systemList.clear();
                if (systemEntity.getHasAiSmartParking() == 1) {
                    systemList.add(new SystemEntity(R.mipmap.quanoto_smart_park_icon, systemEntity.getAiSmartParking() + "", "次", "智能泊车"));
                }
                if (systemEntity.getHasAiRemoteParking() == 1) {
                    systemList.add(new SystemEntity(R.mipmap.quanoto_remote_park_icon, systemEntity.getAiRemoteParking() + "", "次", "遥控泊车"));
                }
                systemList.add(new SystemEntity(R.mipmap.quanoto_remote_control_icon, systemEntity.getAiRemoteControl() + "", "次", "智能控车"));
                // Participation mileage below 0.1 is not printed as measured: exactly 0 shows 0.0,
                // and anything else below 0.1, negative values included, shows ≤0.1; 0.1 and above
                // prints the raw number.
                if (systemEntity.getAiΑPolitMileage() < 0.1) {
                    if (systemEntity.getAiΑPolitMileage() == 0) {
                        systemList.add(new SystemEntity(R.mipmap.quanoto_ain_mile_icon, "0.0", " km", "参与里程"));
                    } else {
                        systemList.add(new SystemEntity(R.mipmap.quanoto_ain_mile_icon, "≤0.1", " km", "参与里程"));
                    }

                } else {
                    systemList.add(new SystemEntity(R.mipmap.quanoto_ain_mile_icon, systemEntity.getAiΑPolitMileage() + "", " km", "参与里程"));
                }
                systemList.add(new SystemEntity(R.mipmap.quanoto_ain_time_icon, TimeUtils.formatDuration(systemEntity.getAiΑPolitTime()), "", "参与时长"));

                // Grid per count: 3 items give one row of three columns, 4 give two rows of two,
                // and 5 use six spans divided by HighlightSpanSizeLookup. Since the count is
                // always 3 to 5, systemAdapter is always assigned before notifyDataSetChanged runs
                // below.
                if (systemList.size() < 4) {
                    systemViewHolder.systemAdapter = new SystemAdapter(context, systemList);
                    systemViewHolder.systemRecycler.setLayoutManager(new GridLayoutManager(context, 3));
                    systemViewHolder.systemRecycler.setAdapter(systemViewHolder.systemAdapter);
                }
                if (systemList.size() == 4) {
                    systemViewHolder.systemAdapter = new SystemAdapter(context, systemList);
                    systemViewHolder.systemRecycler.setLayoutManager(new GridLayoutManager(context, 2));
                    systemViewHolder.systemRecycler.setAdapter(systemViewHolder.systemAdapter);
                }
                if (systemList.size() == 5) {
                    GridLayoutManager layoutManager1 = new GridLayoutManager(context, 6);
                    layoutManager1.setSpanSizeLookup(new HighlightSpanSizeLookup(systemViewHolder));

                    systemViewHolder.systemAdapter = new SystemAdapter(context, systemList);
                    systemViewHolder.systemRecycler.setLayoutManager(layoutManager1);
                    systemViewHolder.systemRecycler.setAdapter(systemViewHolder.systemAdapter);
                }

                systemViewHolder.systemAdapter.notifyDataSetChanged();

                break;

            //柱状图
            case 5:
                BarChartViewHolder barVh = (BarChartViewHolder) holder;

                ArrayList<BarEntry> entries = new ArrayList<>();
                ArrayList<BarEntry> electricEntries = new ArrayList<>();

                //下标
                ArrayList<String> weeks = new ArrayList<>();
                // Each daily value becomes a bar at x equal to its index, labelled index + 1
                // followed by 日, so index 0 is labelled 1日. Float.parseFloat throws
                // NumberFormatException on a non-numeric entry, which aborts the bind.
                for (int i = 0; i < dailyMileages.size(); i++) {
                    entries.add(new BarEntry(i, Float.parseFloat(dailyMileages.get(i))));
                    weeks.add((i + 1) + "日");
                }

                // Hidden for an empty list and made visible again inside the loop below, so a
                // recycled holder whose chart was hidden shows it again once data arrives.
                if (dailyElectric.size() == 0) {
                    barVh.electricChart.setVisibility(View.GONE);
                }

                for (int i = 0; i < dailyElectric.size(); i++) {
                    barVh.electricChart.setVisibility(View.VISIBLE);
                    // Daily values above 30 are drawn as 30, so 42.5 becomes a bar of 30 while 12
                    // stays 12; this keeps bars inside the fixed 0 to 30 axis the electric chart
                    // receives below.
                    if (Float.parseFloat(dailyElectric.get(i)) > 30) {
                        electricEntries.add(new BarEntry(i, 30));
                    } else {
                        electricEntries.add(new BarEntry(i, Float.parseFloat(dailyElectric.get(i))));
                    }
                }

                BarDataSet dataSet = new BarDataSet(entries, null);

                // Colours come from resources: the first gradient is wrapped in a one-element list
                // and the second is assigned on its own, and elecSet below repeats the same
                // pattern with the electric colours.
                GradientColor mBarSet1 = new GradientColor(context.getColor(R.color.quanoto_report_bar_mile_end_color), context.getColor(R.color.quanoto_report_bar_mile_start_color));
                GradientColor mBarSet2 = new GradientColor(context.getColor(R.color.quanoto_bar_high_start_color_mile), context.getColor(R.color.quanoto_bar_high_end_color_mile));
                ArrayList<GradientColor> mGradientFills1 = new ArrayList<>();
                mGradientFills1.add(mBarSet1);
                dataSet.C = mGradientFills1;
                dataSet.D = mBarSet2;
                dataSet.z = 255;

                dataSet.x = context.getResources().getColor(R.color.quanoto_theme_purple, null);
                dataSet.y = 2.0f;
                dataSet.j = false;
                BarData data = new BarData(dataSet);

                data.j = 0.3f;
                barVh.mileChart.setData(data);
                barVh.mileChart.setFitBars(true);

                // Each chart gets its own ChartMarkerView over the day labels; the last argument
                // is 0 for the mileage chart and 1 for the electric chart.
                MarkerView markerView1 = new ChartMarkerView(context, new IndexAxisValueFormatter(weeks), 0);
                markerView1.setChartView(barVh.mileChart);
                barVh.mileChart.setMarker(markerView1);
                barVh.mileChart.setOnChartValueSelectedListener(new MileChartSelectListener(barVh));

                barVh.mileChart.getXAxis().e = -13619152;
                barVh.mileChart.getAxisLeft().e = -13619152;
                //最小值
                barVh.mileChart.getAxisLeft().i(0);

                barVh.mileChart.getXAxis().i = -1118482;
                barVh.mileChart.getAxisLeft().i = -1118482;

                barVh.mileChart.getXAxis().f = new IndexAxisValueFormatter(weeks);
                barVh.mileChart.getXAxis().k(weeks.size());

                // The electric chart's x labels come from weeks as well, which was built from
                // dailyMileages, so both charts are labelled by the mileage list's length.
                barVh.electricChart.getXAxis().f = new IndexAxisValueFormatter(weeks);
                barVh.electricChart.getXAxis().k(weeks.size());

                if (dailyMileages.size() > 0) {
                    // numericComparator compares the strings by value, so for the entries 9 and 10
                    // the maximum is 10, where plain string comparison would return 9.
                    float maxMile = Float.parseFloat(Collections.max(dailyMileages, numericComparator));
                    if (dailyMileages.size() > 0 && maxMile < 30) {
                        ArrayList<Integer> pointValues = new ArrayList<>();
                        pointValues.add(0);
                        // pointValues starts with 0 and is passed to addThreeInts together with
                        // 10, 20 and 30 before being given to AxisLabelFormatter with 3; the axis
                        // top passed to h is then 30.
                        ReportHelpersKt.addThreeInts(10, pointValues, 20, 30);

                        barVh.mileChart.getAxisLeft().f = new AxisLabelFormatter(pointValues,3);
                        barVh.mileChart.getAxisLeft().h(30);
                    } else {
                        barVh.mileChart.getAxisLeft().f = new IndexAxisValueFormatter();

                        float max = maxMile;
                        // Otherwise the top is rounded up to a multiple of 30: a maximum of 47
                        // gives ceil(47 / 30) = 2, so 60, while a maximum of exactly 60 stays 60.
                        max = (float) Math.ceil(max / 30) * 30;
                        barVh.mileChart.getAxisLeft().h(max);
                        barVh.mileChart.getAxisLeft().b(1f);

                        YAxis leftAxis = barVh.mileChart.getAxisLeft();
                        leftAxis.k(4);
                        leftAxis.q = true;
                    }
                }

                // Redraws the mileage chart with the data and axis settings set above; the
                // electric chart is configured and redrawn separately below.
                barVh.mileChart.invalidate();


                BarDataSet elecSet = new BarDataSet(electricEntries, null);

                GradientColor mBarSet3 = new GradientColor(context.getColor(R.color.quanoto_bar_end_color_elc), context.getColor(R.color.quanoto_bar_start_color_elc));
                GradientColor mBarSet4 = new GradientColor(context.getColor(R.color.quanoto_bar_high_start_color_elc), context.getColor(R.color.quanoto_bar_high_end_color_elc));
                ArrayList<GradientColor> mGradientFills3 = new ArrayList<>();
                mGradientFills3.add(mBarSet3);
                elecSet.C = mGradientFills3;
                elecSet.D = mBarSet4;
                elecSet.x = context.getResources().getColor(R.color.quanoto_theme_purple, null);
                elecSet.y = 2.0f;
                elecSet.j = false;

                BarData barData = new BarData(elecSet);
                barVh.electricChart.setData(barData);
                barVh.electricChart.setFitBars(true);

                barData.j = 0.3f;

                MarkerView markerView2 = new ChartMarkerView(context, new IndexAxisValueFormatter(weeks), 1);
                markerView2.setChartView(barVh.electricChart);
                barVh.electricChart.setMarker(markerView2);
                barVh.electricChart.setOnChartValueSelectedListener(new ElectricChartSelectListener(barVh));


                // The electric chart always gets the same fixed label list and a top of 30,
                // whatever its data, which the clamping above relies on.
                ArrayList<Integer> pointValues = new ArrayList<>();
                pointValues.add(0);
                ReportHelpersKt.addThreeInts(10, pointValues, 20, 30);

                barVh.electricChart.getAxisLeft().f = new AxisLabelFormatter(pointValues,3);
                barVh.electricChart.getAxisLeft().h(30);
                barVh.electricChart.getDescription().a = false;

                barVh.electricChart.getAxisLeft().i(0);

                barVh.electricChart.setMaxVisibleValueCount(31);

                YAxis leftAxis1 = barVh.electricChart.getAxisLeft();
                leftAxis1.k(4);
                leftAxis1.q = true;

                barVh.electricChart.getXAxis().e = -13619152;
                barVh.electricChart.getXAxis().a(10);
                barVh.electricChart.getXAxis().i = -1118482;

                barVh.electricChart.getAxisLeft().e = -13619152;
                barVh.electricChart.getAxisLeft().i = -1118482;

                barVh.electricChart.getAxisLeft().b(1f);
                barVh.electricChart.invalidate();
                break;

            //电量
            case 6:
                ElectricViewHolder eHolder = (ElectricViewHolder) holder;
                MonthReportEntity eMonthReport = this.monthReport;

                // An average consumption of exactly 0 switches the row to its full-ring state:
                // ring at 100, the digits 100 (characters 0 to 3) at 46sp and the percent sign at
                // 20sp, the intro text and view100 shown, and both breakdown layouts hidden.
                if (eMonthReport.getElectricAvgHundred() == 0) {
                    SpannableString sp = new SpannableString("100%");
                    eHolder.ringView.setProgress(100);
                    sp.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    sp.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    eHolder.progressText.setText(sp);
                    eHolder.view100.setVisibility(View.VISIBLE);
                    eHolder.elecIntroText.setVisibility(View.VISIBLE);
                    eHolder.dataLayout.setVisibility(View.GONE);
                    eHolder.percentLayout.setVisibility(View.GONE);
                } else {
                    // The cast truncates toward zero, so a recycled energy of 37.8 sets a ring
                    // progress of 37.
                    eHolder.ringView.setProgress((int) eMonthReport.getElectricRecycleEnergy());
                    eHolder.view100.setVisibility(View.GONE);
                    eHolder.elecIntroText.setVisibility(View.GONE);
                    eHolder.dataLayout.setVisibility(View.VISIBLE);
                    eHolder.percentLayout.setVisibility(View.VISIBLE);

                    // Zero or negative energy prints 0% with the digit at 46sp and the sign at
                    // 26sp, while the ring keeps the truncated value set above.
                    if (eMonthReport.getElectricRecycleEnergy() <= 0) {
                        SpannableString sp = new SpannableString("0%");
                        sp.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        sp.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 26)), 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        eHolder.progressText.setText(sp);
                    } else {
                        // The integer part of the energy and % are passed to appendIntAndString;
                        // in the resulting s the final character gets 20sp and everything before
                        // it 46sp.
                        String s = ReportHelpersKt.appendIntAndString(new StringBuilder(), (int) eMonthReport.getElectricRecycleEnergy(), "%");
                        SpannableString sp = new SpannableString(s);
                        sp.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 0, s.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        sp.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), s.length() - 1, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        eHolder.progressText.setText(sp);
                    }
                    // These getters return Double objects, and the arithmetic below unboxes them,
                    // so a null value throws NullPointerException here.
                    Double airConditioner = eMonthReport.getElectricAirConditioner();
                    Double driveProcess = eMonthReport.getElectricDriveProcess();
                    Double heat = eMonthReport.getElectricBatteryHeat();
                    Double other = eMonthReport.getElectricOtherConsume();

                    Double total = ReportHelpersKt.addDoubles(other, heat + (airConditioner + driveProcess));

                    // The four bars share a 15dp height and a width of 0, so the LinearLayout
                    // hands out its width by the weights set below.
                    int dValue = DisplayUtils.dpToPx(context, 15);
                    LinearLayout.LayoutParams airParams = new LinearLayout.LayoutParams(0, dValue);
                    LinearLayout.LayoutParams driveParams = new LinearLayout.LayoutParams(0, dValue);
                    LinearLayout.LayoutParams heatParams = new LinearLayout.LayoutParams(0, dValue);
                    LinearLayout.LayoutParams otherParams = new LinearLayout.LayoutParams(0, dValue);

                    // Each weight is the part's share of total: a drive value of 60 out of 100
                    // gives weight 0.6. The drive, heat and air bars get a 1dp right margin only
                    // when their weight is non-zero, so an empty bar leaves no gap.
                    airParams.weight = (float) (airConditioner / total);
                    if (airParams.weight != 0) {
                        airParams.rightMargin = DisplayUtils.dpToPx(context, 1);
                    }

                    driveParams.weight = (float) (driveProcess / total);
                    if (driveParams.weight != 0) {
                        driveParams.rightMargin = DisplayUtils.dpToPx(context, 1);
                    }

                    heatParams.weight = (float) (heat / total);
                    if (heatParams.weight != 0) {
                        heatParams.rightMargin = DisplayUtils.dpToPx(context, 1);
                    }

                    // The other bar is given its weight but no right margin.
                    otherParams.weight = (float) (other / total);
                    if (otherParams.weight != 0) {
                        otherParams.weight = (float) (other / total);
                    }

                    eHolder.airShow.setLayoutParams(airParams);
                    eHolder.driveShow.setLayoutParams(driveParams);
                    eHolder.heatShow.setLayoutParams(heatParams);

                    // The other bar's params reach the view through setParamsAndFloor, which also
                    // receives driveProcess; its return value is truncated into the drive
                    // percentage.
                    double v = ButtonStyler.setParamsAndFloor(eHolder.otherShow, otherParams, driveProcess);

                    int drivePercent = (int) v;
                    // The remaining three percentages are floored from the raw values rather than
                    // the weights, so 23.9 is shown as 23%.
                    int airPercent = (int) Math.floor(airConditioner);
                    int heatPercent = (int) Math.floor(heat);
                    int otherPercent = (int) Math.floor(other);
                    ButtonStyler.setTextWithSuffix(drivePercent, "%", eHolder.drivePercent);
                    ButtonStyler.setTextWithSuffix(airPercent, "%", eHolder.airPercent);
                    ButtonStyler.setTextWithSuffix(heatPercent, "%", eHolder.heatPercent);
                    ButtonStyler.setTextWithSuffix(otherPercent, "%", eHolder.otherPercent);
                }
                break;

            //名场面
            case 7:
                HighLightViewHolder highLightViewHolder = (HighLightViewHolder) holder;
                MonthReportEntity highMonthReportData = this.monthReport;
                highLightList.clear();

                // The child-guarding entry is added only when its id is non-null and longer than
                // one character, so an empty or one-character id leaves the list with two entries
                // instead of three.
                if (highMonthReportData.getRecordChildLongestTimeId() != null && highMonthReportData.getRecordChildLongestTimeId().length() > 1) {
                    HighLightEntity firstData = new HighLightEntity(R.mipmap.quanoto_new_high_baby_icon, TimeUtils.formatDuration(highMonthReportData.getRecordChildLongestTime()),
                            "当月守护小朋友时间最久", highMonthReportData.getRecordChildLongestTimeId());
                    highLightList.add(firstData);
                }

                // Mileage is joined to km with no space; both trip entries are added on every
                // bind.
                highLightList.add(new HighLightEntity(R.mipmap.quanoto_new_high_long_icon, highMonthReportData.getRecordLongestMileage() + "km", "当月里程最长的一次行程", highMonthReportData.getRecordLongestMileageId()));

                highLightList.add(new HighLightEntity(R.mipmap.quanoto_new_high_time_icon, TimeUtils.formatDuration(highMonthReportData.getRecordLongestTime()) + "", "当月时间最久的一次行程", highMonthReportData.getRecordLongestTimeId()));

                // Only notified, not replaced: this adapter was built over highLightList in
                // HighLightViewHolder's constructor, unlike the detail and system rows, which get
                // a new adapter per bind.
                highLightViewHolder.highAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layouts are inflated with a null parent, so layout_ attributes on each XML root are not
        // applied; holders therefore set their own LayoutParams, for example EmptyViewHolder's
        // full width and RankViewHolder's 350dp height.
        switch (viewType) {

            //轮播
            case 1:
                return new RankViewHolder(inflater.inflate(R.layout.quanoto_item_report_rank3, null));

            //细节数据
            case 2:
                return new DetailViewHolder(inflater.inflate(R.layout.quanoto_item_report_detail_data, null));

            //宝宝数据
            case 3:
                return new BabyViewHolder(inflater.inflate(R.layout.quanoto_tem_report_baby, null));

            //系统
            case 4:
                return new SystemViewHolder(inflater.inflate(R.layout.quanoto_item_report_system, null));

            //柱状图
            case 5:
                return new BarChartViewHolder(inflater.inflate(R.layout.quanoto_item_report_calculate, null));

            //电量
            case 6:
                return new ElectricViewHolder(inflater.inflate(R.layout.quanoto_item_report_electric, null));
            //名场面
            case 7:
                return new HighLightViewHolder(inflater.inflate(R.layout.quanoto_item_report_highlight, null));
        }
        // Any code outside 1 to 7 falls through to the empty layout, which onBindViewHolder's
        // default case leaves untouched.
        return new EmptyViewHolder(inflater.inflate(R.layout.quanoto_item_report_empty, null));
    }

    @Override
    public int getItemCount() {
        // One row per itemTypes entry, so a repeated code yields a repeated row of that kind.
        return itemTypes.size();
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);

            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public class BarChartViewHolder extends RecyclerView.ViewHolder {
        public BarChart mileChart;
        public BarChart electricChart;

        /**
         * Settings that never change between months are applied once per holder here; data,
         * markers, listeners, ranges and label formatters are set on every bind in case 5.
         */
        public BarChartViewHolder(View itemView) {
            super(itemView);
            // setSizeAndFindView receives -1 and -2, the values of MATCH_PARENT and WRAP_CONTENT,
            // along with the root and the chart id, while electricChart is looked up directly.
            mileChart = (BarChart) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.cht_mile);
            electricChart = itemView.findViewById(R.id.cht_elec);
            TextView legend2 = itemView.findViewById(R.id.legend2);

            mileChart.getDescription().a = false;
            electricChart.getDescription().a = false;

            // 31, the most days a month can have, matches the one-bar-per-day data set in case 5.
            mileChart.setMaxVisibleValueCount(31);
            electricChart.setMaxVisibleValueCount(31);

            mileChart.getXAxis().H = 2;
            electricChart.getXAxis().H = 2;

            mileChart.getXAxis().a(10);
            electricChart.getXAxis().a(10);

            mileChart.getAxisRight().a = false;
            electricChart.getAxisRight().a = false;


            mileChart.setDrawValueAboveBar(false);
            electricChart.setDrawValueAboveBar(false);
            mileChart.getLegend().a = false;
            electricChart.getLegend().a = false;

            //禁止缩放
            electricChart.setScaleEnabled(false);
            mileChart.setScaleEnabled(false);

            //启用拖动支持
            electricChart.setDragEnabled(true);
            mileChart.setDragEnabled(true);

            electricChart.getAxisLeft().r = true;
            //线颜色
            electricChart.getAxisLeft().g = -1118482;
            mileChart.getAxisLeft().r = true;
            //线颜色
            mileChart.getAxisLeft().g = -1118482;

        }
    }

    public class HighLightViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView highRecycler;
        public HighlightAdapter highAdapter;


        public HighLightViewHolder(View itemView) {
            super(itemView);
            highRecycler = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.high_rv);
            // Built once per holder over the adapter's shared highLightList; case 7 refills that
            // list and notifies this adapter.
            highAdapter = new HighlightAdapter(context, highLightList);
            LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            highRecycler.setLayoutManager(manager);
            highRecycler.setAdapter(highAdapter);
        }
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView detailRecycler;
        public DetailReportAdapter detailAdapter;


        public DetailViewHolder(View itemView) {
            super(itemView);
            // No layout manager or adapter is set here, because case 2 creates both on every bind.
            detailRecycler = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.detail_data_rv);
        }
    }

    public class RankViewHolder extends RecyclerView.ViewHolder {

        public RankViewHolder(View itemView) {
            super(itemView);

            // The height is fixed at 350dp, and carMoveView is stored on the adapter, so creating
            // another rank holder replaces the view that case 1 binds.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 350)));
            carMoveView = itemView.findViewById(R.id.car_move_view);
        }
    }

    public class BabyViewHolder extends RecyclerView.ViewHolder {

        public BabyViewHolder(View itemView) {
            super(itemView);
            // All five views go into adapter fields rather than holder fields, which is how case 3
            // reaches them without using babyViewHolder.
            valueText1 = (TextView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.value1_tv);
            unitText1 = itemView.findViewById(R.id.unit1_tv);
            valueText2 = itemView.findViewById(R.id.value2_tv);
            valueText3 = itemView.findViewById(R.id.value3_tv);
            valueText4 = itemView.findViewById(R.id.value4_tv);

        }
    }

    public class SystemViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView systemRecycler;
        public SystemAdapter systemAdapter;


        public SystemViewHolder(View itemView) {
            super(itemView);
            // As with the detail row, the layout manager and adapter are left for case 4 to create
            // on each bind.
            systemRecycler = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.system_rv);
        }
    }

    public class ElectricViewHolder extends RecyclerView.ViewHolder {
        public CompletedView ringView;
        public TextView elecIntroText;
        public View view100;
        public View driveShow;
        public View heatShow;
        public View otherShow;
        public View airShow;
        public TextView progressText;
        public LinearLayout percentLayout;
        public LinearLayout dataLayout;
        public TextView drivePercent;
        public TextView airPercent;
        public TextView heatPercent;
        public TextView otherPercent;

        public ElectricViewHolder(View itemView) {
            super(itemView);
            ringView = (CompletedView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.ring_rate);
            elecIntroText = itemView.findViewById(R.id.elec_intro_tv);
            view100 = itemView.findViewById(R.id.view_100);
            driveShow = itemView.findViewById(R.id.drive_show);
            heatShow = itemView.findViewById(R.id.heat_show);
            otherShow = itemView.findViewById(R.id.other_show);
            airShow = itemView.findViewById(R.id.air_show);
            progressText = itemView.findViewById(R.id.progress_tv);
            percentLayout = itemView.findViewById(R.id.percent_ll);
            dataLayout = itemView.findViewById(R.id.data_Ll);
            drivePercent = itemView.findViewById(R.id.drive_percent);
            airPercent = itemView.findViewById(R.id.air_percent);
            heatPercent = itemView.findViewById(R.id.heat_percent);
            otherPercent = itemView.findViewById(R.id.other_percent);

            // The font is loaded once per holder here, while the baby row reloads it on every
            // bind.
            Typeface dinTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
            elecIntroText.setTypeface(dinTypeface);
            progressText.setTypeface(dinTypeface);
            drivePercent.setTypeface(dinTypeface);
            airPercent.setTypeface(dinTypeface);
            heatPercent.setTypeface(dinTypeface);
            otherPercent.setTypeface(dinTypeface);

            ImageView illustrationImg = itemView.findViewById(R.id.illustration_img);
            illustrationImg.setOnClickListener(v -> {
                ElectricIllustrationDialog dialog = new ElectricIllustrationDialog(context);
                // setContentView must run before findViewById, otherwise know_tv cannot be found
                // on the dialog; that button only dismisses it.
                dialog.setContentView(R.layout.quanoto_electric_ill_dialog_layout);
                View knowTv = dialog.findViewById(R.id.know_tv);
                knowTv.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dialog.show();
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored code unchanged; RecyclerView passes it to onCreateViewHolder as
        // viewType.
        return itemTypes.get(position);
    }

    /**
     * Redraws the row at position, the bar-chart row whose index the month handler keeps in
     * initialType, once dailyMileages and dailyElectric have been replaced.
     */
    public void switchType(int position) {
        notifyItemChanged(position);
    }

    public Comparator<String> numericComparator = new Comparator<String>() {
        @Override
        public int compare(String num1, String num2) {
            // Both strings are parsed with Float.valueOf, so ordering is numeric; a non-numeric
            // entry throws NumberFormatException from inside Collections.max.
            return Float.valueOf(num1).compareTo(Float.valueOf(num2));
        }
    };
}
