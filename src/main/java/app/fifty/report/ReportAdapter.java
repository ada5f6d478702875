/*
 * Renders a trip report as a vertical list of cards: trip figures, driver-assist usage, and an
 * energy breakdown ring. The itemTypes list decides how many rows exist and which card each row
 * shows. Every card reads from the single report field, which must be set before binding. The trip
 * and assist cards refill adapter-owned lists that their nested grid adapters display. Callers
 * fill itemTypes and report and then notify the adapter, since no shown method fills them.
 */
package app.fifty.report;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.report.base.Constant;
import com.report.fifty.bean.FiftyDetailDataEntity;
import com.report.fifty.bean.FiftyRankEntity;
import com.report.fifty.bean.FiftySingleReportEntity;
import com.report.fifty.bean.FiftySystemEntity;
import com.report.sixty.view.CompletedView;

import dialog.ElectricIllustrationDialog;
import app.report.ui.ReportHelpersKt;
import app.ssl.DisplayUtils;
import util.ButtonStyler;
import util.TimeUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes stored in itemTypes; any other value in that list falls to the empty card in
     * onCreateViewHolder.
     */
    private final int DETAIL = 2;
    private final int SYSTEM = 3;
    private final int ELECTRIC = 4;
    /**
     * One entry per row, in display order; both getItemCount and getItemViewType read it, so
     * editing it needs a matching notify call.
     */
    public List<Integer> itemTypes = new ArrayList<>();
    /**
     * Source for every card. While it is null, onBindViewHolder leaves rows unbound, so they keep
     * whatever the inflated layout or a recycled holder showed.
     */
    public FiftySingleReportEntity report;
    // 排名
    public ArrayList<FiftyRankEntity> rankItems = new ArrayList<>();
    // 报告数据
    public ArrayList<FiftyDetailDataEntity> detailItems = new ArrayList<>();
    // 报告系统
    public ArrayList<FiftySystemEntity> systemItems = new ArrayList<>();
    /**
     * Kept for the view holders, which load fonts and resources and open the dialog through it.
     */
    public Context context;
    public LayoutInflater inflater;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped rather than failing when no report has arrived yet; rebinding after
        // setting report fills the cards.
        if (null == report) return;

        // The cast in each case relies on onCreateViewHolder having built the matching holder type
        // for the same code. An empty-type row matches no case and gets no binding.
        switch (itemTypes.get(position)) {
            case DETAIL:
                DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                detailViewHolder.setDetailData(report);
                break;
            case SYSTEM:
                SystemViewHolder systemViewHolder = (SystemViewHolder) holder;
                systemViewHolder.setSystemData(report);
                break;
            case ELECTRIC:
                ElectricViewHolder electricViewHolder = (ElectricViewHolder) holder;
                electricViewHolder.setData(report);
                break;
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layouts are inflated with a null parent, so root layout params from the XML are not
        // applied. The holders then set sizes in code, for example EmptyViewHolder uses full width
        // and wrap-content height.
        switch (viewType) {
            case DETAIL:
                return new DetailViewHolder(inflater.inflate(R.layout.fifty_item_report_detail_data, null));
            case SYSTEM:
                return new SystemViewHolder(inflater.inflate(R.layout.fifty_item_report_system, null));
            case ELECTRIC:
                return new ElectricViewHolder(inflater.inflate(R.layout.fifty_item_report_electric, null));
            default:
                return new EmptyViewHolder(inflater.inflate(R.layout.fifty_item_report_empty, null));
        }

    }

    public ReportAdapter(Context context) {
        this.context = context;
        // Built once here and reused for every row inflation.
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        // The row count follows itemTypes only, even while report is still null.
        return itemTypes.size();
    }


    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    /**
     * 本次行报告数据
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView detailRv;
        public FiftyDetailAdapter detailAdapter;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // The -1 and -2 arguments match Android's MATCH_PARENT and WRAP_CONTENT constants,
            // applied to the grid before it is returned.
            detailRv = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.detail_data_rv);
            TextView title = itemView.findViewById(R.id.column_title);
            title.setText("本次行程数据");
            // Three columns, so the six figures added in setDetailData lay out as two rows of
            // three.
            detailRv.setLayoutManager(new GridLayoutManager(context, 3));
            // The nested adapter gets the outer detailItems list itself, which setDetailData
            // clears and refills in place. Every detail holder shares that one list.
            detailAdapter = new FiftyDetailAdapter(context, detailItems);
            detailRv.setAdapter(detailAdapter);


        }

        public void setDetailData(FiftySingleReportEntity item) {
            String carbonNum;
            String carbonUnit;
            // Amounts above 1000 grams switch to kilograms with one decimal. For example, 2500
            // becomes "2.5" kg, while exactly 1000 stays as "1000" g because the test is strict.
            if (item.getReduceCarbon() > 1000) {
                carbonNum = new DecimalFormat("0.0").format(item.getReduceCarbon() / 1000f);
                carbonUnit = "kg";
            } else {
                carbonNum = item.getReduceCarbon() + "";
                carbonUnit = "g";
            }
            detailItems.clear();
            detailItems.add(new FiftyDetailDataEntity(item.getDriveMileage() + "", "km", "行驶里程"));
            detailItems.add(new FiftyDetailDataEntity(carbonNum, carbonUnit, "节约碳排放"));
            // Averages of 30 or more are not shown. The Constant value takes their place, so any
            // reading from 30 upward displays the same figure.
            if (item.getElectricAvgHundred() >= 30) {
                detailItems.add(new FiftyDetailDataEntity(Constant.Companion.getMaxElecValu(), "kWh/100km", "平均电耗"));
            } else {
                detailItems.add(new FiftyDetailDataEntity(item.getElectricAvgHundred() + "", "kWh/100km", "平均电耗"));
            }
            detailItems.add(new FiftyDetailDataEntity(item.getDriveMaxSpeed() + "", "km/h", "最高速度"));
            detailItems.add(new FiftyDetailDataEntity(TimeUtils.getDurationText(item.getDriveStartTime(), item.getDriveEndTime()),
                    " ", "行驶时长"));
            // Whole minutes between start and end are used to derive average speed, separately
            // from the text duration shown above.
            int minute = TimeUtils.getDurationMinutes
                    (item.getDriveStartTime(), item.getDriveEndTime());
            // A zero-minute trip gives 0 instead of dividing by zero. Otherwise the speed is km
            // per hour: 25 km over 40 minutes gives 25*60/40 = 37.5.
            Double avg = minute == 0 ? 0.0 : item.getDriveMileage() * 60.0 / minute;
            Log.i("AVE", avg + "avgSpeed" + minute + "min");
            // Rounds half up to a whole number, so 37.5 becomes 38. With scale 0, toString has no
            // decimal point, so parseInt can read it.
            BigDecimal avgSpeed = new BigDecimal(avg).setScale(0, BigDecimal.ROUND_HALF_UP);
            detailItems.add(new FiftyDetailDataEntity(Integer.parseInt(avgSpeed.toString()) + "", "km/h", "平均速度"));
            // The list was changed in place, so the nested grid must be told to redraw all cells.
            detailAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 系统
     */
    public class SystemViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView systemRv;
        public SystemDataAdapter systemAdapter;

        public SystemViewHolder(View itemView) {
            super(itemView);
            systemRv = (RecyclerView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.system_rv);
            // As with the detail card, this adapter shares the outer systemItems list that
            // setSystemData refills.
            systemAdapter = new SystemDataAdapter(context, systemItems);
            // Two columns, one for assisted mileage and one for assisted time.
            systemRv.setLayoutManager(new GridLayoutManager(context, 2));
            systemRv.setAdapter(systemAdapter);


        }

        public void setSystemData(FiftySingleReportEntity item) {
            systemItems.clear();
            String mile = "";
            // Tiny distances are not printed raw. Exactly 0 reads "0.0 km", and any other value
            // under 0.1, such as 0.05, reads "≤0.1 km". A value of 0.1 or more is printed as it
            // is, for example "3.2 km".
            if (item.getAdasAccMileage() < 0.1) {
                if (item.getAdasAccMileage() == 0) {
                    mile = "0.0" + " km";
                } else {
                    mile = "≤" + "0.1 km";
                }

            } else {
                mile = item.getAdasAccMileage() + " km";
            }
            // The raw assist time goes through TimeUtils for display; the mileage branch above has
            // no effect on it.
            String time =TimeUtils.formatDuration(item.getAdasAccTime());
            if (null != mile) {
                systemItems.add(new FiftySystemEntity(R.mipmap.fifty_in_mile_icon, mile, "α-Pilot参与里程"));
            }
            systemItems.add(new FiftySystemEntity(R.mipmap.fifty_in_time_icon, time, "α-Pilot参与时长"));
            // Two entries are rebuilt from scratch on every bind, so rebinding never duplicates
            // cards.
            systemAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 电池
     */
    public class ElectricViewHolder extends RecyclerView.ViewHolder {

        public CompletedView ringView;
        public TextView progressText;
        public TextView totalText;
        public View driveShow;
        public View airShow;
        public View heatShow;
        public View otherShow;
        public View totalView;

        public TextView drivePercent;
        public TextView airPercent;
        public TextView heatPercent;
        public TextView otherPercent;

        public LinearLayout percentLayout;
        public LinearLayout valueLayout;

        public ImageView illustrationImg;

        public ElectricViewHolder(View itemView) {
            super(itemView);
            ringView = (CompletedView) ReportHelpersKt.setSizeAndFindView(-1, -2, itemView, R.id.ring_rate);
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

            // One bold face loaded from the app assets is applied to the four category
            // percentages.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
            drivePercent.setTypeface(tf);
            airPercent.setTypeface(tf);
            airPercent.setTypeface(tf);
            heatPercent.setTypeface(tf);
            otherPercent.setTypeface(tf);

            illustrationImg = (ImageView) itemView.findViewById(R.id.illustration_img);
            // The info icon starts invisible; it still keeps its space in the layout.
            illustrationImg.setVisibility(View.INVISIBLE);
            illustrationImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh dialog is built on each tap. Its content must be set before
                    // findViewById can locate the confirm text, whose tap dismisses it.
                    ElectricIllustrationDialog illustrationDialog = new ElectricIllustrationDialog(context);
                    illustrationDialog.setContentView(R.layout.fifty_electric_ill);
                    illustrationDialog.findViewById(R.id.know_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            illustrationDialog.dismiss();
                        }
                    });
                    illustrationDialog.show();
                }
            });

        }

        public void setData(FiftySingleReportEntity item) {
            // The centre ring text gets the same asset font, loaded again on every bind.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
            progressText.setTypeface(typeface);

            // Zero average consumption takes the fallback view. The category bars and values are
            // hidden, the total views are shown, and the ring is drawn full at 100.
            if (item.getElectricAvgHundred() == 0f) {
                percentLayout.setVisibility(View.GONE);
                valueLayout.setVisibility(View.GONE);
                totalText.setVisibility(View.VISIBLE);
                totalView.setVisibility(View.VISIBLE);
                // In " 100%", index 0 (the space) and index 4 (the percent sign) stay small at
                // 20sp, while indices 1 to 4 ("100") are enlarged to 46sp.
                SpannableString spannableString = new SpannableString(" 100%");
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20f)),
                        0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46f)),
                        1, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20f)),
                        4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                progressText.setText(spannableString);
                ringView.setProgress(100);
            } else {
                // The recovered energy value is cut to an int for the ring, so 37.8 draws as 37.
                ringView.setProgress((int) item.getElectricRecycleEnergy());//"回收百分比"
                percentLayout.setVisibility(View.VISIBLE);
                valueLayout.setVisibility(View.VISIBLE);
                totalText.setVisibility(View.GONE);
                totalView.setVisibility(View.GONE);

                // Zero or negative recovery shows " 0%", using the same pattern of small space,
                // large digit and small sign.
                if (item.getElectricRecycleEnergy() <= 0) {
                    SpannableString spannableString = new SpannableString(" 0%");
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20f)), 0, 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 46f)), 1, 2,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20f)), 2, 3,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    progressText.setText(spannableString);
                } else {
                    // This builds a space, the truncated percentage and "%". For 37.8 it gives "
                    // 37%", length 4, so the spans below cover 0–1 small, 1–3 large and 3–4 small.
                    // The layout works for any number of digits.
                    String center =
                            ReportHelpersKt.appendIntAndString(ReportHelpersKt.newStringBuilder(" "),
                                    (int) item.getElectricRecycleEnergy(), "%");
                    SpannableString spannableString = new SpannableString(center);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20f)), 0, 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(
                            new AbsoluteSizeSpan((int)
                                    DisplayUtils.spToPx(context, 46f)), 1, center.length() - 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 20f)),
                            center.length() - 1, center.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    progressText.setText(spannableString);

                }
                // 空调（电池）+ 驱动（电池）+ 热管理（电池）+电池（其他因素）
                Double air =
                        item.getElectricAirConditioner();
                Double drive = item.getElectricDriveProcess();
                Double heat = item.getElectricBatteryHeat();
                Double other =
                        item.getElectricOtherConsume();
                // Sum of all four consumption parts, used as the shared divisor for the bar
                // weights.
                Double total = ReportHelpersKt.addDoubles(other, drive + air + heat);
                // Each bar segment is 15dp tall with zero base width, so its layout weight alone
                // decides its share of the row.
                int value = DisplayUtils.dpToPx(context, 15f);
                LinearLayout.LayoutParams airParams = new LinearLayout.LayoutParams(0, value);
                LinearLayout.LayoutParams driveParams = new LinearLayout.LayoutParams(0, value);
                LinearLayout.LayoutParams heatParams = new LinearLayout.LayoutParams(0, value);
                LinearLayout.LayoutParams otherParams = new LinearLayout.LayoutParams(0, value);

                // Each weight is that part's share of the total. For example, air 20, drive 60,
                // heat 10 and other 10 give 0.2, 0.6, 0.1 and 0.1.
                airParams.weight = (float) (air / total);
                // Only segments that are actually drawn get a 1dp right margin to separate them
                // from the next one. Zero-share segments get no gap.
                if (airParams.weight != 0f)
                    airParams.rightMargin = DisplayUtils.dpToPx(context, 1f);
                driveParams.weight = (float) (drive / total);
                if (driveParams.weight != 0f)
                    driveParams.rightMargin = DisplayUtils.dpToPx(context, 1f);

                heatParams.weight = (float) (heat / total);
                if (heatParams.weight != 0f)
                    heatParams.rightMargin = DisplayUtils.dpToPx(context, 1f);

                otherParams.weight = (float) (other / total);
                if (otherParams.weight != 0f)
                    otherParams.weight = (float) (other / total);
                airShow.setLayoutParams(airParams);
                driveShow.setLayoutParams(driveParams);
                heatShow.setLayoutParams(heatParams);

                // The int result of this helper, which also receives the other segment's params,
                // is shown as the drive percentage.
                int percent1 = (int) ButtonStyler.setParamsAndFloor(otherShow, otherParams, drive);
                // Air, heat and other labels are the raw values rounded down, so 20.7 shows as
                // "20%".
                int percent2 = (int) Math.floor(air);
                int percent3 = (int) Math.floor(heat);
                int percent4 = (int) Math.floor(other);

                ButtonStyler.setTextWithSuffix(percent1, "%", drivePercent);
                ButtonStyler.setTextWithSuffix(percent2, "%", airPercent);
                ButtonStyler.setTextWithSuffix(percent3, "%", heatPercent);
                ButtonStyler.setTextWithSuffix(percent4, "%", otherPercent);
            }
        }

    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            // Full width and wrapped height, because the layout was inflated without a parent and
            // would otherwise get no params from the list.
            ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
            itemView.setLayoutParams(params);

        }
    }


}
