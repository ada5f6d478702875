/*
 * Builds a scrolling monthly driving report from one FiftyMonthReportEntity. The itemTypes list
 * sets which sections appear and in what order: each code from 1 to 6 picks a view holder in
 * onCreateViewHolder and a binding branch in onBindViewHolder, and any other code gives an empty
 * row. The caller fills the public fields (monthReport, rankList, dailyMileages, dailyElectric,
 * itemTypes) before the list binds, and while monthReport is null nothing is bound. The holders
 * share adapter-level state: the detail and highlight holders hand detailList and highlightList to
 * their nested adapters, so binding refills those lists in place and notifies.
 */
package app.fifty.report;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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

import com.jalrabex.arcfox.R;
import com.github.mikephil.datacharting.charts.BarChart;
import com.report.base.Constant;
import com.report.fifty.bean.FiftyDetailDataEntity;
import com.report.fifty.bean.FiftyHighLightEntity;
import com.report.fifty.bean.FiftyMonthReportEntity;
import com.report.fifty.bean.FiftyRankEntity;
import com.report.fifty.bean.FiftySystemEntity;
import com.report.fifty.view.FiftyCarMoveView;
import com.report.sixty.view.CompletedView;

import app.ssl.DisplayUtils;
import app.report.chart.AxisLabelFormatter;
import chart.ChartMarkerView;
import dialog.ElectricIllustrationDialog;
import util.TimeUtils;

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
 * RecyclerView adapter with one row per entry in itemTypes. The inner holders are non-static so
 * they can read context and the shared lists when they are built.
 */
public class MonthReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public int spanCount = 3;
    /**
     * One entry per row, and each value is that row's view type; getItemCount and getItemViewType
     * both read this list, so its order is the order of the sections on screen.
     */
    public List<Integer> itemTypes = new ArrayList<>();
    /**
     * Rank entries pushed into carMoveView during binding; an empty list leaves the view as it is.
     */
    public ArrayList<FiftyRankEntity> rankList = new ArrayList<>();
    /**
     * Owned by the adapter but shown through the FiftyDetailAdapter that DetailDataViewHolder
     * creates with this same list, so it must be cleared and refilled rather than replaced.
     */
    public ArrayList<FiftyDetailDataEntity> detailList = new ArrayList<>();
    public ArrayList<FiftySystemEntity> systemList = new ArrayList<>();
    /**
     * Shared in the same way with the HighlightAdapter built in HighlightViewHolder, so it is
     * refilled in place before each notify.
     */
    public ArrayList<FiftyHighLightEntity> highlightList = new ArrayList<>();
    public Context context;
    public FiftyMonthReportEntity monthReport;
    /**
     * Set by the RankViewHolder constructor, not by binding; if several rank holders are created,
     * this holds the view of the last one.
     */
    public FiftyCarMoveView carMoveView;
    /**
     * One numeric string per day of the month; index i becomes the bar at x = i labelled i+1
     * followed by the day suffix, and every entry goes through Float.parseFloat, so a non-numeric
     * string throws.
     */
    public List<String> dailyMileages = new ArrayList<>();
    /**
     * Daily consumption strings in the same per-day order as dailyMileages; values above 30 are
     * drawn as 30.
     */
    public List<String> dailyElectric = new ArrayList<>();
    /**
     * Compares the daily strings as floats so Collections.max finds the largest number rather than
     * the largest text.
     */
    public Comparator<String> floatComparator;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Without a report no section has data, so every row stays as inflated until monthReport
        // is set and the list is bound again.
        if (null==monthReport)
        {
            return;
        }
        switch (itemTypes.get(position)) {
            case 1://<editor-fold desc="排名">
                RankViewHolder rankViewHolder = (RankViewHolder) holder;
                // Rank view receives data only when ranks exist; carMoveView was set when this
                // holder's constructor ran.
                if (rankList.size() > 0) {
                    carMoveView.setData(rankList);
                }
                break;
            //</editor-fold>
            case 2://<editor-fold desc="详细数据">
                DetailDataViewHolder detailHolder = (DetailDataViewHolder) holder;
                FiftyMonthReportEntity report = monthReport ;

                // Rebuilt from scratch on each bind so repeated binds do not append duplicate
                // tiles to the shared list.
                detailList.clear();

                detailList.add(new FiftyDetailDataEntity(report.getDriveMileage() + "", "km", "行驶里程"));
                // Carbon above 1000 g is shown in kg with one decimal, e.g. 1500 → "1.5" kg;
                // exactly 1000 stays as "1000" g.
                if (report.getReduceCarbon() > 1000) {
                    String f = new DecimalFormat("0.0").format(report.getReduceCarbon() / 1000f);
                    detailList.add(new FiftyDetailDataEntity(f+"", "kg", "节约碳排放"));
                } else {
                    detailList.add(new FiftyDetailDataEntity(report.getReduceCarbon() + "", "g", "节约碳排放"));
                }

                // Consumption of 30 or more is replaced by the shared maximum string from
                // Constant, matching the 30 cap used in the daily chart and the highlights.
                if (report.getElectricAvgHundred() >= 30){
                    detailList.add(new FiftyDetailDataEntity(Constant.Companion.getMaxElecValu(), "kWh/100km", "平均电耗"));
                }else {
                    detailList.add(new FiftyDetailDataEntity(report.getElectricAvgHundred() + "", "kWh/100km", "平均电耗"));
                }

                detailList.add(new FiftyDetailDataEntity(report.getDriveMaxSpeed() + "", "km/h", "最高速度"));
                detailList.add(new FiftyDetailDataEntity(TimeUtils.formatDuration(report.getDriveTime()) + "", " ", "行驶时长"));
                // Average speed comes from TimeUtils using the drive time and mileage, not from
                // the entity.
                String averageSpeed = TimeUtils.averageSpeed(report.getDriveTime(), report.getDriveMileage());
                detailList.add(new FiftyDetailDataEntity(averageSpeed, "km/h", "平均速度"));

                // The nested adapter already holds detailList, so notifying is enough; no new
                // adapter is created.
                detailHolder.detailAdapter.notifyDataSetChanged();

                break;
            //</editor-fold>
            case 3://<editor-fold desc="特殊系统">
                SystemViewHolder systemHolder = (SystemViewHolder) holder;
                FiftyMonthReportEntity report1 = monthReport;

                // Refilled each bind; the tile count decides the grid shape chosen below.
                systemList.clear();

                // Parking tiles appear only when the flag is exactly 1, while remote control,
                // pilot mileage and pilot time are always added, so the list always holds 3, 4 or
                // 5 tiles.
                if (report1.getHasAiSmartParking() == 1) {
                    systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_park_icon,
                            report1.getAiSmartParking() + " 次", "智能泊车"));
                }
                if (report1.getHasAiRemoteParking() == 1) {
                    systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_control_icon,
                            report1.getAiRemoteParking() + " 次", "遥控泊车"));
                }
                systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_far_icon,
                        report1.getAiRemoteControl() + " 次", "智能控车"));
                // Pilot mileage of 0 shows "0.0 km", any other value below 0.1 (negatives
                // included) shows "≤0.1 km", and 0.1 or more shows the raw value.
                if (report1.getAiΑPolitMileage() < 0.1){
                    if (report1.getAiΑPolitMileage() == 0){
                        systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_mile_icon,
                                "0.0 km", "α-Pilot参与里程"));
                    }else {
                        systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_mile_icon,
                                "≤0.1 km", "α-Pilot参与里程"));
                    }

                }else {
                    systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_mile_icon,
                            report1.getAiΑPolitMileage() + " km", "α-Pilot参与里程"));
                }

                systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_time_icon,
                        TimeUtils.formatDuration(report1.getAiΑPolitTime()), "α-Pilot参与时长"));

                // A new adapter and layout manager are installed on each bind because the column
                // count depends on the tile count: 3 tiles fill one row of 3 columns, and 4 tiles
                // make a 2×2 grid.
                if (systemList.size() < 4) {
                    systemHolder.systemAdapter = new SystemDataAdapter(context, systemList);
                    systemHolder.systemRecycler.setLayoutManager(new GridLayoutManager(context, 3));
                    systemHolder.systemRecycler.setAdapter(systemHolder.systemAdapter);
                }
                if (systemList.size() == 4) {
                    systemHolder.systemAdapter = new SystemDataAdapter(context, systemList);
                    systemHolder.systemRecycler.setLayoutManager(new GridLayoutManager(context, 2));
                    systemHolder.systemRecycler.setAdapter(systemHolder.systemAdapter);
                }
                // Five tiles use a 6-span grid whose span sizes come from HighlightSpanSizeLookup.
                if (systemList.size() == 5) {
                    GridLayoutManager manager = new GridLayoutManager(context, 6);
                    manager.setSpanSizeLookup(new HighlightSpanSizeLookup(systemHolder));
                    systemHolder.systemAdapter = new SystemDataAdapter(context, systemList);
                    systemHolder.systemRecycler.setLayoutManager(manager);
                    systemHolder.systemRecycler.setAdapter(systemHolder.systemAdapter);
                }
                // systemAdapter is never null here, since one of the three branches above always
                // runs for the possible sizes 3 to 5.
                systemHolder.systemAdapter.notifyDataSetChanged();
                break;
            //</editor-fold>
            case 4://<editor-fold desc="里程数">
                BarChartViewHolder barHolder = (BarChartViewHolder) holder;
                // miles and elecs hold one BarEntry per day, keyed by day index so both charts
                // share the same x labels.
                ArrayList<BarEntry> miles = new ArrayList<>();
                ArrayList<BarEntry> elecs = new ArrayList<>();
                ArrayList<String> xValuess = new ArrayList<>();
                // Mileage sets the x labels: with 31 days the labels run from 1 to 31 followed by
                // the day suffix.
                for (int i = 0; i < dailyMileages.size(); i++) {
                    miles.add(new BarEntry(i, Float.parseFloat(dailyMileages.get(i))));
                    xValuess.add((i + 1) + "日");
                }

                // Both charts get the same index labels, with the label count set to the number of
                // days.
                barHolder.mileChart.getXAxis().f = new IndexAxisValueFormatter(xValuess);
                barHolder.mileChart.getXAxis().k(xValuess.size());
                barHolder.elecChart.getXAxis().f = new IndexAxisValueFormatter(xValuess);
                barHolder.elecChart.getXAxis().k(xValuess.size());

                if (dailyElectric.size() == 0){
                    barHolder.elecChart.setVisibility(View.GONE);
                }
                // Consumption bars are capped at 30 so they fit the fixed 0–30 axis set further
                // down, e.g. 42.5 is drawn as 30.
                for (int i = 0; i < dailyElectric.size(); i++) {
                    if (Float.parseFloat(dailyElectric.get(i))>30){
                        elecs.add(new BarEntry(i,30));
                    }else {
                        elecs.add(new BarEntry(i, Float.parseFloat(dailyElectric.get(i))));
                    }
                }
                //详细内容设置
                BarDataSet set1 = new BarDataSet(miles, null);
                GradientColor normalGradient = new GradientColor
                        (context.getColor(R.color.fifty_bar_start_color),
                                context.getColor(R.color.fifty_bar_end_color));
                GradientColor highGradient = new GradientColor
                        (context.getColor(R.color.fifty_bar_start_color),
                                context.getColor(R.color.fifty_bar_high_end_color));
                ArrayList<GradientColor> theseGradients = new ArrayList<>();
                theseGradients.add(normalGradient);
                set1.C = theseGradients;
                set1.D = highGradient;
                set1.z = 255;
                set1.j = false;

                // The mileage chart is given its data before its markers, listeners and axes are
                // configured, and it is redrawn once at the end with invalidate.
                BarData data1 = new BarData(set1);
                data1.j = 0.3f;
                barHolder.mileChart.setData(data1);
                barHolder.mileChart.setFitBars(true);
                // The marker uses the same day labels as the x axis, so the popup names the
                // selected day.
                MarkerView marker1 = new ChartMarkerView(context, new IndexAxisValueFormatter(xValuess), 0);
                marker1.setChartView(barHolder.mileChart);
                barHolder.mileChart.setMarker(marker1);
                barHolder.mileChart.setOnChartValueSelectedListener(new EmptyChartCallback(barHolder));

                //背景加载配置

                barHolder.mileChart.getXAxis().e = -657931;
                barHolder.mileChart.getAxisLeft().e = -657931;
                barHolder.mileChart.getAxisLeft().i(0f);
                barHolder.mileChart.setMaxVisibleValueCount(31);

                barHolder.mileChart.getXAxis().i =-13750738;
                barHolder.mileChart.getAxisLeft().i =-13750738;

                // The left axis is set up only when mileage data exists; with no days the axis
                // keeps its earlier settings.
                if (dailyMileages.size() > 0) {
                    // The numeric comparator matters here: compared as text, "9" would beat "10".
                    float max = Float.parseFloat(Collections.max(dailyMileages, floatComparator));
                    // Months whose largest daily mileage is below 30 get a fixed 0/10/20/30 scale
                    // with its top at 30.
                    if (dailyMileages.size() > 0 && max<30) {
                        List<Integer> list = new ArrayList<>();
                        list.add(0);
                        list.add(10);
                        list.add(20);
                        list.add(30);
                        barHolder.mileChart.getAxisLeft().f = new AxisLabelFormatter(list, 1);
                        barHolder.mileChart.getAxisLeft().h(30);
                    }else {
                        barHolder.mileChart.getAxisLeft().f = new IndexAxisValueFormatter();
                        // Otherwise the top is rounded up to a multiple of 30, e.g. max 47.5 →
                        // ceil(1.58) = 2 → 60, so the labels fall on whole steps.
                        float axisMax = (float) Math.ceil(max / 30) * 30;
                        barHolder.mileChart.getAxisLeft().h(axisMax);
                        barHolder.mileChart.getAxisLeft().b(1);
                    }

                    YAxis leftAxis = barHolder.mileChart.getAxisLeft();
                    leftAxis.k(4);
                    leftAxis.q = true;
                }
                barHolder.mileChart.invalidate();

                // The consumption chart follows the same steps as the mileage chart, with its own
                // gradient pair and a fixed scale.
                BarDataSet setElec = new BarDataSet(elecs, null);
                GradientColor setGradientWaves = new GradientColor(context.getColor(R.color.fifty_bar_start_color_elc),
                        context.getColor(R.color.fifty_bar_end_color_elc));
                GradientColor highGradientElec = new GradientColor(context.getColor(R.color.fifty_bar_high_start_color_elc),
                        context.getColor(R.color.fifty_bar_high_end_color_elc));
                ArrayList<GradientColor> themeGradient = new ArrayList<>();
                themeGradient.add(setGradientWaves);
                setElec.C = themeGradient;
                setElec.D = highGradientElec;

                setElec.j = false;
                BarData data2 = new BarData(setElec);

                barHolder.elecChart.setData(data2);
                barHolder.elecChart.setFitBars(true);
                data2.j = 0.3f;

                MarkerView marker2 = new ChartMarkerView(context, new IndexAxisValueFormatter(xValuess), 1);
                marker2.setChartView(barHolder.elecChart);
                barHolder.elecChart.setMarker(marker2);
                barHolder.elecChart.setOnChartValueSelectedListener(new NoOpChartCallback(barHolder));


                //背景加载配置

                List<Integer> list = new ArrayList<>();
                list.add(0);
                list.add(10);
                list.add(20);
                list.add(30);
                barHolder.elecChart.getAxisLeft().f = new AxisLabelFormatter(list, 1);
                barHolder.elecChart.getAxisLeft().h(30);
                barHolder.elecChart.getDescription().a = false;
                barHolder.elecChart.getAxisLeft().i(0f);
                barHolder.elecChart.setMaxVisibleValueCount(31);

                YAxis AL = barHolder.elecChart.getAxisLeft();
                AL.k(4);
                AL.q = true;

                barHolder.elecChart.getXAxis().e = -657931;
                barHolder.elecChart.getXAxis().i =-13750738;
                barHolder.elecChart.getAxisLeft().e = -657931;
                barHolder.elecChart.getAxisLeft().i =-13750738;

                barHolder.elecChart.getAxisLeft().b(1);
                barHolder.elecChart.invalidate();


                // Both the consumption chart and its legend end up visible once their data is set.
                barHolder.elecChart.setVisibility(View.VISIBLE);
                barHolder.legendText.setVisibility(View.VISIBLE);
                break;
            //</editor-fold>
            case 5://<editor-fold desc="回收率">
                ElectricViewHolder electricViewHolder = (ElectricViewHolder) holder;
                FiftyMonthReportEntity report2 = monthReport;

                // The ring's progress is the recovery value truncated to an int, e.g. 37.8 → 37.
                electricViewHolder.ringRate.setProgress((int) report2.getElectricRecycleEnergy());

                // Loads the font from assets on every bind and applies it to the ring's text.
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
                electricViewHolder.progressText.setTypeface(tf);

                // A report with zero average consumption hides the breakdown and the per-category
                // values and shows the total view with the ring at 100%.
                if (report2.getElectricAvgHundred() == 0){
                    electricViewHolder.valueLayout.setVisibility(View.GONE);
                    electricViewHolder.percentLayout.setVisibility(View.GONE);

                    electricViewHolder.totalText.setVisibility(View.VISIBLE);
                    electricViewHolder.totalView.setVisibility(View.VISIBLE);

                    //设置回收率文字
                    SpannableString ssRate = new SpannableString(" 100%");
                    AbsoluteSizeSpan ssp1 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context,20)); // 设置字体大小
                    AbsoluteSizeSpan ssp2 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context,46)); // 设置字体大小
                    AbsoluteSizeSpan ssp3 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context,20)); // 设置字体大小
                    // Spans over " 100%": the leading space at 20sp, "100" (indices 1–4) at 46sp
                    // and "%" at 20sp.
                    ssRate.setSpan(ssp1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); // 设置字体大小区间
                    ssRate.setSpan(ssp2, 1, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ssRate.setSpan(ssp3, 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    electricViewHolder.progressText.setText(ssRate);
                    electricViewHolder.ringRate.setProgress(100);



                }else {
                    electricViewHolder.ringRate.setProgress((int) report2.getElectricRecycleEnergy());
                    electricViewHolder.percentLayout.setVisibility(View.VISIBLE);
                    electricViewHolder.valueLayout.setVisibility(View.VISIBLE);

                    electricViewHolder.totalText.setVisibility(View.GONE);
                    electricViewHolder.totalView.setVisibility(View.GONE);

                    //设置回收率文字
                    if (report2.getElectricRecycleEnergy() <= 0) {
                        // Recovery of zero or less shows " 0%", and here the percent sign is drawn
                        // at 26sp rather than 20sp.
                        SpannableString ssRate = new SpannableString(" 0%");
                        AbsoluteSizeSpan ssp1 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context,20)); // 设置字体大小
                        AbsoluteSizeSpan ssp2 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context,46)); // 设置字体大小
                        AbsoluteSizeSpan ssp3 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context,26)); // 设置字体大小
                        ssRate.setSpan(ssp1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); // 设置字体大小区间
                        ssRate.setSpan(ssp2, 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ssRate.setSpan(ssp3, 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        electricViewHolder.progressText.setText(ssRate);
                    } else {
                        // The truncated value sets the text length, e.g. 37.8 → " 37%" (length 4).
                        String pw = " " + (int) report2.getElectricRecycleEnergy() + "%";
                        SpannableString ssRate = new SpannableString(pw);
                        AbsoluteSizeSpan ssp1 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context,20)); // 设置字体大小
                        AbsoluteSizeSpan ssp2 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context,46)); // 设置字体大小
                        AbsoluteSizeSpan ssp3 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context,20)); // 设置字体大小
                        ssRate.setSpan(ssp1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); // 设置字体大小区间
                        // The number runs from index 1 to length−1 at 46sp and the last character
                        // "%" at 20sp, so this works for any digit count.
                        ssRate.setSpan(ssp2, 1, pw.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ssRate.setSpan(ssp3, pw.length() - 1, pw.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        electricViewHolder.progressText.setText(ssRate);
                    }


                    // Four consumption parts; their sum is the denominator for each segment's
                    // share of the bar.
                    Double airShow = report2.getElectricAirConditioner();
                    Double driveShow = report2.getElectricDriveProcess();
                    Double heatShow = report2.getElectricBatteryHeat();
                    Double otherShow = report2.getElectricOtherConsume();
                    Double all = otherShow + (heatShow + (driveShow + airShow));

                    // All four segments share a 15dp height, and their widths come only from
                    // weights.
                    int dpHeight = DisplayUtils.dpToPx(context, 15);
                    // Zero width with a weight makes LinearLayout split the row width by the
                    // weights.
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, dpHeight);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, dpHeight);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, dpHeight);
                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(0, dpHeight);

                    // Each weight is that part's share of the total, e.g. air 20, drive 60, heat
                    // 10, other 10 → 0.2, 0.6, 0.1, 0.1.
                    params1.weight = (float) (airShow / all);
                    // Only non-empty segments get a 1dp right margin, which keeps a gap between
                    // visible segments; the last segment gets none.
                    if (params1.weight != 0) {
                        params1.rightMargin = DisplayUtils.dpToPx(context, 1);
                    }
                    params2.weight = (float) (driveShow / all);
                    if (params2.weight != 0) {
                        params2.rightMargin = DisplayUtils.dpToPx(context, 1);
                    }
                    params3.weight = (float) (heatShow / all);
                    if (params3.weight != 0) {
                        params3.rightMargin = DisplayUtils.dpToPx(context, 1);
                    }
                    params4.weight = (float) (otherShow / all);
                    if (params4.weight != 0) {
                        params4.weight = (float) (otherShow / all);
                    }
                    electricViewHolder.airShow.setLayoutParams(params1);
                    electricViewHolder.driveShow.setLayoutParams(params2);
                    electricViewHolder.heatShow.setLayoutParams(params3);
                    electricViewHolder.otherShow.setLayoutParams(params4);


                    // The labels show each raw part rounded down, e.g. 37.9 → "37%", so they may
                    // not add up to 100.
                    int driveNum = (int) Math.floor(driveShow);
                    int airNum = (int) Math.floor(airShow);
                    int heatNum = (int) Math.floor(heatShow);
                    int otherNum = (int) Math.floor(otherShow);


                    electricViewHolder.drivePercent.setText(driveNum + "%");
                    electricViewHolder.airPercent.setText(airNum + "%");
                    electricViewHolder.heatPercent.setText(heatNum + "%");
                    electricViewHolder.otherPercent.setText(otherNum + "%");

                }

                break;
            //</editor-fold>
            case 6://<editor-fold desc="当月亮点">
                HighlightViewHolder hightlightHolder = (HighlightViewHolder) holder;
                FiftyMonthReportEntity report3 = monthReport;

                // Rebuilt each bind because HighlightAdapter reads this same list.
                highlightList.clear();

                // The first four highlights (earliest, latest, longest distance, longest time) are
                // always added, each carrying its trip id.
                highlightList.add(new FiftyHighLightEntity(R.mipmap.fifty_high_early,
                        report3.getRecordEarliestDepart(), "当月最早的一次行程", report3.getRecordEarliestDepartId()));
                highlightList.add(new FiftyHighLightEntity(R.mipmap.fifty_high_late_icon,
                        report3.getRecordLatestDepart(), "当月最晚的一次行程", report3.getRecordLatestDepartId()));
                highlightList.add(new FiftyHighLightEntity(R.mipmap.fifty_high_long_icon,
                        new StringBuilder("行驶里程：").append(report3.getRecordLongestMileage()).append("km").toString(), "当月里程最长的一次行程", report3.getRecordLongestMileageId()));
                highlightList.add(new FiftyHighLightEntity(R.mipmap.fifty_high_time_icon,
                        new StringBuilder("时长：").append(TimeUtils.formatDuration(report3.getRecordLongestTime())).toString(), "当月时间最久的一次行程", report3.getRecordLongestTimeId()));
                // The best-consumption highlight needs a non-empty trip id.
                if (report3.getRecordBestEnergyId() != null && report3.getRecordBestEnergyId().length() > 0) {
                    // It is also left out when the value is 30 or more, the same limit used for
                    // the consumption figures above.
                    if (report3.getRecordBestEnergy()<30){
                        highlightList.add(new FiftyHighLightEntity(R.mipmap.fifty_high_elec_icon,
                                report3.getRecordBestEnergy() + "kWh/100km", "当月平均电耗最佳的一次行程", report3.getRecordBestEnergyId()));
                    }

                }

                hightlightHolder.highAdapter.notifyDataSetChanged();
                break;
            //</editor-fold>
            default:

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps each view type from itemTypes to its layout and holder; unknown types fall back to
        // the empty row, which binding skips.
        switch (viewType) {
            case 1:
                // Inflating with no parent discards the layout root's own size settings, so every
                // holder sets RecyclerView.LayoutParams on its item view itself.
                return new RankViewHolder(inflater.inflate(R.layout.fifty_item_report_rank3, null));
            case 2:
                return new DetailDataViewHolder(inflater.inflate(R.layout.fifty_item_report_detail_data, null));
            case 3:
                return new SystemViewHolder(inflater.inflate(R.layout.fifty_item_report_system, null));
            case 4:
                return new BarChartViewHolder(inflater.inflate(R.layout.fifty_item_report_calculate, null));
            case 5:
                return new ElectricViewHolder(inflater.inflate(R.layout.fifty_item_report_electric, null));
            case 6:
                return new HighlightViewHolder(inflater.inflate(R.layout.fifty_item_report_highlight, null));
            default:
                return new EmptyViewHolder(inflater.inflate(R.layout.fifty_item_report_empty, null));
        }
    }

    /**
     * Builds the inflater and the numeric comparator; all data fields start empty, and monthReport
     * starts null.
     */
    public MonthReportAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        //用于柱状图Y轴比较计算
        floatComparator = new Comparator<String>() {
            // Float.valueOf throws on a non-numeric string, so every value in dailyMileages must
            // parse.
            public int compare(String a, String b) {
                return Float.valueOf(a).compareTo(Float.valueOf(b));
            }
        };

    }

    @Override
    public int getItemCount() {
        // Row count equals the number of requested sections, not the amount of data.
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    /**
     * Holds the rank section; its only job is to publish the found view to the adapter's
     * carMoveView.
     */
    public class RankViewHolder extends RecyclerView.ViewHolder {
        public RankViewHolder(View itemView) {
            super(itemView);

            itemView.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            // Writes an adapter field rather than a holder field, which is how binding finds the
            // view without using the holder.
            carMoveView = itemView.findViewById(R.id.car_move_view);

        }

    }

    /**
     * Detail tiles in a fixed 3-column grid backed by the adapter's shared detailList.
     */
    public class DetailDataViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView detailRecycler;
        public FiftyDetailAdapter detailAdapter;

        public DetailDataViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            detailRecycler = itemView.findViewById(R.id.detail_data_rv);

            detailRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            // The nested adapter keeps a reference to detailList, which is why binding clears and
            // refills it instead of reassigning it.
            detailAdapter = new FiftyDetailAdapter(context, detailList);
            detailRecycler.setAdapter(detailAdapter);

        }

    }

    /**
     * Holds only the grid view; its adapter and layout manager are chosen during binding from the
     * tile count.
     */
    public class SystemViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView systemRecycler;
        public SystemDataAdapter systemAdapter;

        public SystemViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            systemRecycler = itemView.findViewById(R.id.system_rv);

        }

    }

    /**
     * Holds the mileage and consumption bar charts and applies the settings that do not depend on
     * data once, at creation.
     */
    public class BarChartViewHolder extends RecyclerView.ViewHolder {
        public BarChart mileChart;
        public BarChart elecChart;
        public TextView legendText;
        public BarChartViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            mileChart = itemView.findViewById(R.id.cht_mile);
            elecChart = itemView.findViewById(R.id.cht_elec);
            legendText = itemView.findViewById(R.id.legend2);
            mileChart.getDescription().a = false;
            elecChart.getDescription().a = false;
            mileChart.setMaxVisibleValueCount(31);
            elecChart.setMaxVisibleValueCount(31);


            // Both charts get the same axis setup here, so they look alike before binding adds
            // per-chart data.
            mileChart.getXAxis().H = 2;
            elecChart.getXAxis().H = 2;
            mileChart.getXAxis().a(10);
            elecChart.getXAxis().a(10);

            mileChart.getAxisRight().a = false;
            elecChart.getAxisRight().a = false;
            mileChart.setDrawValueAboveBar(false);
            elecChart.setDrawValueAboveBar(false);

            mileChart.getLegend().a = false;
            elecChart.getLegend().a = false;

            // Pinch zoom is turned off but dragging stays on for both charts.
            elecChart.setScaleEnabled(false);
            mileChart.setScaleEnabled(false);
            elecChart.setDragEnabled(true);
            mileChart.setDragEnabled(true);

            YAxis AL2 = elecChart.getAxisLeft();
            AL2.r = true;
            AL2.g = -13750738;

            YAxis AL = mileChart.getAxisLeft();
            AL.r = true;
            AL.g = -13750738;

        }

    }

    /**
     * Holds the energy recovery ring, the four-part consumption bar with its percent labels, the
     * total view used when average consumption is zero, and the info icon.
     */
    public class ElectricViewHolder extends RecyclerView.ViewHolder {
        public CompletedView ringRate;
        public TextView progressText;

        public View airShow;
        public View driveShow;
        public View heatShow;
        public View otherShow;
        public View totalView;
        public TextView airPercent;
        public TextView drivePercent;
        public TextView heatPercent;
        public TextView otherPercent;
        public LinearLayout percentLayout;
        public LinearLayout valueLayout;
        public TextView totalText;
        public ImageView illustrationImage;

        public ElectricViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            ringRate = itemView.findViewById(R.id.ring_rate);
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
            illustrationImage = itemView.findViewById(R.id.illustration_img);




            // The same asset font is used for the ring text and all four percent labels.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
            progressText.setTypeface(tf);
            drivePercent.setTypeface(tf);
            airPercent.setTypeface(tf);
            heatPercent.setTypeface(tf);
            otherPercent.setTypeface(tf);


            // Tapping the info image opens a dialog with the explanation layout, and its know_tv
            // view closes that dialog.
            illustrationImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ElectricIllustrationDialog errorDialog = new ElectricIllustrationDialog(context);
                    errorDialog.setContentView(R.layout.fifty_electric_ill);
                    errorDialog.findViewById(R.id.know_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            errorDialog.dismiss();
                        }
                    });
                    errorDialog.show();
                }
            });
        }

    }

    /**
     * Vertical list of trip highlights backed by the adapter's shared highlightList.
     */
    public class HighlightViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView highRecycler;
        public HighlightAdapter highAdapter;

        public HighlightViewHolder(View itemView) {
            super(itemView);
            // Unlike the other rows, this one has a fixed 477dp height instead of wrapping its
            // content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, DisplayUtils.dpToPx(context,477)));
            highRecycler = itemView.findViewById(R.id.high_rv);
            highAdapter = new HighlightAdapter(context, highlightList);
            highRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            highRecycler.setAdapter(highAdapter);
        }

    }

    /**
     * Used for any view type outside 1–6; binding leaves it untouched.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        }

    }

}
