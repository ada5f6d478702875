/*
 * Builds a monthly driving report as a vertical list of cards. Each position's entry in itemTypes
 * picks the card: detail figures, smart-system usage, daily mileage and consumption bar charts, an
 * energy breakdown ring with bar, or the month's highlights, and any other value gives a blank
 * row. Every bind reads one FiftyMonthReportEntity held in report. While report is null, binding
 * returns early and writes nothing. The chart card also parses dailyMileages and dailyElectricity,
 * so those must hold numeric strings before that card is bound.
 */
package app.fifty.report;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.report.ui.ReportHelpersKt;
import app.ssl.DisplayUtils;
import app.report.chart.AxisLabelFormatter;
import chart.ChartMarkerView;
import dialog.ElectricIllustrationDialog;
import util.TimeUtils;
import util.ButtonStyler;

import com.jalrabex.arcfox.R;
import com.github.mikephil.datacharting.charts.BarChart;
import com.report.base.Constant;
import com.report.fifty.bean.FiftyDetailDataEntity;
import com.report.fifty.bean.FiftyHighLightEntity;
import com.report.fifty.bean.FiftyMonthReportEntity;
import com.report.fifty.bean.FiftyRankEntity;
import com.report.fifty.bean.FiftySystemEntity;
import com.report.sixty.view.CompletedView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import com.github.mikephil.datacharting.components.YAxis;
import com.github.mikephil.datacharting.data.BarData;
import com.github.mikephil.datacharting.data.BarDataSet;
import com.github.mikephil.datacharting.data.BarEntry;
import com.github.mikephil.datacharting.formatter.IndexAxisValueFormatter;

/**
 * The holder classes are inner (non-static) so their constructors can read context and the shared
 * detailList, systemList and highlightList fields of this adapter.
 */
public class FiftyReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context context;
    public FiftyMonthReportEntity report;
    public int spanCount = 3;
    /**
     * One entry per row, and the value at a position is that row's view type, so this list's size
     * is the item count. Types 2 to 6 get dedicated cards, and any other value produces an empty
     * row.
     */
    public List<Integer> itemTypes = new ArrayList<>();
    public LayoutInflater inflater;
    public ArrayList<FiftyRankEntity> rankList = new ArrayList<>();

    /**
     * Backing list for the detail card's nested grid. It is handed to FiftyDetailAdapter when a
     * DetailViewHolder is built and refilled in place on every bind of type 2, so the object
     * itself is never replaced.
     */
    public ArrayList<FiftyDetailDataEntity> detailList = new ArrayList<>();
    /**
     * Backing list for the smart-system card. It is cleared and refilled on every bind of type 3
     * and passed to each SystemDataAdapter created for it.
     */
    public ArrayList<FiftySystemEntity> systemList = new ArrayList<>();
    /**
     * Backing list for the highlights grid. It is given to HighlightShareAdapter in the holder
     * constructor and rebuilt in place on each bind of type 6.
     */
    public ArrayList<FiftyHighLightEntity> highlightList = new ArrayList<>();
    /**
     * Per-day mileage as strings, one per chart column. Each entry must parse as a float, because
     * the chart loop and valueComparator both parse it and would throw NumberFormatException
     * otherwise. Its size also sets how many day labels both charts receive.
     */
    public List<String> dailyMileages = new ArrayList<>();
    /**
     * Per-day consumption strings for the second chart, using the same day indexes as
     * dailyMileages. Values above 30 are drawn as 30.
     */
    public List<String> dailyElectricity = new ArrayList<>();

    /**
     * Orders numeric strings by float value rather than alphabetically. For "9.5" and "12", string
     * order would rank "9.5" higher, while this comparator ranks "12" higher, which is what
     * Collections.max needs for the mileage axis.
     */
    public Comparator<String> valueComparator = new Comparator<String>() {

        @Override
        public int compare(String o1, String o2) {
            return Float.valueOf(o1)
                    .compareTo(Float.valueOf(o2));
        }

    };


    /**
     * The inflater is created once here and reused by onCreateViewHolder. The context is kept for
     * resources, fonts, grid managers and the illustration dialog.
     */
    public FiftyReportAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemViewType(int position) {

        // Returns the stored type directly, so any position outside itemTypes throws
        // IndexOutOfBoundsException.
        return itemTypes.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layouts are inflated with a null parent, so the root's XML layout params are not
        // applied, and each holder constructor sets its own size. Every type other than 2 to 6
        // falls through to the empty row.
        switch (viewType) {
            case 2:
                return new DetailViewHolder(inflater.inflate(R.layout.fifty_item_report_detail_data, null));
            case 3:
                return new SystemViewHolder(inflater.inflate(R.layout.fifty_item_report_system, null));

            case 4:
                return new CalculateViewHolder(inflater.inflate(R.layout.fifty_item_report_calculate, null));
            case 5:
                return new ElectricViewHolder(inflater.inflate(R.layout.fifty_item_report_electric, null));
            case 6:
                return new HighlightViewHolder(inflater.inflate(R.layout.fifty_item_report_highlight, null));
            default:
                return new EmptyViewHolder(inflater.inflate(R.layout.fifty_item_report_empty, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Without a report nothing is written, so a recycled holder keeps whatever it showed
        // before.
        if (report == null) return;
        final int viewType = itemTypes.get(position);
        switch (viewType) {

            case 2://详细数据
                DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                FiftyMonthReportEntity ppt = report;
                // Six entries are always added, in this fixed order, to the same list object the
                // nested adapter received.
                detailList.clear();
                detailList.add(new FiftyDetailDataEntity(ppt.getDriveMileage() + "", "km", "行驶里程"));
                // Above 1000 the value is divided by 1000 and shown in kg. For example, 2345
                // becomes 2.345 and formats as "2.3". The "#.#" pattern drops a zero decimal, so
                // 3000 shows as "3". At 1000 or below the raw value stays in g under a different
                // label.
                if (ppt.getReduceCarbon() > 1000) {
                    DecimalFormat df = new DecimalFormat("#.#");
                    String reduceCarbonText = df.format(ppt.getReduceCarbon() / 1000.0f);
                    detailList.add(new FiftyDetailDataEntity(reduceCarbonText, "kg", "节约碳排放"));
                } else {
                    detailList.add(new FiftyDetailDataEntity(ppt.getReduceCarbon() + "", "g", "平均节碳"));
                }
                // An average of 30 or more is replaced by the text from
                // Constant.Companion.getMaxElecValu instead of the real figure. This matches the
                // 30 cap the chart card applies to daily values.
                if (ppt.getElectricAvgHundred() >= 30)
                    detailList.add(new FiftyDetailDataEntity(Constant.Companion.getMaxElecValu(), "kWh/100km", "平均电耗"));
                else
                    detailList.add(new FiftyDetailDataEntity(ppt.getElectricAvgHundred() + "", "kWh/100km", "平均电耗"));

                detailList.add(new FiftyDetailDataEntity(ppt.getDriveMaxSpeed() + "", "km/h", "最高速度"));
                detailList.add(new FiftyDetailDataEntity("" + TimeUtils.formatDuration(ppt.getDriveTime()), "", "行驶时长"));
                // Average speed is produced by TimeUtils.averageSpeed from the drive time and the
                // drive mileage.
                detailList.add(new FiftyDetailDataEntity(TimeUtils.averageSpeed(ppt.getDriveTime(), Double.valueOf(ppt.getDriveMileage())), "km/h", "平均速度"));

                detailViewHolder.detailAdapter.notifyDataSetChanged();

                break;
            case 3://智能系统

                SystemViewHolder systemViewHolder = (SystemViewHolder) holder;
                FiftyMonthReportEntity data = report;
                // Three entries are always added: remote-control count, α-Pilot mileage and
                // α-Pilot time. Each flag equal to 1 adds one more entry ahead of them, so the
                // list holds 3, 4 or 5 items and exactly one layout branch below runs.
                systemList.clear();

                if (data.getHasAiSmartParking() == 1) {
                    systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_park_icon, data.getAiSmartParking() + " 次", "智能泊车"));
                }
                if (data.getHasAiRemoteParking() == 1) {
                    systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_control_icon, data.getAiRemoteParking() + " 次", "遥控泊车"));
                }
                systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_far_icon, data.getAiRemoteControl() + " 次", "智能控车"));
                // Mileage below 0.1 is shown as fixed text. Exactly 0.0 gives "0.0 km", and any
                // other value below 0.1, such as 0.04, gives "≤0.1 km". From 0.1 up, the raw value
                // is concatenated with " km".
                if (data.getAiΑPolitMileage() < 0.1) {
                    if (data.getAiΑPolitMileage() == 0.0) {
                        systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_mile_icon, "0.0 km", "α-Pilot参与里程"));
                    } else {
                        systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_mile_icon, "≤0.1 km", "α-Pilot参与里程"));
                    }
                } else {
                    systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_mile_icon, data.getAiΑPolitMileage() + " km", "α-Pilot参与里程"));
                }
                systemList.add(new FiftySystemEntity(R.mipmap.fifty_in_time_icon, TimeUtils.formatDuration(data.getAiΑPolitTime()), "α-Pilot参与时长"));

                // The grid shape follows the item count. Three items fill one row of 3, four form
                // a 2-by-2 grid, and five use a 6-span grid whose span sizes come from
                // ShareSpanSizeLookup. A new SystemDataAdapter and layout manager replace the ones
                // set in the holder constructor on every bind.
                if (systemList.size() < 4) {
                    systemViewHolder.systemAdapter = new SystemDataAdapter(context, systemList);
                    systemViewHolder.systemRv.setLayoutManager(new GridLayoutManager(context, 3));
                    systemViewHolder.systemRv.setAdapter(systemViewHolder.systemAdapter);
                }

                if (systemList.size() == 4) {
                    systemViewHolder.systemAdapter = new SystemDataAdapter(context, systemList);
                    systemViewHolder.systemRv.setLayoutManager(new GridLayoutManager(context, 2));
                    systemViewHolder.systemRv.setAdapter(systemViewHolder.systemAdapter);
                }
                if (systemList.size() == 5) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
                    gridLayoutManager.setSpanSizeLookup(new ShareSpanSizeLookup(systemViewHolder));
                    systemViewHolder.systemAdapter = new SystemDataAdapter(context, systemList);
                    systemViewHolder.systemRv.setLayoutManager(gridLayoutManager);
                    systemViewHolder.systemRv.setAdapter(systemViewHolder.systemAdapter);
                }

                systemViewHolder.systemAdapter.notifyDataSetChanged();
                break;


            case 4://计算原理

                CalculateViewHolder calculateViewHolder = (CalculateViewHolder) holder;
                // Both charts and the legend text are set visible on each bind, whatever state the
                // recycled holder was in.
                calculateViewHolder.electricChart.setVisibility(View.VISIBLE);
                calculateViewHolder.legendText.setVisibility(View.VISIBLE);
                //设置数据
                ArrayList<BarEntry> mileageEntries = new ArrayList<>();
                ArrayList<BarEntry> electricEntries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                int i;
                // One bar per day at x equal to the index, labelled "1日", "2日" and so on, so index
                // 0 is the first day. The labels list is built only from dailyMileages and is
                // reused for the electric chart and both markers.
                for (i = 0; i < dailyMileages.size(); i++) {//设置柱子数据
                    mileageEntries.add(new BarEntry(i, Float.parseFloat(dailyMileages.get(i))));
                    labels.add((i + 1) + "日");
                }
                // Both x axes get an IndexAxisValueFormatter over the same labels, and
                // labels.size() is passed to k. The electric chart's labels therefore follow the
                // mileage list's length.
                calculateViewHolder.mileageChart.getXAxis().f = new IndexAxisValueFormatter(labels);
                calculateViewHolder.mileageChart.getXAxis().k(labels.size());

                calculateViewHolder.electricChart.getXAxis().f=new IndexAxisValueFormatter(labels);
                calculateViewHolder.electricChart.getXAxis().k(labels.size());
                // Daily consumption above 30 is capped so the bars fit the fixed 0-30 axis set
                // below. For example, "42.5" is drawn at height 30, while "18.2" stays 18.2.
                for (i = 0; i < dailyElectricity.size(); i++)//设置柱子数据
                    if(Float.parseFloat(dailyElectricity.get(i))>30)
                    {
                        electricEntries.add(new BarEntry(i,30f));
                    }else
                        electricEntries.add(new BarEntry(i, Float.parseFloat(dailyElectricity.get(i))));
                // The fifty_bar_green color is resolved with Context.getColor and passed to p0 on
                // the mileage set. The electric set gets fifty_bar_blue the same way.
                BarDataSet mileageBarDataSet = new BarDataSet(mileageEntries, null);
                mileageBarDataSet.p0(context.getColor(R.color.fifty_bar_green));
                mileageBarDataSet.j = false;
                BarData mileageBarData = new BarData(mileageBarDataSet);

                calculateViewHolder.mileageChart.setData(mileageBarData);
                calculateViewHolder.mileageChart.setFitBars(true);   //设置柱子大小
                mileageBarData.j = 0.3f;//设置柱子宽度


                BarDataSet electricBarDataSet = new BarDataSet(electricEntries, null);
                electricBarDataSet.j = false;
                electricBarDataSet.p0(context.getColor(R.color.fifty_bar_blue));
                BarData elecBarData = new BarData(electricBarDataSet);
                calculateViewHolder.electricChart.setData(elecBarData);
                calculateViewHolder.electricChart.setFitBars(true);   //设置柱子大小
                elecBarData.j = 0.3f;//设置柱子宽度

                // Both markers are built over the same day labels, with 0 as the third argument
                // for the mileage chart and 1 for the electric chart. Each marker is tied to its
                // chart with setChartView before being set as that chart's marker.
                ChartMarkerView leftMarker1 = new ChartMarkerView(context, new IndexAxisValueFormatter(labels),0);

                leftMarker1.setChartView(calculateViewHolder.mileageChart);
                calculateViewHolder.mileageChart.setMarker(leftMarker1);

                calculateViewHolder.mileageChart.getXAxis().e = 0xFFF5F5F5;
                calculateViewHolder.mileageChart.getAxisLeft().e = 0xFFF5F5F5;
                calculateViewHolder.mileageChart.getAxisLeft().i(0f);
                calculateViewHolder.mileageChart.setMaxVisibleValueCount(31);

                calculateViewHolder.mileageChart.getXAxis().i = 0xFF2E2E2E;
                calculateViewHolder.mileageChart.getAxisLeft().i = 0xFF2E2E2E;
                // With no mileage data this block is skipped and the left axis keeps its earlier
                // settings. The guard also matters because Collections.max throws
                // NoSuchElementException on an empty list.
                if (dailyMileages.size() > 0) {

                    // Because of valueComparator, this is the numerically largest day, parsed back
                    // to a float.
                    float yMaxValue1 = Float.parseFloat(Collections.max(dailyMileages, valueComparator));

                    // Below 30 the axis uses fixed labels 0, 10, 20 and 30 through
                    // AxisLabelFormatter, and 30 is passed to h. From 30 up, the maximum is
                    // rounded up to a multiple of 30. For example, 47.2 gives ceil(1.57) = 2, so
                    // 60, while exactly 30 or 90 stay unchanged.
                    if (dailyMileages.size() > 0 && yMaxValue1 < 30) {
                        //左边y轴自定义值
                        ArrayList<Integer> yVals1 = new ArrayList<>();
                        yVals1.add(0);
                        ReportHelpersKt.addThreeInts(10, yVals1, 20, 30);
                        calculateViewHolder.mileageChart.getAxisLeft().f = new AxisLabelFormatter(yVals1,1);
                        calculateViewHolder.mileageChart.getAxisLeft().h(30);
                    } else {
                        calculateViewHolder.mileageChart.getAxisLeft().f = new IndexAxisValueFormatter();

                        // 向上取整到30的倍数
                        yMaxValue1 = (float) Math.ceil(yMaxValue1 / 30) * 30;
                        calculateViewHolder.mileageChart.getAxisLeft().h(yMaxValue1);


                        calculateViewHolder.mileageChart.getAxisLeft().b(1);
                    }
                    YAxis yAxisChart1 = calculateViewHolder.mileageChart.getAxisLeft();
                    yAxisChart1.k(4);
                    yAxisChart1.q = true;

                }

                // The mileage chart is redrawn only after its data, formatters and axis values are
                // all in place.
                calculateViewHolder.mileageChart.invalidate();

                ChartMarkerView leftMarker = new ChartMarkerView(context, new IndexAxisValueFormatter(labels),1);
                leftMarker.setChartView(calculateViewHolder.electricChart);
                calculateViewHolder.electricChart.setMarker(leftMarker);
                //左边y轴自定义值
                ArrayList<Integer> yVals = new ArrayList<>();
                yVals.add(0);
                ReportHelpersKt.addThreeInts(10, yVals, 20, 30);
                calculateViewHolder.electricChart.getAxisLeft().f = new AxisLabelFormatter(yVals,1);
                calculateViewHolder.electricChart.getAxisLeft().h(30);

                calculateViewHolder.electricChart.getDescription().a = false;
                calculateViewHolder.electricChart.getAxisLeft().i(0f);
                calculateViewHolder.electricChart.setMaxVisibleValueCount(31);
                YAxis yAxisChart = calculateViewHolder.electricChart.getAxisLeft();
                yAxisChart.k(4);
                yAxisChart.q = true;

                calculateViewHolder.electricChart.getXAxis().e = 0xFFF5F5F5;
                calculateViewHolder.electricChart.getXAxis().i = 0xFF2E2E2E;
                calculateViewHolder.electricChart.getAxisLeft().e = 0xFFF5F5F5;
                calculateViewHolder.electricChart.getAxisLeft().i = 0xFF2E2E2E;
                calculateViewHolder.electricChart.getAxisLeft().b(1);
                calculateViewHolder.electricChart.invalidate();

                break;

            case 5://电耗分析
                ElectricViewHolder electricViewHolder = (ElectricViewHolder) holder;
                FiftyMonthReportEntity report = this.report;
                // The ring is first set from the recycled-energy value cast to int, so 37.9
                // becomes 37. The zero-average branch below overrides it with 100.
                electricViewHolder.ringRate.setProgress((int) report.getElectricRecycleEnergy());
                //设置字体
                Typeface typeFace2 = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
                electricViewHolder.progressText.setTypeface(typeFace2);
                // A zero average consumption hides the percent and value rows, shows the total
                // text and total view, and displays a full ring labelled 100%.
                if (report.getElectricAvgHundred() == 0f) {
                    electricViewHolder.percentLayout.setVisibility(View.GONE);
                    electricViewHolder.valueLayout.setVisibility(View.GONE);
                    electricViewHolder.totalText.setVisibility(View.VISIBLE);
                    electricViewHolder.totalView.setVisibility(View.VISIBLE);
                    // Spans are set by character index over " 100%". The leading space (0-1) and
                    // the "%" (4-5) are at 20sp, and the digits "100" (1-4) at 46sp.
                    // DisplayUtils.spToPx turns the sp sizes into the pixel sizes AbsoluteSizeSpan
                    // takes.
                    SpannableString spanString = new SpannableString(" 100%");
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20));
                    spanString.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46));
                    spanString.setSpan(absoluteSizeSpan2, 1, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    AbsoluteSizeSpan absoluteSizeSpan3 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20));
                    spanString.setSpan(absoluteSizeSpan3, 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    electricViewHolder.progressText.setText(spanString);
                    electricViewHolder.ringRate.setProgress(100);
                } else {
                    electricViewHolder.ringRate.setProgress((int) report.getElectricRecycleEnergy());
                    electricViewHolder.percentLayout.setVisibility(View.VISIBLE);
                    electricViewHolder.valueLayout.setVisibility(View.VISIBLE);
                    electricViewHolder.totalText.setVisibility(View.GONE);
                    electricViewHolder.totalView.setVisibility(View.GONE);
                    // Zero or negative recycled energy shows " 0%". The single digit is at 46sp
                    // and the "%" at 26sp, which is larger than the 20sp used for "%" in the other
                    // two texts.
                    if (report.getElectricRecycleEnergy() <= 0.0) {
                        SpannableString spanString = new SpannableString(" 0%");
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20));
                        spanString.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46));
                        spanString.setSpan(absoluteSizeSpan2, 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        AbsoluteSizeSpan absoluteSizeSpan3 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 26));
                        spanString.setSpan(absoluteSizeSpan3, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        electricViewHolder.progressText.setText(spanString);
                    } else {
                        // The large span runs from index 1 up to the last character, and the small
                        // span covers only that last character. For a text reading " 37%" (length
                        // 4), "37" is at 46sp and "%" at 20sp. This works for any number of digits
                        // as long as the text ends in one "%" character.
                        String ss = ReportHelpersKt.appendIntAndString(ReportHelpersKt.newStringBuilder(" "), (int) report.getElectricRecycleEnergy(), "%");
                        SpannableString spanString = new SpannableString(ss);
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20));
                        spanString.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46));
                        spanString.setSpan(absoluteSizeSpan2, 1, ss.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        AbsoluteSizeSpan absoluteSizeSpan3 = new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20));
                        spanString.setSpan(absoluteSizeSpan3, ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        electricViewHolder.progressText.setText(spanString);
                    }


                    //百分比显示
                    Double air = report.getElectricAirConditioner();
                    Double driver = report.getElectricDriveProcess();
                    Double heat = report.getElectricBatteryHeat();
                    Double other = report.getElectricOtherConsume();
                    // total combines other with the sum of the three other parts. Each bar
                    // segment's weight is its share of that total. If total is their sum, air 20,
                    // drive 60, heat 10 and other 10 give weights 0.2, 0.6, 0.1 and 0.1.
                    Double total = ReportHelpersKt.addDoubles(other, air + driver + heat);
                    int height = DisplayUtils.dpToPx(context, 15);
                    // Width 0 plus a weight lets the parent LinearLayout split its width by these
                    // shares. Every segment is 15dp tall.
                    LinearLayout.LayoutParams airParams = new LinearLayout.LayoutParams(0, height);
                    LinearLayout.LayoutParams driverParams = new LinearLayout.LayoutParams(0, height);
                    LinearLayout.LayoutParams heatParams = new LinearLayout.LayoutParams(0, height);
                    LinearLayout.LayoutParams otherParams = new LinearLayout.LayoutParams(0, height);

                    airParams.weight = (float) (air / total);
                    // A 1dp right margin separates each non-empty segment from the next one. A
                    // zero-weight segment gets no margin, so it leaves no gap.
                    if (airParams.weight != 0f) {
                        airParams.rightMargin = DisplayUtils.dpToPx(context, 1);
                    }
                    driverParams.weight = (float) (driver / total);
                    if (driverParams.weight != 0f) {
                        driverParams.rightMargin = DisplayUtils.dpToPx(context, 1);

                    }
                    heatParams.weight = (float) (heat / total);
                    if (heatParams.weight != 0f) {
                        heatParams.rightMargin = DisplayUtils.dpToPx(context, 1);
                    }

                    // Unlike the first three, the other segment never receives a right margin.
                    otherParams.weight = (float) (other / total);
                    if (otherParams.weight != 0f) {
                        otherParams.weight = (float) (other / total);
                    }


                    // Only three segments get their params here. otherShow and otherParams go to
                    // ButtonStyler.setParamsAndFloor below.
                    electricViewHolder.airShow.setLayoutParams(airParams);
                    electricViewHolder.driveShow.setLayoutParams(driverParams);
                    electricViewHolder.heatShow.setLayoutParams(heatParams);

                    //百分比
                    int driv = (int) ButtonStyler.setParamsAndFloor(electricViewHolder.otherShow, otherParams, driver);

                    int ai;
                    int he;
                    int ot;

                    // These three percentages are the floored component values themselves. For
                    // example, an air value of 12.8 shows as 12%.
                    ai = (int) Math.floor(air);
                    he = (int) Math.floor(heat);
                    ot = (int) Math.floor(other);


                    ButtonStyler.setTextWithSuffix(driv, "%", electricViewHolder.drivePercent);
                    ButtonStyler.setTextWithSuffix(ai, "%", electricViewHolder.airPercent);
                    ButtonStyler.setTextWithSuffix(he, "%", electricViewHolder.heatPercent);
                    ButtonStyler.setTextWithSuffix(ot, "%", electricViewHolder.otherPercent);
                }

                break;

            case 6://今月重点
                HighlightViewHolder highlightViewHolder = (HighlightViewHolder) holder;
                FiftyMonthReportEntity ps = this.report;
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                // recordLongestTime is split by 3600 and 60, that is, as seconds. At 3600 or more,
                // hours and leftover minutes are shown: 5430 gives 1 hour and 1830 / 60 = 30
                // minutes, so "1h 30min". Exactly 3600 gives "1h " with no minutes part.
                int recordLongestTime = ps.getRecordLongestTime();
                String time="";
                if (recordLongestTime >= 3600) {
                    long v = recordLongestTime / 3600;
                    long min = recordLongestTime % 3600 / 60;
                    if (v > 0) {
                        time = v+"h ";
                    }

                    if (min > 0) {
                        time = time+min + "min";
                    }
                } else {
                    // Below an hour, 0 shows "0 min" and 1 to 59 seconds show "≤ 1min". Otherwise
                    // the whole minutes go to concatIntString with " min", so 600 gives 10.
                    if (recordLongestTime == 0) {
                        time = "0 min";
                    } else {
                        int minutes = recordLongestTime / 60;
                        if (minutes < 1) {
                            time = "≤ 1min";
                        } else {
                            time = ReportHelpersKt.concatIntString(minutes," min");
                        }
                    }
                }
                // Both departure strings are cut at fixed positions, so each must be non-null and
                // at least 16 characters laid out like "yyyy-MM-dd HH:mm". Characters 11-16 give
                // the HH:mm time, and 5-7 and 8-10 give the month and day shown as MM/dd. A
                // shorter string throws StringIndexOutOfBoundsException.
                String earliestTime = ps.getRecordEarliestDepart();
                String latestTime = ps.getRecordLatestDepart();
                // Four entries are always added. Best energy is added as a fifth only when its id
                // is non-null and non-empty and its value is below 30.
                highlightList.clear();
                highlightList.add(new FiftyHighLightEntity(R.mipmap.fifty_high_long_icon, ps.getRecordLongestMileage() + "", "最长行驶(km)", ps.getRecordLongestMileageId()));
                highlightList.add(new FiftyHighLightEntity(R.mipmap.fifty_high_early, earliestTime.substring(11, 16), "最早出行(" + earliestTime.substring(5, 7) + "/" + earliestTime.substring(8, 10) + ")", ps.getRecordEarliestDepartId()));
                highlightList.add((new FiftyHighLightEntity(R.mipmap.fifty_high_late_icon, latestTime.substring(11, 16), "最晚出行(" + latestTime.substring(5, 7) + "/" + latestTime.substring(8, 10) + ")", ps.getRecordLatestDepartId())));
                highlightList.add(new FiftyHighLightEntity(R.mipmap.fifty_high_long_icon, ReportHelpersKt.concatStrings("",time), "最久驾驶", ps.getRecordLongestTimeId()));
                if (ps.getRecordBestEnergyId() != null && ps.getRecordBestEnergyId().length() > 0 && ps.getRecordBestEnergy()<30) {
                        highlightList.add(new FiftyHighLightEntity(R.mipmap.fifty_high_elec_icon, ReportHelpersKt.newStringBuilder("").append(ps.getRecordBestEnergy()).toString(), "最佳电耗(kWh/100km)", ps.getRecordBestEnergyId()));
                }

                // The 6-span grid takes its span sizes from DetailSpanSizeLookup. The holder's
                // HighlightShareAdapter, created once in the constructor, is attached to highRv on
                // each bind.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
                gridLayoutManager.setSpanSizeLookup(new DetailSpanSizeLookup(highlightViewHolder));
                highlightViewHolder.highRv.setLayoutManager(gridLayoutManager);
                highlightViewHolder.highRv.setAdapter(highlightViewHolder.highAdapter);
                highlightViewHolder.highAdapter.notifyDataSetChanged();

                break;


        }
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    //详细数据
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView detailRv;
        public FiftyDetailAdapter detailAdapter;

        /**
         * -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values passed to setSizeAndFindView with
         * the grid's id. The nested adapter is built once here over detailList, and each bind only
         * refills that list.
         */
        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            detailRv = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.detail_data_rv);

            detailRv.setLayoutManager(new GridLayoutManager(context, 3));
            detailAdapter = new FiftyDetailAdapter(context, detailList);
            detailRv.setAdapter(detailAdapter);


        }


    }

    //智能系统
    public class SystemViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView systemRv;
        public SystemDataAdapter systemAdapter;


        /**
         * The 3-column grid and adapter set here are replaced on each bind by ones chosen from the
         * system item count.
         */
        public SystemViewHolder(@NonNull View itemView) {
            super(itemView);
            systemRv = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.system_rv);
            systemAdapter = new SystemDataAdapter(context, systemList);
            systemRv.setLayoutManager(new GridLayoutManager(context, 3));
            systemRv.setAdapter(systemAdapter);
        }
    }

    //计算原理
    public class CalculateViewHolder extends RecyclerView.ViewHolder {
        public BarChart mileageChart;
        public BarChart electricChart;
        public TextView legendText;


        /**
         * Chart settings that do not depend on the month's data are applied once here. Data, axis
         * formatters and markers are set in onBindViewHolder. Both charts keep dragging enabled
         * with scaling turned off.
         */
        public CalculateViewHolder(@NonNull View itemView) {
            super(itemView);
            mileageChart = (BarChart) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.cht_mile);
            electricChart = itemView.findViewById(R.id.cht_elec);
            legendText = itemView.findViewById(R.id.legend2);

            mileageChart.getDescription().a = (false);              //去掉右下角标识
            electricChart.getDescription().a = (false);              //去掉右下角标识
            mileageChart.setMaxVisibleValueCount(31);
            electricChart.setMaxVisibleValueCount(31);
            mileageChart.getXAxis().H = 2;
            electricChart.getXAxis().H = 2;
            mileageChart.getXAxis().a(10f);
            electricChart.getXAxis().a(10f);



            //设置右y轴不显示
            mileageChart.getAxisRight().a = (false);
            electricChart.getAxisRight().a = (false);

            mileageChart.setDrawValueAboveBar(false);
            electricChart.setDrawValueAboveBar(false);
            mileageChart.getLegend().a = false;
            electricChart.getLegend().a = false;
            // 禁止缩放
            electricChart.setScaleEnabled(false);
            mileageChart.setScaleEnabled(false);

            electricChart.setDragEnabled(true);
            mileageChart.setDragEnabled(true);

            electricChart.getAxisLeft().r = (true);
            electricChart.getAxisLeft().g = (0xFF2E2E2E);

            mileageChart.getAxisLeft().r = (true);
            mileageChart.getAxisLeft().g = (0xFF2E2E2E);

        }
    }

    //电耗分析
    public class ElectricViewHolder extends RecyclerView.ViewHolder {
        public CompletedView ringRate;
        public TextView progressText, drivePercent, airPercent, heatPercent, otherPercent, totalText;
        public View driveShow, airShow, heatShow, otherShow, totalView;
        public LinearLayout percentLayout, valueLayout;
        public ImageView illustrationImg;


        /**
         * The DIN Alternate Bold font from assets is applied to the ring text and all four
         * percentage labels. The illustration image starts INVISIBLE.
         */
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
            illustrationImg = itemView.findViewById(R.id.illustration_img);
            illustrationImg.setVisibility(View.INVISIBLE);


            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
            progressText.setTypeface(typeFace);
            drivePercent.setTypeface(typeFace);
            airPercent.setTypeface(typeFace);
            heatPercent.setTypeface(typeFace);
            otherPercent.setTypeface(typeFace);
            // A click builds an ElectricIllustrationDialog on the fifty_electric_ill layout. Its
            // know_tv view dismisses the dialog.
            illustrationImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ElectricIllustrationDialog dialog = new ElectricIllustrationDialog(context);
                    dialog.setContentView(R.layout.fifty_electric_ill);

                    // know_tv is looked up only after setContentView has installed the layout that
                    // contains it. Before that call, the dialog has no such view to find.
                    View knowView = dialog.findViewById(R.id.know_tv);
                    knowView.setOnClickListener(new View.OnClickListener() {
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

    //今月重点
    public class HighlightViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView highRv;
        public HighlightShareAdapter highAdapter;


        /**
         * The card is fixed at full width and 251dp tall, converted with DisplayUtils.dpToPx. The
         * adapter is created here but attached to highRv only during bind.
         */
        public HighlightViewHolder(@NonNull View itemView) {
            super(itemView);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1,
                    DisplayUtils.dpToPx(context, 251));
            itemView.setLayoutParams(params);
            highRv = itemView.findViewById(R.id.high_rv);
            highAdapter = new HighlightShareAdapter(context, highlightList);

        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {


        /**
         * Full width and wrap-content height are set in code because the layout was inflated
         * without a parent.
         */
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);

        }
    }


}
