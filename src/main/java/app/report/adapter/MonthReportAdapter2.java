/*
 * Displays a monthly vehicle report as a RecyclerView list of sections, where each section is
 * chosen by an integer code in itemTypes. onCreateViewHolder maps a code to one of the inner
 * holder classes, and onBindViewHolder passes the shared MonthReportEntity in report to that
 * holder's setData, but only when report is non-null. Each holder reads the report and writes into
 * list fields owned by the adapter (detailList, systemList, highlightList), then refreshes its
 * nested grid; the chart holder instead reads the caller-filled mileageList and electricList
 * strings. Callers therefore set report, itemTypes and both chart lists before the list is bound,
 * and the adapter's context must be usable for inflation, fonts and colors.
 */
package app.report.adapter;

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

import chart.ChartMarkerView;
import dialog.ElectricIllustrationDialog;
import app.ssl.DisplayUtils;
import app.report.chart.AxisLabelFormatter;
import app.report.ui.ReportHelpersKt;
import util.TimeUtils;
import util.ButtonStyler;

import com.jalrabex.arcfox.R;
import com.github.mikephil.datacharting.charts.BarChart;
import com.report.base.Constant;
import com.report.base.bean.RankEntity;
import com.report.sixty.bean.MonthReportEntity;
import com.report.sixty.bean.SixtyDetailDataEntity;
import com.report.sixty.bean.SixtyHighLightEntity;
import com.report.sixty.bean.SixtySystemEntity;
import com.report.sixty.view.CompletedView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.datacharting.components.MarkerView;
import com.github.mikephil.datacharting.components.YAxis;
import com.github.mikephil.datacharting.data.BarData;
import com.github.mikephil.datacharting.data.BarDataSet;
import com.github.mikephil.datacharting.data.BarEntry;
import com.github.mikephil.datacharting.formatter.IndexAxisValueFormatter;

/**
 * Section codes used here: 2 detail tiles, 3 assisted-driving tiles, 4 mileage and energy bar
 * charts, 5 energy breakdown ring, 6 highlight records; any other code shows an empty placeholder
 * row. Inner holders are non-static so they can reach context and the shared list fields.
 */
public class MonthReportAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by every inner holder for inflation, layout managers, colors, assets and unit
     * conversions.
     */
    public Context context;
    public LayoutInflater inflater;
    public int spanCount = 3;
    /**
     * Single source for both item count and per-position view type; after replacing it the caller
     * must notify the adapter so positions stay in step.
     */
    public List<Integer> itemTypes = new ArrayList<>();
    /**
     * Nested adapters for the detail, system and highlight grids are built around these lists, and
     * each holder's setData clears and refills them before calling notifyDataSetChanged.
     */
    public ArrayList<RankEntity> rankList = new ArrayList<>();
    public ArrayList<SixtyDetailDataEntity> detailList = new ArrayList<>();
    public ArrayList<SixtySystemEntity> systemList = new ArrayList<>();
    public ArrayList<SixtyHighLightEntity> highlightList = new ArrayList<>();
    /**
     * Daily values as numeric strings, one per day of the month; the chart parses each with
     * Float.parseFloat, so a non-numeric entry throws NumberFormatException during binding.
     */
    public List<String> mileageList = new ArrayList<>();
    public List<String> electricList = new ArrayList<>();

    /**
     * Besides being passed to setData, this field is read directly by holders for data-version
     * checks, so it must be the same report being bound.
     */
    public MonthReportEntity report;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The codes here must match the casts in onBindViewHolder; a holder class changed on one
        // side only fails with ClassCastException on bind. Layouts are inflated without a parent,
        // so XML root layout params are not applied, which is why some holders set their own
        // RecyclerView.LayoutParams.
        switch (viewType) {
            case 2:
                return new DetailDataViewHolder(inflater.inflate(R.layout.item_report_detail_data, null));
            case 6:
                return new HighlightViewHolder(inflater.inflate(R.layout.item_report_highlight, null));
            case 3:
                return new SystemViewHolder(inflater.inflate(R.layout.item_report_system, null));
            case 4:
                return new BarChartViewHolder(inflater.inflate(R.layout.item_report_calculate, null));
            case 5:
                return new ElectricViewHolder(inflater.inflate(R.layout.item_report_electric, null));
            default:
                return new EmptyViewHolder(inflater.inflate(R.layout.item_report_empty, null));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no report nothing is bound, and recycled holders keep whatever they last showed.
        if (report != null) {
            // The default case has no branch, so placeholder rows created by onCreateViewHolder
            // are never bound.
            switch (itemTypes.get(position)) {
                case 2: {
                    ((DetailDataViewHolder) holder).setData(report);
                    break;
                }
                case 6: {
                    ((HighlightViewHolder) holder).setData(report);
                    break;
                }
                case 3: {
                    ((SystemViewHolder) holder).setData(report);
                    break;
                }
                case 4: {
                    ((BarChartViewHolder) holder).setData(report);
                    break;
                }
                case 5: {
                    ((ElectricViewHolder) holder).setData(report);
                    break;
                }
            }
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
     * Placeholder row for unknown codes; it only fixes its size to full width and content height
     * because the inflated view has no parent params.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
            RecyclerView.LayoutParams gridLayoutManager = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(gridLayoutManager);
        }
    }

    /**
     * Three-column grid of labelled figures such as mileage, carbon saved, consumption, speed and
     * duration.
     */
    public class DetailDataViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView detailRecycler;
        public DetailReportAdapter detailAdapter;

        public DetailDataViewHolder(View view) {
            super(view);
            detailRecycler = (RecyclerView) ReportHelpersKt.setSizeAndFindView(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.id.detail_data_rv);
            // Three tiles per row; the number of tiles varies by data version, so the last row may
            // be partly filled.
            detailRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            detailAdapter = new DetailReportAdapter(context, detailList);
            detailRecycler.setAdapter(detailAdapter);
        }

        /**
         * Rebuilds the tiles in a fixed order on every bind; clearing first keeps values from a
         * previous report from piling up.
         */
        private void setData(MonthReportEntity data) {
            detailList.clear();

            detailList.add(new SixtyDetailDataEntity(data.getBase().getDriveMileage() + "", "km", "行驶里程"));
            // Above 1000 the value is shown in kg through "#.#", which keeps at most one decimal
            // and drops a trailing zero, so a quotient of 2.0 prints as "2"; exactly 1000 or less
            // stays in grams with the fraction cut off by the int cast, so 999.7 shows as "999 g".
            if (data.getBase().getReduceCarbon() > 1000) {
                DecimalFormat fnum = new DecimalFormat("#.#");
                String dd = fnum.format(data.getBase().getReduceCarbon() / 1000);
                detailList.add(new SixtyDetailDataEntity(dd, "kg", "节约碳排放"));
            } else {
                detailList.add(new SixtyDetailDataEntity((int) data.getBase().getReduceCarbon() + "", "g", "节约碳排放"));
            }
            // Reports tagged "V1" get no average-consumption tile at all, which also shifts the
            // position of every later tile.
            if (!ReportHelpersKt.isSameDataVersion(report, "V1")) {
                if (data.getBase().getElectricAvgHundred() >= 30.0f) {//区分溢出值和真实值
                    detailList.add(new SixtyDetailDataEntity(Constant.Companion.getMaxElecValu(), "kWh/100km", "平均电耗"));
                } else {
                    detailList.add(new SixtyDetailDataEntity(data.getBase().getElectricAvgHundred() + "", "kWh/100km", "平均电耗"));
                }
            }
            detailList.add(new SixtyDetailDataEntity(data.getBase().getDriveMaxSpeed() + "", "km/h", "最高速度"));
            // Duration text comes from TimeUtils.formatDuration and average speed from
            // TimeUtils.averageSpeed, both computed from the same drive time; mileage is passed to
            // the speed helper as well.
            detailList.add(new SixtyDetailDataEntity(TimeUtils.formatDuration(data.getBase().getDriveTime()) + "", "", "行驶时长"));
            detailList.add(new SixtyDetailDataEntity(TimeUtils.averageSpeed(data.getBase().getDriveTime(), data.getBase().getDriveMileage()) + "", "km/h", "平均速度"));
            // Outside "V3" reports an extra count tile is added from the ADAS JSON, and only when
            // that key is present, so the grid may hold one tile more or fewer between reports.
            if (!ReportHelpersKt.isSameDataVersion(report, "V3")) {
                JSONObject adas = data.getAdas();
                if (adas.containsKey("aiRemoteControl")) {
                    detailList.add(new SixtyDetailDataEntity(adas.getIntValue("aiRemoteControl") + "", "次", "智能控车"));
                }
            }
            detailAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Two bar charts, daily mileage and daily energy consumption, share one x-axis label list so
     * their days line up.
     */
    public class BarChartViewHolder extends RecyclerView.ViewHolder {
        public BarChart mileageChart, electricChart;
        public TextView legendText;

        /**
         * Both charts get the same base setup here once per holder; setData then fills data and
         * adjusts the axes on every bind.
         */
        public BarChartViewHolder(View view) {
            super(view);
            mileageChart = (BarChart) ReportHelpersKt.setSizeAndFindView(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.id.cht_mile);
            electricChart = (BarChart) view.findViewById(R.id.cht_elec);
            legendText = view.findViewById(R.id.legend2);
            electricChart.getDescription().a = false;
            mileageChart.getDescription().a = false;

            // 31 matches the longest month, so all days in view can still show their value labels.
            mileageChart.setMaxVisibleValueCount(31);
            electricChart.setMaxVisibleValueCount(31);

            mileageChart.getXAxis().H = 2;
            electricChart.getXAxis().H = 2;
            mileageChart.getXAxis().a(10.0f);
            electricChart.getXAxis().a(10.0f);

            mileageChart.getAxisRight().a = false;
            electricChart.getAxisRight().a = false;

            mileageChart.setDrawValueAboveBar(false);
            electricChart.setDrawValueAboveBar(false);

            mileageChart.getLegend().a = false;
            electricChart.getLegend().a = false;


            // Pinch scaling is off while dragging stays on, so a month wider than the screen can
            // be scrolled sideways.
            electricChart.setScaleEnabled(false);
            mileageChart.setScaleEnabled(false);


            electricChart.setDragEnabled(true);
            mileageChart.setDragEnabled(true);

            electricChart.getAxisLeft().r = true;
            electricChart.getAxisLeft().g = 0xff2e2e2e;

            mileageChart.getAxisLeft().r = true;
            mileageChart.getAxisLeft().g = 0xff2e2e2e;

        }

        /**
         * Rebuilds both charts' data from mileageList and electricList each time, then calls
         * invalidate so the new data is drawn.
         */
        public void setData(MonthReportEntity monthReport) {
            // The version is read from the adapter's report field, not from the monthReport
            // argument; "V1" reports hide the energy chart and its legend.
            boolean isVersion1 = ReportHelpersKt.isSameDataVersion(report, "V1");
            if (isVersion1) {
                electricChart.setVisibility(View.GONE);
                legendText.setVisibility(View.GONE);

            } else {
                electricChart.setVisibility(View.VISIBLE);
                legendText.setVisibility(View.VISIBLE);
            }
            ArrayList<BarEntry> yVals1, yVals2;
            yVals1 = new ArrayList<BarEntry>();
            yVals2 = new ArrayList<BarEntry>();
            ArrayList<String> xVals = new ArrayList<String>();
            // Index i becomes the bar's x position and label i + 1 followed by "日", so index 0 is
            // labelled day 1; the lists are assumed to start at the first day of the month.
            for (int i = 0; i < mileageList.size(); i++) {
                yVals1.add(new BarEntry(i, Float.parseFloat(mileageList.get(i))));
                xVals.add(i + 1 + "日");
            }

            // Both charts take their labels from mileageList's length, so electricList is expected
            // to have the same number of days.
            mileageChart.getXAxis().f = new IndexAxisValueFormatter(xVals);
            mileageChart.getXAxis().k(xVals.size());
            electricChart.getXAxis().f = new IndexAxisValueFormatter(xVals);
            electricChart.getXAxis().k(xVals.size());

            for (int i = 0; i < electricList.size(); i++) {
                // Values above 30 are drawn as 30, so 42.5 becomes a bar of height 30; this keeps
                // every bar within the 0/10/20/30 label list and the 30f passed to the energy
                // chart's left axis below.
                if (Float.parseFloat(electricList.get(i)) > 30) {
                    yVals2.add(new BarEntry(i, 30));
                } else {
                    yVals2.add(new BarEntry(i, Float.parseFloat(electricList.get(i))));
                }
            }

            BarDataSet set1;
            // A null label is passed because the chart legends were switched off in the
            // constructor.
            set1 = new BarDataSet(yVals1, null);
            set1.p0(context.getColor(R.color.bar_green));
            set1.j = false;


            BarData dataM = new BarData(set1);
            dataM.j = 0.3f;

            mileageChart.setData(dataM);
            mileageChart.setFitBars(true);
            // Tapping a bar shows this marker with the day label; the last argument is 0 here and
            // 1 for the energy chart.
            MarkerView marker = new ChartMarkerView(context, new IndexAxisValueFormatter(xVals), 0);
            marker.setChartView(mileageChart); // For bounds control
            mileageChart.setMarker(marker); // Set the marker to the chart

            mileageChart.getXAxis().e = 0xfff5f5f5;
            mileageChart.getAxisLeft().e = 0xfff5f5f5;
            mileageChart.getAxisLeft().i(0f);
            mileageChart.setMaxVisibleValueCount(31);
            mileageChart.getXAxis().i = 0xff2e2e2e;
            mileageChart.getAxisLeft().i = 0xff2e2e2e;
            // The left axis is set only when there is data; an empty month keeps whatever axis
            // settings the holder had before.
            if (mileageList.size() > 0) {
                //左边Y轴分组
                float leftMax = Float.parseFloat(Collections.max(mileageList, numericComparator));
                // Under 30 the axis uses fixed labels 0, 10, 20, 30 and the value 30; otherwise
                // the maximum is rounded up to a multiple of 30, so 47 gives 30 × ceil(1.57) = 60,
                // exactly 30 gives 30 and 61 gives 90.
                if (mileageList.size() > 0 && leftMax < 30) {
                    ArrayList value = new ArrayList<>();

                    // The list starts with 0, and ReportHelpersKt.addThreeInts receives 10, 20 and
                    // 30 for the same list before it goes to AxisLabelFormatter.
                    value.add(0);
                    ReportHelpersKt.addThreeInts(10, value, 20, 30);
                    mileageChart.getAxisLeft().f = new AxisLabelFormatter(value, 5);
                    mileageChart.getAxisLeft().h(30f);
                } else {
                    mileageChart.getAxisLeft().f = new IndexAxisValueFormatter();
                    float maxX;
                    maxX = 30 * (float) Math.ceil(leftMax / 30);
                    mileageChart.getAxisLeft().h(maxX);
                    mileageChart.getAxisLeft().b(1.0f);
                }
                YAxis aLeft = mileageChart.getAxisLeft();
                aLeft.k(4);
                aLeft.q = true;
            }
            // Redraws only after data, marker and axis changes are all applied, so the chart never
            // draws a half-configured state.
            mileageChart.invalidate();


            BarDataSet set2;
            set2 = new BarDataSet(yVals2, null);
            set2.j = false;

            set2.p0(context.getColor(R.color.bar_blue));
            BarData dataE = new BarData(set2);
            electricChart.setData(dataE);
            electricChart.setFitBars(true);
            dataE.j = 0.3f;

            ChartMarkerView marker2 = new ChartMarkerView(context, new IndexAxisValueFormatter(xVals), 1);
            marker2.setChartView(electricChart); // For bounds control
            electricChart.setMarker(marker2); // Set the marker to the chart

            // Unlike the mileage chart, the energy chart's left axis always uses the fixed 0–30
            // label set, which matches the clipping applied to yVals2 above.
            ArrayList valueE = new ArrayList<>();
            valueE.add(0);
            ReportHelpersKt.addThreeInts(10, valueE, 20, 30);

            electricChart.getAxisLeft().f = new AxisLabelFormatter(valueE, 5);
            electricChart.getAxisLeft().h(30f);

            electricChart.getDescription().a = false;
            electricChart.getAxisLeft().i(0f);
            electricChart.setMaxVisibleValueCount(31);
            YAxis aLeft = electricChart.getAxisLeft();
            aLeft.k(4);
            aLeft.q = true;
            electricChart.getXAxis().e = 0xfff5f5f5;
            electricChart.getXAxis().i = 0xff2e2e2e;
            electricChart.getAxisLeft().e = 0xfff5f5f5;
            electricChart.getAxisLeft().i = 0xff2e2e2e;
            electricChart.getAxisLeft().b(1.0f);


            // Redraws the energy chart after all settings are applied, even when it is hidden for
            // "V1" reports.
            electricChart.invalidate();


        }

    }


    /**
     * Grid of assisted-driving usage tiles read from the report's ADAS JSON object; only keys
     * present in that object produce a tile.
     */
    public class SystemViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView systemRecycler;
        public SystemAdapter systemAdapter;

        public SystemViewHolder(View view) {
            super(view);
            systemRecycler = (RecyclerView) ReportHelpersKt.setSizeAndFindView(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.id.system_rv);
            systemAdapter = new SystemAdapter(context, systemList);
            systemRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            systemRecycler.setAdapter(systemAdapter);
        }

        /**
         * There are five optional keys, so the list ends up with 0 to 5 tiles, and the branches
         * below choose a grid shape for each count.
         */
        public void setData(MonthReportEntity monthReport) {

            systemList.clear();
            JSONObject adas = monthReport.getAdas();
            if (adas.containsKey("aiSmartParking")) {
                systemList.add(new SixtySystemEntity(R.mipmap.in_park_icon,
                        adas.getIntValue("aiSmartParking") + " 次", "智能泊车"));
            }
            if (adas.containsKey("aiRemoteParking")) {
                systemList.add(new SixtySystemEntity(R.mipmap.in_control_icon,
                        adas.getIntValue("aiRemoteParking") + " 次", "遥控泊车"));
            }
            if (adas.containsKey("aiRemoteControl")) {
                systemList.add(new SixtySystemEntity(R.mipmap.in_far_icon,
                        adas.getIntValue("aiRemoteControl") + " 次", "智能控车"));
            }


            // Mileage under 0.1 has two labels: exactly 0 shows "0.0 km" and anything else below
            // 0.1, including negatives, shows "≤0.1 km", so 0.04 reads "≤0.1 km" while 12.3 reads
            // "12.3 km" through plain double concatenation.
            if (adas.containsKey("ai\u0391PolitMileage")) {
                if (adas.getDoubleValue("ai\u0391PolitMileage") < 0.1) {
                    if (adas.getDoubleValue("ai\u0391PolitMileage") == 0) {
                        systemList.add(new SixtySystemEntity(R.mipmap.in_mile_icon,
                                "0.0 km", "α-Pilot参与里程"));
                    } else {
                        systemList.add(new SixtySystemEntity(R.mipmap.in_mile_icon,
                                "≤0.1 km", "α-Pilot参与里程"));
                    }
                } else {
                    systemList.add(new SixtySystemEntity(R.mipmap.in_mile_icon,
                            adas.getDoubleValue("ai\u0391PolitMileage") + " km", "α-Pilot参与里程"));
                }
            }
            // The duration value is read as an int and formatted by TimeUtils.formatDuration, the
            // same helper used for drive time.
            if (adas.containsKey("ai\u0391PolitTime")) {
                systemList.add(new SixtySystemEntity(R.mipmap.in_time_icon,
                        TimeUtils.formatDuration(adas.getIntValue("ai\u0391PolitTime")), "α-Pilot参与时长"));
            }


            // Up to three tiles use three columns, so they fit on one row.
            if (systemList.size() < 4) {
                systemAdapter = new SystemAdapter(context, systemList);
                systemRecycler.setLayoutManager(new GridLayoutManager(context, 3));
                systemRecycler.setAdapter(systemAdapter);
            }

            // Four tiles use two columns and form a two-by-two block instead of a row of three
            // plus one.
            if (systemList.size() == 4) {
                systemAdapter = new SystemAdapter(context, systemList);
                systemRecycler.setLayoutManager(new GridLayoutManager(context, 2));//RecyclerView显示成两列
                systemRecycler.setAdapter(systemAdapter);
            }
            // Five tiles use a six-span grid, with each tile's width taken from
            // ShareSpanSizeLookup. Each branch replaces the adapter and layout manager, and since
            // the list never exceeds five, every count falls into exactly one branch.
            if (systemList.size() == 5) {
                GridLayoutManager manager = new GridLayoutManager(context, 6);
                manager.setSpanSizeLookup(new ShareSpanSizeLookup(this));
                systemAdapter = new SystemAdapter(context, systemList);
                systemRecycler.setLayoutManager(manager);
                systemRecycler.setAdapter(systemAdapter);
            }
            // Still needed for counts that replace the adapter, because the list was refilled
            // after the grid's last layout.
            systemAdapter.notifyDataSetChanged();
        }


    }


    /**
     * Grid of monthly records (earliest and latest departure, longest trip, longest drive, and
     * best consumption when valid); its row height is fixed rather than taken from content.
     */
    public class HighlightViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView highlightRecycler;
        public ShareHighlightAdapter highlightAdapter;

        public HighlightViewHolder(View view) {
            super(view);
            // Row height is fixed at 251 dp, converted to pixels for this device.
            RecyclerView.LayoutParams gridLayoutManager = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(context, 251));
            view.setLayoutParams(gridLayoutManager);
            highlightRecycler = view.findViewById(R.id.high_rv);
            // The adapter is created here but attached only in setData, together with a layout
            // manager chosen by the tile count.
            highlightAdapter = new ShareHighlightAdapter(context, highlightList);
        }


        /**
         * Chooses between five and four tiles and a matching grid, then attaches both, so the grid
         * stays empty until the first bind.
         */
        public void setData(MonthReportEntity monthReport) {
            highlightList.clear();
            DecimalFormat fnum = new DecimalFormat("0.0");
            String recordLongestTime = TimeUtils.formatDuration(monthReport.getBase()
                    .getRecordLongestTime());
            // Departure records are cut by fixed positions: indices 11–16 give HH:mm, 5–7 the
            // month and 8–10 the day, so the string is expected as year-month-day then hour:minute
            // with at least 16 characters; shorter or null strings throw here.
            String recordEarliestDepart = monthReport.getBase().getRecordEarliestDepart();
            String recordLatestDepart = monthReport.getBase().getRecordLatestDepart();
            GridLayoutManager gridLayoutManager;
            // The best-consumption tile appears only when it has a non-empty record id and a value
            // under 30, which leaves out the overflow readings that the detail grid also treats
            // separately.
            if (monthReport.getBase().getRecordBestEnergyId() != null &&
                    monthReport.getBase().getRecordBestEnergyId().length() > 0
                    && monthReport.getBase().getRecordBestEnergy() < 30) {

                highlightList.add(new SixtyHighLightEntity(
                        R.mipmap.high_long_icon, monthReport.getBase()
                        .getRecordLongestMileage() + "",
                        "最长行驶(km)"
                        , monthReport.getBase()
                        .getRecordLongestMileageId()));
                highlightList.add(new SixtyHighLightEntity(R.mipmap.high_early,
                        recordEarliestDepart.substring(11, 16),
                        "最早出行(" + recordEarliestDepart.substring(5, 7)
                                + "/" + recordEarliestDepart.substring(8, 10) + ")"
                        , monthReport.getBase().getRecordEarliestDepartId()));
                highlightList.add(new SixtyHighLightEntity(R.mipmap.high_late_icon,
                        recordLatestDepart.substring(11, 16),
                        "最晚出行(" + recordLatestDepart.substring(5, 7)
                                + "/" + recordLatestDepart.substring(8, 10) + ")",
                        monthReport.getBase().getRecordLatestDepartId()));
                highlightList.add(new SixtyHighLightEntity(R.mipmap.high_long_icon,
                        ReportHelpersKt.concatStrings("", recordLongestTime),
                        "最久驾驶", monthReport.getBase().getRecordLongestTimeId()));
                highlightList.add(new SixtyHighLightEntity(R.mipmap.high_elec_icon,
                        monthReport.getBase().getRecordBestEnergy() + "",
                        "最佳电耗(kWh/100km)", monthReport.getBase().getRecordBestEnergyId()));
                // Five tiles go in a six-span grid with widths from HighlightSpanSizeLookup; this
                // branch lists the longest trip first, while the four-tile branch below starts
                // with departure times.
                gridLayoutManager = new GridLayoutManager(context, 6);
                gridLayoutManager.setSpanSizeLookup(new HighlightSpanSizeLookup(this));
            } else {
                highlightList.add(new SixtyHighLightEntity(R.mipmap.high_early,
                        recordEarliestDepart.substring(11, 16),
                        "最早出行(" + recordEarliestDepart.substring(5, 7)
                                + "/" + recordEarliestDepart.substring(8, 10) + ")"
                        , monthReport.getBase()
                        .getRecordEarliestDepartId()));
                highlightList.add(new SixtyHighLightEntity(R.mipmap.high_late_icon,
                        recordLatestDepart.substring(11, 16),
                        "最晚出行(" + recordLatestDepart.substring(5, 7)
                                + "/" + recordLatestDepart.substring(8, 10) + ")",
                        monthReport.getBase()
                                .getRecordLatestDepartId()));
                highlightList.add(new SixtyHighLightEntity(R.mipmap.high_long_icon,
                        monthReport.getBase()
                                .getRecordLongestMileage() + ""
                        , "最长行驶(km)", monthReport.getBase()
                        .getRecordLongestMileageId()));
                highlightList.add(new SixtyHighLightEntity(R.mipmap.high_long_icon,
                        ReportHelpersKt.concatStrings("", recordLongestTime),
                        "最久驾驶", monthReport.getBase()
                        .getRecordLongestTimeId()));
                // Without the consumption record, four tiles are laid out as two columns by two
                // rows.
                gridLayoutManager = new GridLayoutManager(context, 2);
            }

            highlightRecycler.setLayoutManager(gridLayoutManager);
            highlightRecycler.setAdapter(highlightAdapter);
            highlightAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Energy view: a ring showing the recovered-energy percentage, plus a bar split into
     * air-conditioning, drive, battery-heat and other shares with a percent label for each.
     */
    public class ElectricViewHolder extends RecyclerView.ViewHolder {
        public CompletedView ringView;
        public View heatShow, driveShow, otherShow, airShow;
        public TextView progressText, drivePercent, airPercent,
                heatPercent, otherPercent, totalText;
        public LinearLayout percentLayout, valueLayout;
        public ImageView illustrationImage;
        public View totalView;

        public ElectricViewHolder(View view) {
            super(view);
            ringView = (CompletedView) ReportHelpersKt.setSizeAndFindView(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.id.ring_rate);
            progressText = (TextView) view.findViewById(R.id.progress_tv);
            driveShow = view.findViewById(R.id.drive_show);
            heatShow = view.findViewById(R.id.heat_show);
            otherShow = view.findViewById(R.id.other_show);
            airShow = view.findViewById(R.id.air_show);
            drivePercent = (TextView) view.findViewById(R.id.drive_percent);
            airPercent = (TextView) view.findViewById(R.id.air_percent);
            heatPercent = (TextView) view.findViewById(R.id.heat_percent);
            otherPercent = (TextView) view.findViewById(R.id.other_percent);
            totalView = view.findViewById(R.id.total_view);
            percentLayout = view.findViewById(R.id.percent_ll);
            valueLayout = view.findViewById(R.id.value_ll);
            totalText = (TextView) view.findViewById(R.id.total_tv);
            totalText.setText("回收能量大于消耗能量");
            // All four percent labels use the DIN font loaded from assets once per holder.
            Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
            drivePercent.setTypeface(fromAsset);
            airPercent.setTypeface(fromAsset);
            airPercent.setTypeface(fromAsset);
            heatPercent.setTypeface(fromAsset);
            otherPercent.setTypeface(fromAsset);
            illustrationImage = view.findViewById(R.id.illustration_img);
            // The info icon starts invisible, so it keeps its space in the layout, and setData
            // never changes this visibility.
            illustrationImage.setVisibility(View.INVISIBLE);
            // Each tap builds a new dialog with the electric_ill layout, whose know_tv view closes
            // it.
            illustrationImage.setOnClickListener(new View.OnClickListener() {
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

        /**
         * The ring is set from recovered energy before the branch, and each branch sets it again
         * so the final value matches the text shown.
         */
        public void setData(MonthReportEntity monthReport) {
            ringView.setProgress((int) monthReport.getBase().getElectricRecycleEnergy());
            // A zero average consumption is treated as full recovery: the breakdown is hidden, the
            // "recovered energy exceeds consumed" text is shown, and the ring is forced to 100.
            if (monthReport.getBase().getElectricAvgHundred() == 0) {
                percentLayout.setVisibility(View.GONE);
                valueLayout.setVisibility(View.GONE);
                totalText.setVisibility(View.VISIBLE);
                totalView.setVisibility(View.VISIBLE);
                // Span ranges assume the text " 100%": the space (0–1) and "%" (4–5) are 20sp, and
                // the digits "100" (1–4) are 46sp.
                SpannableString spannableString = new SpannableString((" 100%"));
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 1, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                progressText.setText(spannableString);
                ringView.setProgress(100);
            } else {
                percentLayout.setVisibility(View.VISIBLE);
                valueLayout.setVisibility(View.VISIBLE);
                totalText.setVisibility(View.GONE);
                totalView.setVisibility(View.GONE);
                ringView.setProgress((int) monthReport.getBase().getElectricRecycleEnergy());
                // Zero or negative recovery shows " 0%", with the single digit at 46sp and "%" at
                // 26sp, instead of an int cast of a negative value.
                if (monthReport.getBase().getElectricRecycleEnergy() <= 0) {
                    SpannableString spannableString = new SpannableString((" 0%"));
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 26)), 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    progressText.setText(spannableString);
                } else {
                    // The text is a space, the truncated int and "%", for example 37.9 gives "
                    // 37%"; spans treat the first character as the space and the last as the
                    // percent sign, so the digits fill 1 to length − 1 at any digit count.
                    String s = ReportHelpersKt.appendIntAndString(new StringBuilder(" ")
                            , (int) monthReport.getBase().getElectricRecycleEnergy(), "%");
                    SpannableString spannableString = new SpannableString(s);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46)), 1, s.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20)), s.length() - 1, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    progressText.setText(spannableString);
                }

                Double  electricAirConditioner =
                        monthReport.getBase().getElectricAirConditioner();
                Double  electricDriveProcess =
                        monthReport.getBase().getElectricDriveProcess();
                Double  electricBatteryHeat =
                        monthReport.getBase().getElectricBatteryHeat();
                Double  electricOtherConsume =
                        monthReport.getBase().getElectricOtherConsume();

                // The total is the sum of the four categories, and each segment's weight is its
                // share of it; with air 20, drive 60, heat 10 and other 10 the total is 100 and
                // the weights are 0.2, 0.6, 0.1 and 0.1.
                Double total = ReportHelpersKt.addDoubles(electricOtherConsume,
                        electricBatteryHeat + (electricDriveProcess + electricAirConditioner));

                // Every segment has zero width and a 15 dp height, so LinearLayout divides the
                // width purely by weight.
                int show_height = DisplayUtils.dpToPx(context, 15);
                LinearLayout.LayoutParams airLayoutParams = new LinearLayout.LayoutParams
                        (0, show_height);
                LinearLayout.LayoutParams driveLayoutParams = new LinearLayout.LayoutParams(
                        0, show_height);
                LinearLayout.LayoutParams heatLayoutParams = new LinearLayout.LayoutParams(
                        0, show_height);
                LinearLayout.LayoutParams otherLayoutParams = new LinearLayout.LayoutParams(
                        0, show_height);
                airLayoutParams.weight = (float) (electricAirConditioner / total);
                // Non-empty segments get a 1 dp right margin as a gap before the next segment; the
                // "other" segment gets no margin.
                if (airLayoutParams.weight != 0) {
                    airLayoutParams.rightMargin = DisplayUtils.dpToPx(context, 1);
                }
                driveLayoutParams.weight = (float) (electricDriveProcess / total);
                if (driveLayoutParams.weight != 0) {
                    driveLayoutParams.rightMargin = DisplayUtils.dpToPx(context, 1);
                }
                heatLayoutParams.weight = (float) (electricBatteryHeat / total);
                if (heatLayoutParams.weight != 0) {
                    heatLayoutParams.rightMargin = DisplayUtils.dpToPx(context, 1);
                }
                otherLayoutParams.weight = (float) (electricOtherConsume / total);
                if (otherLayoutParams.weight != 0) {
                    otherLayoutParams.weight = (float) (electricOtherConsume / total);
                }
                airShow.setLayoutParams(airLayoutParams);
                driveShow.setLayoutParams(driveLayoutParams);
                heatShow.setLayoutParams(heatLayoutParams);

                // otherShow and its params go through ButtonStyler.setParamsAndFloor together with
                // the drive value, and the int cast of its result becomes the drive percent label.
                int driveP = (int) ButtonStyler.setParamsAndFloor(otherShow, otherLayoutParams, electricDriveProcess);
                // Labels are the raw category values rounded down, for example 59.8 gives 59, not
                // the normalized weights, so the data is expected to already be in percent.
                int airP = (int) Math.floor(electricAirConditioner);
                int heatP = (int) Math.floor(electricBatteryHeat);
                int otherP = (int) Math.floor(electricOtherConsume);
                ButtonStyler.setTextWithSuffix(driveP, "%", drivePercent);
            ButtonStyler.setTextWithSuffix(airP, "%", airPercent);
            ButtonStyler.setTextWithSuffix(heatP, "%", heatPercent);
            ButtonStyler.setTextWithSuffix(otherP, "%", otherPercent);
            }
        }
    }

    /**
     * The inflater is created from the same context that the holders use, so both must be in place
     * before the RecyclerView asks for its first holder.
     */
    public MonthReportAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Used with Collections.max to find the largest daily mileage; a string that Float.valueOf
     * cannot parse throws NumberFormatException from the comparison.
     */
    public Comparator<String> numericComparator = new Comparator<String>() {
        @Override
        public int compare(String s1, String s2) {
            // 使用 Float.valueOf 将字符串转换为数字，然后比较
            return Float.valueOf(s1).compareTo(Float.valueOf(s2));
        }
    };
}
