/*
 * Drives a single report screen as a list of sections whose kinds come from itemTypes: 1 shows a
 * ranking, 2 a grid of trip figures, 3 a two-column grid of mileage and time read from the
 * report's ADAS fields, 4 an energy ring with a split consumption bar, and any other value a blank
 * row. Callers fill itemTypes, rankList and reportEntity, then notify; onCreateViewHolder maps
 * each type to a holder and onBindViewHolder passes the shared report to that holder's addData.
 * The detail and system holders refill detailList and systemList, which their child adapters read
 * directly.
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
import com.report.sixty.view.SixtyCarMoveView;

import dialog.ElectricIllustrationDialog;
import app.ssl.DisplayUtils;
import util.TimeUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * All fields are public and mutable, so the owning screen sets the data and then calls a
 * RecyclerView notify method to redraw.
 */
public class ReportAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Order and kind of rows. Its size is the item count, and each entry should be 1 to 4; any
     * other value renders an empty row.
     */
    public List<Integer> itemTypes = new ArrayList<>();
    public ArrayList<RankEntity> rankList = new ArrayList<>();
    /**
     * The same list object is handed to every DetailReportAdapter created here.
     * DetailViewHolder.addData clears and refills it on each bind.
     */
    public ArrayList<SixtyDetailDataEntity> detailList = new ArrayList<>();
    /**
     * The same list object is handed to every SystemAdapter created here. SystemViewHolder.addData
     * clears and refills it on each bind.
     */
    public ArrayList<SixtySystemEntity> systemList = new ArrayList<>();
    /**
     * Supplies the data for every section. While it is null, onBindViewHolder binds nothing.
     */
    public SingleReportEntity reportEntity;
    /**
     * Set by the most recently constructed RankViewHolder. RankViewHolder.addData writes to this
     * field rather than to a view it holds itself.
     */
    public SixtyCarMoveView carMoveView;

    public ReportAdapter2(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These numbers must match the values placed in itemTypes and the casts in
        // onBindViewHolder. Views are inflated with no parent, so each holder sets full-width
        // RecyclerView.LayoutParams on its own root view.
        switch (viewType) {
            case 1:
                return new RankViewHolder(inflater.inflate(R.layout.item_report_rank3, null));
            case 2:
                return new DetailViewHolder(inflater.inflate(R.layout.item_report_detail_data, null));
            case 3:
                return new SystemViewHolder(inflater.inflate(R.layout.item_report_system, null));
            case 4:
                return new ElectricViewHolder(inflater.inflate(R.layout.item_report_electric, null));
            default:
                return new EmptyViewHolder(inflater.inflate(R.layout.item_report_empty, null));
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the field once so that the null check and the calls below use the same reference.
        SingleReportEntity report = reportEntity;
        if (report != null) {
            // The holder class follows from the same viewType in onCreateViewHolder, so each cast
            // matches. Types outside 1 to 4 get no binding.
            switch (itemTypes.get(position)) {
                case 1:
                    ((RankViewHolder) holder).addData();
                    break;
                case 2:
                    ((DetailViewHolder) holder).addData(report);
                    break;
                case 3:
                    ((SystemViewHolder) holder).addData(report);
                    break;
                case 4:
                    ((ElectricViewHolder) holder).addData(report);
                    break;
            }
        }
    }

    /**
     * Shows a ring with the recyclable-energy percentage and a horizontal bar split among air,
     * drive, heat and other consumption, each with its own label.
     */
    public class ElectricViewHolder extends RecyclerView.ViewHolder {

        public CompletedView ringView;
        public TextView progressText;
        public View driveShow;
        public View heatShow;
        public View otherShow;
        public View airShow;
        public TextView drivePercent;
        public TextView airPercent;
        public TextView heatPercent;
        public TextView otherPercent;

        public View totalView;
        public LinearLayout percentLayout;
        public LinearLayout valueLayout;
        public TextView totalText;

        public ElectricViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ringView = view.findViewById(R.id.ring_rate);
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

            // The font is loaded from assets once per holder for the four percentage labels.
            // progressText is given the font on each bind instead.
            Typeface mtf = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
            drivePercent.setTypeface(mtf);
            airPercent.setTypeface(mtf);
            airPercent.setTypeface(mtf);
            heatPercent.setTypeface(mtf);
            otherPercent.setTypeface(mtf);

            ImageView illustration = view.findViewById(R.id.illustration_img);
            // Each tap builds a new dialog with the illustration layout. Its know_tv view
            // dismisses the dialog.
            illustration.setOnClickListener(new View.OnClickListener() {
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
         * Chooses one of two layouts based on the average consumption per hundred km. A value of
         * zero shows a full ring reading 100% and hides the breakdown. Any other value shows the
         * ring at the recycle-energy value and sizes the four bars by their share of the total.
         */
        public void addData(SingleReportEntity report) {
            Typeface mtf = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
            progressText.setTypeface(mtf);

            // The comparison is an exact float test, so only a value of exactly zero takes this
            // branch.
            if (report.getElectricAvgHundred() == 0F) {
                percentLayout.setVisibility(View.GONE);
                valueLayout.setVisibility(View.GONE);
                totalText.setVisibility(View.VISIBLE);
                totalView.setVisibility(View.VISIBLE);
                // The span end index is exclusive. So 0..1 is the leading space at 20sp, 1..4 is
                // "100" at 46sp, and 4..5 is the percent sign at 20sp.
                SpannableString builder = new SpannableString(" 100%");
                int size = (int) DisplayUtils.spToPx(context, 20F);
                builder.setSpan(new AbsoluteSizeSpan(size), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                size = (int) DisplayUtils.spToPx(context, 46F);
                builder.setSpan(new AbsoluteSizeSpan(size), 1, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                size = (int) DisplayUtils.spToPx(context, 20F);
                builder.setSpan(new AbsoluteSizeSpan(size), 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                progressText.setText(builder);
                ringView.setProgress(100);
            } else {
                percentLayout.setVisibility(View.VISIBLE);
                valueLayout.setVisibility(View.VISIBLE);
                totalText.setVisibility(View.GONE);
                totalView.setVisibility(View.GONE);

                // 进度圆环的进度
                ringView.setProgress((int) report.getElectricRecycleEnergy());

                // 可回收能量
                if (report.getElectricRecycleEnergy() <= 0.0) {
                    SpannableString builder = new SpannableString(" 0%");
                    int size = (int) DisplayUtils.spToPx(context, 20F);
                    builder.setSpan(new AbsoluteSizeSpan(size), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    size = (int) DisplayUtils.spToPx(context, 46F);
                    builder.setSpan(new AbsoluteSizeSpan(size), 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    size = (int) DisplayUtils.spToPx(context, 20F);
                    builder.setSpan(new AbsoluteSizeSpan(size), 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    progressText.setText(builder);
                } else {
                    // For 37.8 the text is " 37%". Span 0..1 is the space, 1..3 is the digits at
                    // 46sp and 3..4 is the percent sign. Using text.length()-1 keeps the digit
                    // span correct for any number of digits.
                    String text = " " + (int) report.getElectricRecycleEnergy() + "%";
                    SpannableString builder = new SpannableString(text);
                    int size = (int) DisplayUtils.spToPx(context, 20F);
                    builder.setSpan(new AbsoluteSizeSpan(size), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    size = (int) DisplayUtils.spToPx(context, 46F);
                    builder.setSpan(new AbsoluteSizeSpan(size), 1, text.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    size = (int) DisplayUtils.spToPx(context, 20F);
                    builder.setSpan(new AbsoluteSizeSpan(size), text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    progressText.setText(builder);
                }

                // 下方的数值计算
                Double air = report.getElectricAirConditioner(); // 空调耗电
                Double drive = report.getElectricDriveProcess(); // 行驶耗电
                Double heat = report.getElectricBatteryHeat(); // 电池加热耗电
                Double other = report.getElectricOtherConsume(); // 其他耗电
                // The four values are added to form the denominator for the bar weights. They are
                // boxed Doubles, so a null getter result throws a NullPointerException when
                // unboxed here.
                double driveAndAir = drive + air.doubleValue();
                Double sum = other + (heat + driveAndAir);

                // 设置宽度
                int height = DisplayUtils.dpToPx(context, 15F);
                LinearLayout.LayoutParams airParams = new LinearLayout.LayoutParams(
                        0,
                        height
                ); // 宽为0，高为height

                LinearLayout.LayoutParams driveParams = new LinearLayout.LayoutParams(
                        0, // 宽为0
                        height
                );
                LinearLayout.LayoutParams heatParams = new LinearLayout.LayoutParams(
                        0, // 宽为0
                        height
                );
                LinearLayout.LayoutParams otherParams = new LinearLayout.LayoutParams(
                        0, // 宽为0
                        height
                );

                // Each weight is that value's share of the sum. For example, air 20, drive 60,
                // heat 10 and other 10 give 0.2, 0.6, 0.1 and 0.1. A non-empty segment gets a 1dp
                // right margin as a divider, and a zero share gets none so it leaves no gap.
                airParams.weight = (float) (air / sum);
                if (airParams.weight != 0F) {
                    airParams.rightMargin = DisplayUtils.dpToPx(context, 1F);
                }

                driveParams.weight = (float) (drive / sum);
                if (driveParams.weight != 0F) {
                    driveParams.rightMargin = DisplayUtils.dpToPx(context, 1F);
                }

                heatParams.weight = (float) (heat / sum);
                if (heatParams.weight != 0F) {
                    heatParams.rightMargin = DisplayUtils.dpToPx(context, 1F);
                }

                otherParams.weight = (float) (other / sum);
                if (otherParams.weight != 0F) {
                    otherParams.weight = (float) (other / sum);
                }

                airShow.setLayoutParams(airParams);
                driveShow.setLayoutParams(driveParams);
                heatShow.setLayoutParams(heatParams);
                otherShow.setLayoutParams(otherParams);

                // 给设置百分比数据
                double floor = Math.floor(drive);
                int percent2 = (int) floor;
                floor = Math.floor(air);
                int percent3 = (int) floor;
                floor = Math.floor(heat);
                int percent4 = (int) floor;
                floor = Math.floor(other);
                int percent5 = (int) floor;

                drivePercent.setText(percent2 + "%");
                airPercent.setText(percent3 + "%");
                heatPercent.setText(percent4 + "%");
                otherPercent.setText(percent5 + "%");
            }
        }
    }

    /**
     * Passes rankList to the ranking view. If the list is empty, the view keeps whatever it showed
     * before.
     */
    public class RankViewHolder extends RecyclerView.ViewHolder {

        public RankViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            carMoveView = view.findViewById(R.id.car_move_view);
        }

        public void addData() {
            if (rankList.size() > 0) {
                // 展示排名
                carMoveView.setData(rankList);
            }
        }
    }

    /**
     * A three-column grid of trip figures, rebuilt into the shared detailList on each bind.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView detailRv;
        public DetailReportAdapter detailAdapter;

        public DetailViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            detailRv = view.findViewById(R.id.detail_data_rv);
            TextView columnTitle = view.findViewById(R.id.column_title);
            columnTitle.setText("本次行程数据");

            // The child adapter wraps detailList itself, so addData only has to refill that list
            // and notify.
            detailRv.setLayoutManager(new GridLayoutManager(context, 3));
            detailAdapter = new DetailReportAdapter(context, detailList);
            detailRv.setAdapter(detailAdapter);
        }

        /**
         * Rows are added in display order: mileage, carbon saved, average consumption, top speed,
         * duration and average speed. The grid has six cells, or five when the consumption row is
         * left out.
         */
        public void addData(SingleReportEntity report) {
            detailList.clear();
            double carbon = report.getReduceCarbon();
            String carbonTxt;
            String unit;
            // Above 1000 g the value is shown in kg with one decimal, so 1530 becomes "1.5".
            // Otherwise the grams are truncated to a whole number, so 845.7 becomes "845".
            if (carbon > 1000) {
                DecimalFormat df = new DecimalFormat("0.0");
                carbonTxt = df.format(carbon / 1000);
                unit = "kg";
            } else {
                carbonTxt = (int) report.getReduceCarbon() + "";
                unit = "g";
            }
            detailList.add(new SixtyDetailDataEntity("" + report.getDriveMileage(), "km", "行驶里程"));

            detailList.add(new SixtyDetailDataEntity(carbonTxt, unit, "节约碳排放"));

            // Reports whose version is "V1" get no average-consumption cell. This check reads the
            // field, which onBindViewHolder passes in as the same object.
            if (!reportEntity.getDataVersion().equals("V1")) {
                // 平均电耗达到 30 时显示上限值
                if (report.getElectricAvgHundred() >= 30.0F) {
                    detailList.add(new SixtyDetailDataEntity(Constant.Companion.getMaxElecValu(), "kWh/100km", "平均电耗"));
                } else {
                    detailList.add(new SixtyDetailDataEntity("" + report.getElectricAvgHundred(), "kWh/100km", "平均电耗"));
                }
            }
            detailList.add(new SixtyDetailDataEntity("" + report.getDriveMaxSpeed(), "km/h", "最高速度"));

            String startTime = report.getDriveStartTime();
            String endTime = report.getDriveEndTime();
            report.getDriveTime();
            // TimeUtils builds the duration text from the start and end time strings. The unit is
            // a single space.
            detailList.add(new SixtyDetailDataEntity(TimeUtils.getDurationText(startTime, endTime), " ", "行驶时长"));

            String minutesStart = report.getDriveStartTime();
            String minutesEnd = report.getDriveEndTime();
            report.getDriveTime();
            int minutes = TimeUtils.getDurationMinutes(minutesStart, minutesEnd);

            // Average speed in km/h is mileage times 60 divided by minutes. For example, 30 km
            // over 45 min gives 40.0. Zero minutes gives 0.0 instead of dividing by zero.
            Double value = minutes == 0 ? 0.0 : report.getDriveMileage() * 60.0 / minutes;

            Log.i("AVE", value + "avgSpeed" + minutes + "min");
            // The value is rounded half-up to a whole number, so 40.5 becomes 41. With scale 0,
            // toString gives a plain integer that parseInt accepts.
            BigDecimal b = new BigDecimal(value);
            b = b.setScale(0, BigDecimal.ROUND_HALF_UP);

            detailList.add(new SixtyDetailDataEntity("" + Integer.parseInt(b.toString()), "km/h", "平均速度"));

            // Redraws the grid from the refilled shared list.
            detailAdapter.notifyDataSetChanged();
        }
    }

    // 列表展示 α-Pilot 参与里程及时长，图标+数值+说明
    public class SystemViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView systemRv;
        public SystemAdapter systemAdapter;

        public SystemViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            systemRv = view.findViewById(R.id.system_rv);
            // Two columns, one cell for mileage and one for time. The child adapter reads
            // systemList directly.
            systemAdapter = new SystemAdapter(context, systemList);
            systemRv.setLayoutManager(new GridLayoutManager(context, 2));
            systemRv.setAdapter(systemAdapter);
        }

        /**
         * SystemAdapter sizes the text by finding the "km", "h" and "min" markers in these
         * strings, so the formats built here must keep those suffixes.
         */
        public void addData(SingleReportEntity report) {
            systemList.clear();

            String time;
            // Values below 0.1 show "0.0 km" when exactly zero and "≤0.1 km" otherwise, as for
            // 0.04. Values of 0.1 and above print the raw double, so 12.3 gives "12.3 km".
            if (report.getAdasAccMileage() < 0.1) {
                if (report.getAdasAccMileage() == 0.0) {
                    // 里程 0
                    time = "0.0 km";
                } else {
                    // 里程小于 0.1
                    time = "≤0.1 km";
                }
            } else {
                time = report.getAdasAccMileage() + " km";
            }

            int time2 = report.getAdasAccTime();
            if (time != null) {
                systemList.add(new SixtySystemEntity(R.mipmap.in_mile_icon, time, "α-Pilot参与里程"));
            }

            // TimeUtils.formatDuration turns the integer time into the text, and SystemAdapter
            // then scans that text for "h" and "min".
            systemList.add(new SixtySystemEntity(R.mipmap.in_time_icon, TimeUtils.formatDuration(time2), "α-Pilot参与时长"));
            // Redraws the grid from the refilled shared list.
            systemAdapter.notifyDataSetChanged();
        }
    }

    // 空白页面
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Used for every viewType outside 1 to 4, and nothing is bound to it. The full-width
         * params are needed because the view was inflated without a parent.
         */
        public EmptyViewHolder(View view) {
            super(view);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
        }
    }
}
