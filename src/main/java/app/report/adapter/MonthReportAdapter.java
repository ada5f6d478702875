/*
 * Builds a scrolling monthly driving report in which each row is one card, chosen by the code
 * stored for that position in itemTypes. onCreateViewHolder inflates a layout for the code, and
 * onBindViewHolder fills the card from the shared monthReport plus the per-day mileageStrings and
 * electricStrings lists. Callers fill these public fields before binding, and binding does nothing
 * while monthReport is null. The detail, system and highlight cards clear and refill adapter-level
 * lists on each bind, because the nested adapters created by the view holders read those same list
 * objects. The car-move holder's constructor stores its view in carMoveView, which the rank card
 * later feeds.
 */
package app.report.adapter;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.github.mikephil.datacharting.charts.BarChart;
import com.report.base.Constant;
import com.report.base.bean.RankEntity;
import com.report.sixty.bean.MonthReportEntity;
import com.report.sixty.bean.SixtyDetailDataEntity;
import com.report.sixty.bean.SixtyHighLightEntity;
import com.report.sixty.bean.SixtySystemEntity;
import com.report.sixty.view.CompletedView;
import com.report.sixty.view.SixtyCarMoveView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import com.alibaba.fastjson.JSONObject;

import app.report.chart.AxisLabelFormatter;
import dialog.ElectricIllustrationDialog;
import chart.ChartMarkerView;
import app.report.ui.ReportHelpersKt;
import util.ButtonStyler;
import util.TimeUtils;
import app.ssl.DisplayUtils;
import com.github.mikephil.datacharting.components.MarkerView;
import com.github.mikephil.datacharting.components.YAxis;
import com.github.mikephil.datacharting.data.BarData;
import com.github.mikephil.datacharting.data.BarDataSet;
import com.github.mikephil.datacharting.data.BarEntry;
import com.github.mikephil.datacharting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.datacharting.model.GradientColor;

/**
 * State lives in public fields that callers set directly, and no method here notifies the
 * RecyclerView when itemTypes or the data lists change, so callers must do that after updating
 * them.
 */
public class MonthReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, resource colors, dp/sp conversion, asset fonts, the illustration dialog
     * and every nested adapter.
     */
    public Context context;

    public int columnCount = 3;

    /**
     * One code per row; its size is the item count. 1 is the rank/car-move card, 2 detail data, 3
     * system usage, 4 the mileage and consumption charts, 5 the electricity breakdown, 6
     * highlights, and any other value an empty placeholder.
     */
    public List<Integer> itemTypes = new ArrayList<>();

    /**
     * Passed to carMoveView when a type-1 row binds, and only if it has at least one entry.
     */
    public ArrayList<RankEntity> rankList;

    /**
     * The same list object is handed to each DetailReportAdapter, so it is cleared and refilled in
     * place instead of being reassigned.
     */
    public ArrayList<SixtyDetailDataEntity> detailList;

    /**
     * Rebuilt on each type-3 bind and then given to a newly created SystemAdapter.
     */
    public ArrayList<SixtySystemEntity> systemList;

    /**
     * Shared with the HighlightAdapter that each HighlightViewHolder builds, so it must keep the
     * same list object.
     */
    public ArrayList<SixtyHighLightEntity> highlightList;

    /** 使用 View 的 LayoutInflater 加载页面 **/
    public LayoutInflater inflater;

    /**
     * Set by the CarMoveViewHolder constructor, so it points to the most recently created type-1
     * view; the rank bind uses this field and not the holder it is given.
     */
    public SixtyCarMoveView carMoveView;

    /**
     * The source for every card; while it is null, onBindViewHolder returns without touching any
     * view.
     */
    public MonthReportEntity monthReport;

    /**
     * One numeric string per day; entry i becomes the bar at x = i labelled (i+1)日. Each entry
     * goes through Float.parseFloat, so a non-numeric entry throws NumberFormatException during
     * binding.
     */
    public List<String> mileageStrings;

    /**
     * Per-day consumption strings parsed the same way; values above 30 are drawn as 30.
     */
    public List<String> electricStrings;

    /**
     * Orders numeric strings by their float value instead of lexically. Among "9" and "10" a
     * string max would give "9", but this comparator gives "10". It is used to find the tallest
     * mileage bar.
     */
    public Comparator<String> valueComparator;

    /**
     * Every list starts empty, so getItemCount is 0 until itemTypes is filled.
     */
    public MonthReportAdapter(Context context) {
        rankList = new ArrayList<>();
        detailList = new ArrayList<>();
        systemList = new ArrayList<>();
        highlightList = new ArrayList<>();

        mileageStrings = new ArrayList<>();
        electricStrings = new ArrayList<>();

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.valueComparator = new Comparator<String>() {
            @Override
            public int compare(String obj1, String obj2) {
                // Float.valueOf throws on null or non-numeric text, so each compared string must
                // parse.
                return Float.valueOf(obj1).compareTo(Float.valueOf(obj2));
            }
        };

    }

    @Override
    public int getItemCount() {
        // The number of rows comes only from itemTypes, not from any data list.
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored code is returned unchanged, so onCreateViewHolder and onBindViewHolder see
        // the same value for a position.
        return itemTypes.get(position);
    }

    /**
     * Layouts are inflated with a null parent, so the root's XML layout params are ignored;
     * several holder constructors set width and height themselves for that reason.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                viewHolder = new CarMoveViewHolder(inflater.inflate(R.layout.item_report_rank3, null));
                break;
            case 2:
                viewHolder = new DetailDataViewHolder(inflater.inflate(R.layout.item_report_detail_data, null));
                break;
            case 3:
                viewHolder = new SystemViewHolder(inflater.inflate(R.layout.item_report_system, null));
                break;
            case 4:
                viewHolder = new MileageChartViewHolder(inflater.inflate(R.layout.item_report_calculate, null));
                break;
            case 5:
                viewHolder = new ElectricViewHolder(inflater.inflate(R.layout.item_report_electric, null));
                break;
            case 6:
                viewHolder = new HighlightViewHolder(inflater.inflate(R.layout.item_report_highlight, null));
                break;
            default:
                // Reached for any code outside 1 to 6, including 0.
                viewHolder = new EmptyViewHolder(inflater.inflate(R.layout.item_report_empty, null));
                break;
        }
        return viewHolder;
    }

    /**
     * The holder is cast to the type that matches its code, so itemTypes and the view types
     * created for it must stay in step.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No card can be filled without report data, so holders keep whatever they showed before.
        if(monthReport == null){
            return;
        }
        switch (itemTypes.get(position)){
            // Electricity card: a ring for the recycled share plus a four-part bar that splits
            // consumption between air conditioning, driving, battery heating and other uses.
            case 5://电量饼图
                ElectricViewHolder electricViewHolder = (ElectricViewHolder) holder;
                // The int cast truncates, e.g. 42.7 recycled gives progress 42.
                electricViewHolder.ringRate.setProgress((int) monthReport.getBase().getElectricRecycleEnergy());//百分比设置
                // An average consumption of exactly 0 takes the "recycled exceeds consumed"
                // branch. It hides the value and percent rows, shows the total text and fills the
                // ring to 100.
                if (monthReport.getBase().getElectricAvgHundred() == 0) {//0.0 回收能量大于消耗能量
                    electricViewHolder.valueLayout.setVisibility(View.GONE);
                    electricViewHolder.percentLayout.setVisibility(View.GONE);
                    electricViewHolder.totalText.setVisibility(View.VISIBLE);
                    electricViewHolder.totalView.setVisibility(View.VISIBLE);
                    // Span indices fit the five characters " 100%": 0–1 is the leading space at
                    // 20sp, 1–4 the digits at 46sp, and 4–5 the percent sign at 20sp.
                    SpannableString s = new SpannableString(" 100%");
                    //设置文字大小
                    s.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //绝对大小（文本字体）
                    s.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 1, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //绝对大小（文本字体）
                    s.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //绝对大小（文本字体）
                    electricViewHolder.progressText.setText(s);
                    // Replaces the truncated progress set above, so this branch shows a full ring.
                    electricViewHolder.ringRate.setProgress(100);//百分比设置
                } else {
                    electricViewHolder.valueLayout.setVisibility(View.VISIBLE);
                    electricViewHolder.percentLayout.setVisibility(View.VISIBLE);
                    electricViewHolder.totalText.setVisibility(View.GONE);
                    electricViewHolder.totalView.setVisibility(View.GONE);
                    electricViewHolder.ringRate.setProgress((int) monthReport.getBase().getElectricRecycleEnergy());//百分比设置
                    //动态改变百分比字体大小
                    if (monthReport.getBase().getElectricRecycleEnergy() <= 0) {
                        // For zero or negative recycled energy the text is " 0%": the space at
                        // 20sp, the single digit at 46sp, and the percent sign at 26sp.
                        SpannableString s = new SpannableString(" " + 0 + "%");
                        //设置文字大小
                        s.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //绝对大小（文本字体）
                        s.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //绝对大小（文本字体）
                        s.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 26)), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //绝对大小（文本字体）
                        electricViewHolder.progressText.setText(s);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        // For example 37.9 builds " 37%", length 4. The spans then cover 0–1 for
                        // the space, 1–3 for the digits and 3–4 for the percent sign, so any digit
                        // count keeps its large size.
                        String progress = sb.append(" ").append((int) monthReport.getBase().getElectricRecycleEnergy()).append("%").toString();
                        SpannableString s = new SpannableString(progress);
                        //设置文字大小
                        s.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //绝对大小（文本字体）
                        s.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 1, s.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //绝对大小（文本字体）
                        s.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), s.length() - 1, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE); //绝对大小（文本字体）
                        electricViewHolder.progressText.setText(s);
                    }

                    Double airCon = monthReport.getBase().getElectricAirConditioner();//空调电耗
                    Double driveProcess = monthReport.getBase().getElectricDriveProcess();//行驶过程
                    Double batteryHeat = monthReport.getBase().getElectricBatteryHeat();//电池加热
                    Double elseConsume = monthReport.getBase().getElectricOtherConsume();//其他电耗
                    // k is the helper's result from the other-consumption value and the sum of the
                    // other three; each segment weight is its own value divided by k.
                    Double k = ReportHelpersKt.addDoubles(elseConsume, airCon + driveProcess + batteryHeat);
                    // The width is 0 on every segment, so the LinearLayout divides the row by
                    // weight; the height is fixed at 15dp.
                    int height = DisplayUtils.dpToPx(context, 15);
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, height);
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, height);
                    LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(0, height);
                    LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(0, height);
                    // With air 20, driving 60, heating 10, other 10 and k = 100, the weights come
                    // out as 0.2, 0.6, 0.1 and 0.1.
                    lp1.weight = (float) (airCon / k);
                    // A 1dp gap follows only a non-zero segment, so empty segments add no stray
                    // spacing.
                    if (lp1.weight != 0) {
                        lp1.rightMargin = DisplayUtils.dpToPx(context,1);//两个View之间的间隔
                    }

                    lp2.weight = (float) (driveProcess / k);
                    if (lp2.weight != 0) {
                        lp2.rightMargin = DisplayUtils.dpToPx(context,1);//两个View之间的间隔
                    }
                    lp3.weight = (float) (batteryHeat / k);
                    if (lp3.weight != 0) {
                        lp3.rightMargin = DisplayUtils.dpToPx(context,1);//两个View之间的间隔
                    }
                    // The last segment gets no right margin because nothing follows it.
                    lp4.weight = (float) (elseConsume / k);
                    if (lp4.weight != 0) {
                        lp4.weight = (float) (elseConsume / k);
                    }
                    // The first three segments take their params directly; the fourth is applied
                    // through ButtonStyler together with the driving value.
                    electricViewHolder.airShow.setLayoutParams(lp1);
                    electricViewHolder.driveShow.setLayoutParams(lp2);
                    electricViewHolder.heatShow.setLayoutParams(lp3);

                    // The int result of this call is what the driving label shows below.
                    int otherPersont = (int) ButtonStyler.setParamsAndFloor(electricViewHolder.otherShow, lp4, driveProcess);
                    // Labels show the raw values floored, not the weights, e.g. 12.9 shows as 12%.
                    int airPercent = (int) Math.floor(airCon);
                    int heatPercent = (int) Math.floor(batteryHeat);
                    int drivePercent = otherPersont;
                    int elsePercent = (int) Math.floor(elseConsume);

                    ButtonStyler.setTextWithSuffix(drivePercent, "%", electricViewHolder.drivePercent);//百分比设置
                    ButtonStyler.setTextWithSuffix(airPercent, "%", electricViewHolder.airPercent);//百分比设置
                    ButtonStyler.setTextWithSuffix(heatPercent, "%", electricViewHolder.heatPercent);//百分比设置
                    ButtonStyler.setTextWithSuffix(elsePercent, "%", electricViewHolder.otherPercent);//百分比设置
                }

                break;
            // Chart card: daily mileage bars plus daily consumption bars on the same day labels.
            case 4:
                MileageChartViewHolder mileageChartViewHolder = (MileageChartViewHolder) holder;
                //里程图
                ArrayList<BarEntry> yValues = new ArrayList<>();
                //电耗图
                ArrayList<BarEntry> yElectricValues = new ArrayList<BarEntry>();
                ArrayList<String> xVals = new ArrayList<>();
                // Index 0 is day 1, so labels run 1日, 2日, … for as many entries as mileageStrings
                // has.
                for (int i = 0; i < mileageStrings.size(); i++) {
                    yValues.add(new BarEntry(i, Float.parseFloat(mileageStrings.get(i))));
                    xVals.add((i + 1) + "日");
                }

                // Both charts get label formatters built from the same xVals list, so the
                // consumption chart's day labels follow the mileage list length.
                mileageChartViewHolder.mileageChart.getXAxis().f = new IndexAxisValueFormatter(xVals);
                mileageChartViewHolder.mileageChart.getXAxis().k(xVals.size());
                mileageChartViewHolder.electricChart.getXAxis().f = new IndexAxisValueFormatter(xVals);
                mileageChartViewHolder.electricChart.getXAxis().k(xVals.size());
                // The version check at the end of this case sets the consumption chart's
                // visibility again, so that final setting decides what is shown.
                if (electricStrings.size() == 0) {
                    mileageChartViewHolder.electricChart.setVisibility(View.GONE);
                }
                // Values over 30 are capped, e.g. "45.2" becomes a bar of 30 and "12.5" stays
                // 12.5, which keeps bars within the fixed 0–30 axis set below.
                for (int i = 0; i < electricStrings.size(); i++) {
                    yElectricValues.add(Float.parseFloat(electricStrings.get(i)) > 30 ?
                            new BarEntry(i, 30) :
                            new BarEntry(i, Float.parseFloat(electricStrings.get(i))));
                }
                //构造BarDataSet
                BarDataSet set = new BarDataSet(yValues, null);
                // Two resource gradients: one for normal bars and one with a different end color
                // for highlighted bars.
                GradientColor leftVColor = new GradientColor(context.getColor(R.color.bar_start_color), context.getColor(R.color.bar_end_color));
                GradientColor leftHVColor = new GradientColor(context.getColor(R.color.bar_start_color), context.getColor(R.color.bar_high_end_color));
                ArrayList<GradientColor> mLeftColors = new ArrayList<>();
                mLeftColors.add(leftVColor);
                set.C = mLeftColors;
                set.D = leftHVColor;

                set.z = 255;
                set.j = false;
                BarData mBarData = new BarData(set);
                mBarData.j = 0.3f;//设置宽度
                mileageChartViewHolder.mileageChart.setData(mBarData);
                mileageChartViewHolder.mileageChart.setFitBars(true);//使第一个和最后关闭到图的边界,使这些也完全显示的bar
                // The marker receives the same day labels; the mileage chart passes 0 as the last
                // argument and the consumption chart passes 1.
                MarkerView mv = new ChartMarkerView(context,
                        new IndexAxisValueFormatter(xVals), 0);
                mv.setChartView(mileageChartViewHolder.mileageChart);
                mileageChartViewHolder.mileageChart.setMarker(mv);//为图表设置标记视图将显示标记。
                mileageChartViewHolder.mileageChart.setOnChartValueSelectedListener(new NoOpCallbackA(mileageChartViewHolder));
                mileageChartViewHolder.mileageChart.getXAxis().e = 0xfff5f5f5;//底部x轴坐标颜色
                mileageChartViewHolder.mileageChart.getAxisLeft().e = 0xfff5f5f5;//左侧y轴坐标颜色
                // 设置范围
                mileageChartViewHolder.mileageChart.getAxisLeft().i(0f);
                //设置显示的最大值个数
                mileageChartViewHolder.mileageChart.setMaxVisibleValueCount(31);
                //设置字体颜色
                mileageChartViewHolder.mileageChart.getXAxis().i = 0xff2e2e2e;
                mileageChartViewHolder.mileageChart.getAxisLeft().i = 0xff2e2e2e;
                // The left axis range is tuned only when there is mileage data; otherwise only the
                // settings above apply.
                if (mileageStrings.size() > 0) {
                    // The numeric comparator ensures that "120" outranks "95" here.
                    String maxValue = Collections.max(mileageStrings, valueComparator);
                    float mileageMaxValue = Float.parseFloat(maxValue);
                    // Because the size is already known to be positive, this branch runs when the
                    // maximum is at least 30. The top is rounded up to a multiple of 30, e.g. 47
                    // gives ceil(1.57) × 30 = 60, and 90 stays 90.
                    if (!(mileageStrings.size() > 0 && mileageMaxValue < 30)) {
                        mileageChartViewHolder.mileageChart.getAxisLeft().f = new IndexAxisValueFormatter();
                        float verticalSum = (float) Math.ceil(mileageMaxValue / 30.0f) * 30;
                        mileageChartViewHolder.mileageChart.getAxisLeft().h(verticalSum);
                        mileageChartViewHolder.mileageChart.getAxisLeft().b(1);
                    } else {
                        // With a maximum below 30 the axis top is fixed at 30, and the labels come
                        // from a list that starts at 0 and is extended by the helper with 10, 20
                        // and 30.
                        List<Integer> scaleVerticalList = new ArrayList<>();
                        scaleVerticalList.add(0);
                        ReportHelpersKt.addThreeInts(10, scaleVerticalList, 20, 30);

                        mileageChartViewHolder.mileageChart.getAxisLeft().f = new AxisLabelFormatter(scaleVerticalList, 5);
                        mileageChartViewHolder.mileageChart.getAxisLeft().h(30f);
                    }
                    // Both branches then share the same label count setting.
                    YAxis mileageYAxis = mileageChartViewHolder.mileageChart.getAxisLeft();
                    //设置轴标签的个数
                    mileageYAxis.k(4);
                    mileageYAxis.q = true;
                }
                // The chart is redrawn after all data and axis settings are applied.
                mileageChartViewHolder.mileageChart.invalidate();//刷新图表
                //电耗
                BarDataSet electricSet = new BarDataSet(yElectricValues, null);
                // The consumption chart has its own pair of normal and highlighted gradients.
                GradientColor electricVColor = new GradientColor(context.getColor(R.color.bar_start_color_elc), context.getColor(R.color.bar_end_color_elc));
                GradientColor electricHVColor = new GradientColor(context.getColor(R.color.bar_high_start_color_elc), context.getColor(R.color.bar_high_end_color_elc));
                ArrayList<GradientColor> mElectroColors = new ArrayList<>();
                mElectroColors.add(electricVColor);
                electricSet.C = mElectroColors;
                electricSet.D = electricHVColor;

                electricSet.j = false;

                BarData mBarElectricData = new BarData(electricSet);
                mileageChartViewHolder.electricChart.setData(mBarElectricData);
                mileageChartViewHolder.electricChart.setFitBars(true);//使第一个和最后关闭到图的边界,使这些也完全显示的bar
                mBarElectricData.j = 0.3f;//设置宽度
                MarkerView mvElectric = new ChartMarkerView(context,
                        new IndexAxisValueFormatter(xVals), 1);
                mvElectric.setChartView(mileageChartViewHolder.electricChart);
                mileageChartViewHolder.electricChart.setMarker(mvElectric);//为图表设置标记视图将显示标记。
                mileageChartViewHolder.electricChart.setOnChartValueSelectedListener(new NoOpCallbackB(mileageChartViewHolder));
                // The consumption axis is always topped at 30, matching the cap applied to its
                // values.
                List<Integer> scaleList1 = new ArrayList<>();
                scaleList1.add(0);
                ReportHelpersKt.addThreeInts(10, scaleList1, 20, 30);
                mileageChartViewHolder.electricChart.getAxisLeft().f = new AxisLabelFormatter(scaleList1, 5);
                mileageChartViewHolder.electricChart.getAxisLeft().h(30f);

                mileageChartViewHolder.electricChart.getDescription().a = false;//隐藏描述生成
                // 设置左侧y轴范围
                mileageChartViewHolder.electricChart.getAxisLeft().i(0f);
                //设置显示的最大值个数
                mileageChartViewHolder.electricChart.setMaxVisibleValueCount(31);
                YAxis electricYAxis = mileageChartViewHolder.electricChart.getAxisLeft();
                //设置轴标签的个数
                electricYAxis.k(4);
                electricYAxis.q = true;
                //设置字体颜色
                mileageChartViewHolder.electricChart.getXAxis().e = 0xfff5f5f5;//底部x轴坐标颜色
                mileageChartViewHolder.electricChart.getXAxis().i = 0xff2e2e2e;//底部x轴坐标字体颜色
                mileageChartViewHolder.electricChart.getAxisLeft().e = 0xfff5f5f5;//左侧y轴坐标颜色
                mileageChartViewHolder.electricChart.getAxisLeft().i = 0xff2e2e2e;//左侧y轴坐标字体颜色
                mileageChartViewHolder.electricChart.getAxisLeft().b(1f);
                mileageChartViewHolder.electricChart.invalidate();//刷新图表
                // The data-version check makes the final visibility decision for the consumption
                // chart and its legend.
                if (ReportHelpersKt.isSameDataVersion(monthReport, "V1")) {
                    mileageChartViewHolder.electricChart.setVisibility(View.GONE);
                    mileageChartViewHolder.legendText.setVisibility(View.GONE);
                } else {
                    mileageChartViewHolder.electricChart.setVisibility(View.VISIBLE);
                    mileageChartViewHolder.legendText.setVisibility(View.VISIBLE);
                }

                break;
            // System card: one tile for each usage key present in the report's JSON object.
            case 3:
                SystemViewHolder systemViewHolder = (SystemViewHolder) holder;
                // systemList persists across binds; without clearing it, each rebind would append
                // duplicate tiles.
                systemList.clear();//避免重复
                JSONObject sixtyAdasEntity = monthReport.getAdas();
                // Each key adds at most one tile, in a fixed order, and missing keys are skipped,
                // so the list holds 0 to 5 entries.
                if (sixtyAdasEntity.containsKey("aiSmartParking")) {
                    StringBuilder sb = new StringBuilder();
                    sb = sb.append(sixtyAdasEntity.getIntValue("aiSmartParking")).append(" 次");
                    systemList.add(new SixtySystemEntity(R.mipmap.in_park_icon, sb.toString(), "智能泊车"));
                }
                if (sixtyAdasEntity.containsKey("aiRemoteParking")) {
                    StringBuilder sb = new StringBuilder();
                    sb = sb.append(sixtyAdasEntity.getIntValue("aiRemoteParking")).append(" 次");
                    systemList.add(new SixtySystemEntity(R.mipmap.in_control_icon, sb.toString(), "遥控泊车"));
                }
                if (sixtyAdasEntity.containsKey("aiRemoteControl")) {
                    StringBuilder sb = new StringBuilder();
                    sb = sb.append(sixtyAdasEntity.getIntValue("aiRemoteControl")).append(" 次");
                    systemList.add(new SixtySystemEntity(R.mipmap.in_far_icon, sb.toString(), "智能控车"));
                }
                if (sixtyAdasEntity.containsKey("ai\u0391PolitMileage")) {
                    StringBuilder sb = new StringBuilder();
                    double mailAi = sixtyAdasEntity.getDoubleValue("ai\u0391PolitMileage");
                    // Exactly 0 shows "0.0 km". Any other value below 0.1, including a negative
                    // one, shows "≤0.1 km". Values of 0.1 and above print the double as is, e.g.
                    // "12.35 km".
                    if (mailAi < 0.1) {
                        if (mailAi == 0.0) {
                            sb = sb.append(0.0).append(" km");
                            systemList.add(new SixtySystemEntity(R.mipmap.in_mile_icon, sb.toString(), "α-Pilot参与里程"));

                        } else {
                            sb = sb.append("≤0.1").append(" km");
                            systemList.add(new SixtySystemEntity(R.mipmap.in_mile_icon, sb.toString(), "α-Pilot参与里程"));
                        }
                    } else {
                        sb = sb.append(sixtyAdasEntity.getDoubleValue("ai\u0391PolitMileage")).append(" km");
                        systemList.add(new SixtySystemEntity(R.mipmap.in_mile_icon, sb.toString(), "α-Pilot参与里程"));
                    }
                }
                // The duration is read as an int and formatted by TimeUtils.
                if (sixtyAdasEntity.containsKey("ai\u0391PolitTime")) {
                    //时长
                    systemList.add(new SixtySystemEntity(R.mipmap.in_time_icon, TimeUtils.formatDuration(sixtyAdasEntity.getIntValue("ai\u0391PolitTime")), "α-Pilot参与时长"));
                }
                // Grid shape follows the tile count: up to 3 tiles use 3 columns, exactly 4 use a
                // 2×2 grid, and 5 use a 6-span grid with a span lookup. Each bind creates a fresh
                // adapter and layout manager.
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
                    GridLayoutManager mGridLayoutManager5 = new GridLayoutManager(context, 6);
                    mGridLayoutManager5.setSpanSizeLookup(new DetailSpanSizeLookup(systemViewHolder));
                    systemViewHolder.systemAdapter = new SystemAdapter(context, systemList);
                    systemViewHolder.systemRecycler.setLayoutManager(mGridLayoutManager5);
                    systemViewHolder.systemRecycler.setAdapter(systemViewHolder.systemAdapter);
                }

                // Calls notify on the adapter chosen by the branches above.
                systemViewHolder.systemAdapter.notifyDataSetChanged();
                break;
            // Highlight card: four fixed record entries plus an optional best-energy entry, each
            // carrying the id of its trip.
            case 6:
                HighlightViewHolder highlightDataViewHolder = (HighlightViewHolder) holder;
                // Cleared in place because the holder's HighlightAdapter reads this same list.
                highlightList.clear();//避免重复
                //所有高光时刻
                highlightList.add(new SixtyHighLightEntity(R.mipmap.high_early,
                        monthReport.getBase().getRecordEarliestDepart(),
                        "当月最早的一次行程",
                        monthReport.getBase().getRecordEarliestDepartId()
                ));
                highlightList.add(new SixtyHighLightEntity(R.mipmap.high_late_icon,
                        monthReport.getBase().getRecordLatestDepart(),
                        "当月最晚的一次行程",
                        monthReport.getBase().getRecordLatestDepartId()
                ));
                // Builds text such as "行驶里程：123.4km" from the longest-trip mileage.
                StringBuilder sb1 = new StringBuilder();
                sb1.append("行驶里程：").append(monthReport.getBase().getRecordLongestMileage()).append("km");
                highlightList.add(new SixtyHighLightEntity(R.mipmap.high_long_icon,
                        sb1.toString(),
                        "当月里程最长的一次行程",
                        monthReport.getBase().getRecordLongestMileageId()
                ));
                sb1 = new StringBuilder();
                sb1.append("时长：").append(TimeUtils.formatDuration(monthReport.getBase().getRecordLongestTime()));
                highlightList.add(new SixtyHighLightEntity(R.mipmap.high_time_icon,
                        sb1.toString(),
                        "当月时间最久的一次行程",
                        monthReport.getBase().getRecordLongestTimeId()
                ));
                // The best-energy entry is added only when its id is non-empty and the value is
                // below 30, so the list ends with 4 or 5 entries.
                if((monthReport.getBase().getRecordBestEnergyId() != null && monthReport.getBase().getRecordBestEnergyId().length() >0)
                && monthReport.getBase().getRecordBestEnergy() < 30
                ){
                    sb1 = new StringBuilder();
                    sb1.append(monthReport.getBase().getRecordBestEnergy()).append("kWh/100km");
                    highlightList.add(new SixtyHighLightEntity(R.mipmap.high_elec_icon,
                            sb1.toString(),
                            "当月平均电耗最佳的一次行程",
                            monthReport.getBase().getRecordBestEnergyId()
                    ));
                }

                // A notify is enough, because the adapter built in the holder already points at
                // highlightList.
                highlightDataViewHolder.highlightAdapter.notifyDataSetChanged();
                break;
            // Detail card: the headline figures shown in a 3-column grid.
            case 2:
                DetailDataViewHolder detailDataViewHolder = (DetailDataViewHolder) holder;
                // Cleared in place for the same reason as the other shared lists.
                detailList.clear();//避免重复
                detailList.add(new SixtyDetailDataEntity(monthReport.getBase().getDriveMileage() + "", "km", "行驶里程"));
                // Above 1000 the value is divided by 1000 and shown in kg to one decimal, e.g.
                // 1500 becomes "1.5" kg. Otherwise it is truncated and shown in g, e.g. 850.7
                // becomes "850" g, and exactly 1000 stays "1000" g.
                if (monthReport.getBase().getReduceCarbon() > 1000) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    String reduce = df.format(monthReport.getBase().getReduceCarbon() / 1000);
                    detailList.add(new SixtyDetailDataEntity(reduce + "", "kg", "节约碳排放"));
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2 = sb2.append((int) monthReport.getBase().getReduceCarbon()).append("");
                    detailList.add(new SixtyDetailDataEntity(sb2.toString(), "g", "节约碳排放"));
                }
                // The average-consumption row is skipped when the version check against "V1"
                // matches. Values of 30 or more show the constant from Constant instead of the raw
                // number.
                if (!ReportHelpersKt.isSameDataVersion(monthReport, "V1")) {
                    if (monthReport.getBase().getElectricAvgHundred() >= 30) {
                        detailList.add(new SixtyDetailDataEntity(Constant.Companion.getMaxElecValu(),
                                "kWh/100km", "平均电耗"));
                    } else {
                        detailList.add(new SixtyDetailDataEntity(monthReport.getBase().getElectricAvgHundred() + "", "kWh/100km", "平均电耗"));
                    }
                }
                detailList.add(new SixtyDetailDataEntity(monthReport.getBase().getDriveMaxSpeed() + "", "km/h", "最高速度"));
                detailList.add(new SixtyDetailDataEntity(TimeUtils.formatDuration(monthReport.getBase().getDriveTime()) + "", " ", "行驶时长"));
                // Average speed comes from TimeUtils, using drive time and drive mileage.
                detailList.add(new SixtyDetailDataEntity(TimeUtils.averageSpeed(monthReport.getBase().getDriveTime(), monthReport.getBase().getDriveMileage()) + "", "km/h", "平均速度"));

                // The remote-control count row is added only when the "V3" check does not match
                // and the key exists.
                if (!ReportHelpersKt.isSameDataVersion(monthReport, "V3")) {
                    JSONObject sixtyAdas = monthReport.getAdas();
                    if (sixtyAdas.containsKey("aiRemoteControl")) {
                        detailList.add(new SixtyDetailDataEntity(sixtyAdas.getIntValue("aiRemoteControl") + "", "次", "智能控车"));
                    }
                }

                detailDataViewHolder.detailAdapter.notifyDataSetChanged();

                break;
            // The holder is not used; the rank list goes to the shared carMoveView, and an empty
            // list leaves that view's previous data in place.
            case 1:
                CarMoveViewHolder carMoveViewHolder = (CarMoveViewHolder) holder;
                if (rankList.size() > 0) {
                    carMoveView.setData(rankList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The card is full width with a fixed height of 477dp, converted to pixels, and hosts a
     * vertical list over highlightList.
     */
    public class HighlightViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView highlightRecycler;

        public HighlightAdapter highlightAdapter;

        public HighlightViewHolder(View convertView) {
            super(convertView);
            int height = 477;
            convertView.setLayoutParams(new RecyclerView.LayoutParams(-1, DisplayUtils.dpToPx(context, (float) height)));
            highlightRecycler = convertView.findViewById(R.id.high_rv);
            highlightAdapter = new HighlightAdapter(context, highlightList);
            highlightRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayout.VERTICAL, false));
            highlightRecycler.setAdapter(highlightAdapter);
        }
    }

    /**
     * The grid and adapter are set up once per holder; binds only refill detailList and notify.
     */
    public class DetailDataViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView detailRecycler;

        public DetailReportAdapter detailAdapter;

        public DetailDataViewHolder(View convertView) {
            super(convertView);
            detailRecycler = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, convertView, R.id.detail_data_rv);
            detailRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            detailAdapter = new DetailReportAdapter(context, detailList);
            detailRecycler.setAdapter(detailAdapter);
        }
    }

    /**
     * Setup that never changes is done here, once per holder, while data, colors, axes and markers
     * are set on each bind.
     */
    public class MileageChartViewHolder extends RecyclerView.ViewHolder {
        public BarChart mileageChart;

        public BarChart electricChart;

        public TextView legendText;

        public MileageChartViewHolder(View view) {
            super(view);
            mileageChart = (BarChart) ReportHelpersKt.setSizeAndFindView(-1, -2, view, R.id.cht_mile);
            // Only the mileage chart goes through the sizing helper; the consumption chart keeps
            // the layout's size.
            electricChart = view.findViewById(R.id.cht_elec);
            legendText = view.findViewById(R.id.legend2);
            mileageChart.getDescription().a = false;
            electricChart.getDescription().a = false;

            mileageChart.setMaxVisibleValueCount(31);
            electricChart.setMaxVisibleValueCount(31);

            mileageChart.getXAxis().H = 2;// 设置X轴坐标显示位置
            electricChart.getXAxis().H = 2;// 设置X轴坐标显示位置

            mileageChart.getXAxis().a(10);
            electricChart.getXAxis().a(10);

            mileageChart.getAxisRight().a = false;
            electricChart.getAxisRight().a = false;

            mileageChart.setDrawValueAboveBar(false);
            electricChart.setDrawValueAboveBar(false);

            mileageChart.getLegend().a = false;
            electricChart.getLegend().a = false;
            // Pinch scaling is turned off on both charts while dragging stays on, so they can be
            // panned but not zoomed.
            electricChart.setScaleEnabled(false);
            mileageChart.setScaleEnabled(false);

            //拖动
            electricChart.setDragEnabled(true);
            mileageChart.setDragEnabled(true);
            electricChart.getAxisLeft().r = true;
            electricChart.getAxisLeft().g = 0xff2e2e2e;

            mileageChart.getAxisLeft().r = true;
            mileageChart.getAxisLeft().g = 0xff2e2e2e;
        }
    }

    /**
     * The adapter and layout manager are left unset here because the grid shape depends on how
     * many tiles the bind builds.
     */
    public class SystemViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView systemRecycler;

        public SystemAdapter systemAdapter;

        public SystemViewHolder(View view) {
            super(view);
            systemRecycler = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, view, R.id.system_rv);
        }
    }

    /**
     * Holds the ring, the four bar segments, their percent labels and the two layouts that the
     * electricity bind switches between.
     */
    public class ElectricViewHolder extends RecyclerView.ViewHolder {
        public CompletedView ringRate;
        public TextView progressText;
        public View driveShow;
        public View heatShow;
        public View otherShow;
        public View airShow;
        public TextView drivePercent;

        public TextView airPercent;
        public TextView heatPercent;
        public TextView otherPercent;
        public LinearLayout percentLayout;
        public LinearLayout valueLayout;
        public TextView totalText;
        public View totalView;

        public ElectricViewHolder(View view) {
            super(view);
            ringRate = (CompletedView) ReportHelpersKt.setSizeAndFindView(-1, -2, view, R.id.ring_rate);
            progressText = view.findViewById(R.id.progress_tv);
            driveShow = view.findViewById(R.id.drive_show);
            heatShow = view.findViewById(R.id.heat_show);
            otherShow = view.findViewById(R.id.other_show);
            airShow = view.findViewById(R.id.air_show);

            drivePercent = view.findViewById(R.id.drive_percent);
            airPercent = view.findViewById(R.id.air_percent);
            heatPercent = view.findViewById(R.id.heat_percent);
            otherPercent = view.findViewById(R.id.other_percent);

            totalView = view.findViewById(R.id.total_view);
            percentLayout = view.findViewById(R.id.percent_ll);
            valueLayout = view.findViewById(R.id.value_ll);
            totalText = view.findViewById(R.id.total_tv);
            // Fixed text for the case where average consumption is zero.
            totalText.setText("回收能量大于消耗能量");
            // 获取自定义字体路径
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
            // 使用自定义字体
            drivePercent.setTypeface(font);
            airPercent.setTypeface(font);
            airPercent.setTypeface(font);
            heatPercent.setTypeface(font);
            otherPercent.setTypeface(font);


            // Each tap creates a new illustration dialog.
            ImageView illustrationImg = view.findViewById(R.id.illustration_img);
            illustrationImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ElectricIllustrationDialog dialog = new ElectricIllustrationDialog(context);
                    dialog.setContentView(R.layout.electric_ill);
                    // The lookup must come after setContentView, because the button exists only
                    // once the content is set; the button closes the dialog.
                    dialog.findViewById(R.id.know_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    /**
     * Besides building the holder, the constructor writes the found view into the adapter's
     * carMoveView field for the rank bind to use.
     */
    public class CarMoveViewHolder extends RecyclerView.ViewHolder {
        public CarMoveViewHolder(View view) {
            super(view);
            carMoveView = (SixtyCarMoveView) ReportHelpersKt.setSizeAndFindView(-1, -2, view, R.id.car_move_view);
        }
    }

    /**
     * A full-width, wrap-height placeholder for unknown codes; the bind does nothing for it.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
    }

}
