/*
 * Fills the newer main screen's month section from an entity that may be null, in order: the
 * mileage and energy marks, then a rebuilt row of buttons, then the daily-mileage bar chart. The
 * buttons forward to MainNavClickListener with code 0 for the report and 1 for the trips. The
 * container is emptied first, so a repeat call replaces the buttons instead of adding more. With
 * no daily string the chart is reset and redrawn empty, and the method returns before any chart
 * setup.
 */
package app.report.ui3

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.report.chart.AxisLabelFormatter
import app.ssl.DisplayUtils
import com.github.mikephil.datacharting.components.YAxis
import com.github.mikephil.datacharting.data.BarData
import com.github.mikephil.datacharting.data.BarDataSet
import com.github.mikephil.datacharting.data.BarEntry
import com.github.mikephil.datacharting.highlight.Highlight
import com.github.mikephil.datacharting.model.GradientColor
import com.jalrabex.arcfox.R
import com.report.base.Constant
import com.report.sixty.NewSixtyMainReportActivity
import com.report.sixty.bean.SixtyMainMonthReportEntity
import util.ButtonStyler
import java.util.Calendar
import java.util.Collections
import kotlin.math.ceil

/**
 * Fills the main screen's month section from the month's figures: mileage and energy marks, the
 * buttons to the month report (only when there is one) and to the month's trips, and the
 * daily-mileage bar chart (as MonthReportUpdater does for the older screen).
 */
class SixtyMainReportUpdater(private val activity: NewSixtyMainReportActivity) : (SixtyMainMonthReportEntity?) -> Unit {
    override fun invoke(entity: SixtyMainMonthReportEntity?) {
        val binding = activity.binding
        // For a null entity the text becomes "null", because Kotlin's toString on a null value
        // gives that.
        binding.mileageMarkView.setNumberAndUnit(entity?.monDriveMileage.toString(), "行驶里程(km)")
        // No energy figure for V1 data or a month without mileage; 30 and above shows the cap text.
        if (entity == null || entity.dataVersion.startsWith("V1") || entity.monDriveMileage == 0f) {
            binding.electricMarkView.visibility = View.GONE
        } else {
            binding.electricMarkView.visibility = View.VISIBLE
            // For example, 29.9 shows "29.9", and 30.0 or more shows Constant.maxElecValu.
            val energy = if (entity.monElectricAvgHundred >= 30f) Constant.maxElecValu else entity.monElectricAvgHundred.toString()
            binding.electricMarkView.setNumberAndUnit(energy, "平均电耗(kWh/100km)")
        }

        // Two buttons share the width between 35dp margins with a 25dp gap; one alone takes it all.
        binding.buttonContainer.removeAllViews()
        val height = DisplayUtils.dpToPx(activity, 40f)
        // At 1080 px wide and 3 px per dp, this is 1080 − 2 × 105 = 870 px. With a report, (870 −
        // 75) / 2 gives 397 px per button.
        var width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 35f) * 2
        if (entity?.hasMonthReport == true) {
            width = (width - DisplayUtils.dpToPx(activity, 25f)) / 2
            val report = Button(activity)
            // styleButton adds the report button before the gap is added, so the container order
            // is report, gap, trips.
            ButtonStyler.setupButton(width, height, report, "当月报告", false)
            styleButton(report, MainNavClickListener(activity, 0))
            val gap = View(activity)
            // The spacer is 25 dp wide, the same gap that was taken out of the width above.
            gap.layoutParams = LinearLayout.LayoutParams(DisplayUtils.dpToPx(activity, 25f), DisplayUtils.dpToPx(activity, 15f))
            binding.buttonContainer.addView(gap)
        }
        val trips = Button(activity)
        // Without a report, width is still the full width, so the trips button spans it alone.
        trips.layoutParams = LinearLayout.LayoutParams(width, height)
        // A null monDriveNums is appended as "null".
        ButtonStyler.setupLabelButton(StringBuilder().append("当月行程(").append(entity?.monDriveNums), ')', trips, false, 12f)
        styleButton(trips, MainNavClickListener(activity, 1))

        val chart = activity.lineChart
        val daily = entity?.dayDriveMileage
        if (daily == null) {
            chart.g()
            chart.invalidate()
            return
        }
        // "|"-separated daily values at x = 1, 2, ...; a single character is one day's value. At
        // least ten bars are shown, padded with zeros.
        val miles = if (daily.length == 1) listOf(daily) else daily.split("|")
        val entries = ArrayList<BarEntry>()
        // "3|0|12" gives bars of 3, 0 and 12 at x = 1 to 3. A value that is not a number makes
        // toFloat throw.
        miles.forEachIndexed { i, value -> entries.add(BarEntry(i + 1f, value.toFloat())) }
        // Continuing that example, the loop adds seven zero bars at x = 4 to 10.
        while (entries.size < 10) {
            entries.add(BarEntry(entries.size + 1f, 0f))
        }
        val set = BarDataSet(entries, "")
        val gradient = GradientColor(activity.getColor(R.color.bar_start_color), activity.getColor(R.color.bar_end_color))
        gradient.b(0x99)
        set.C = arrayListOf(gradient)
        set.j = false
        set.D = GradientColor(activity.getColor(R.color.bar_start_color), activity.getColor(R.color.bar_high_end_color))
        set.z = 255
        val data = BarData(set)
        data.h(0.2f, 0.2f)
        data.j = 0.2f
        chart.setData(data)
        chart.xAxis.k(entries.size)
        // At most 9 bars are in view; the chart scrolls to show today near its right end.
        if (data.d() > 8) chart.setVisibleXRangeMaximum(9f) else chart.r()
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // With 31 bars: day 3 gives a start of 1, day 15 gives 11, and day 30 gives 27, so the
        // last window still ends at the final bar.
        val start = when {
            day < 5 -> 1f
            day > entries.size - 4 -> (entries.size - 4).toFloat()
            else -> day - 4f
        }
        // Bars start at x = 1, so x = today's day of month highlights today's bar.
        val highlight = Highlight(day.toFloat(), 0, 0)
        highlight.e = 0
        chart.k(highlight, false)
        val axis = chart.l0
        axis.i(0f)
        // The axis top is 20 below 20 km, else the maximum rounded up to a multiple of 20 (47 gives 60).
        val max = Collections.max(miles, activity.comparator).toFloat()
        if (max < 20) {
            // Below 20 the axis labels 0, 10 and 20 come straight from these marks.
            axis.f = AxisLabelFormatter(arrayListOf(0, 10, 20), 4)
            axis.h(20f)
        } else {
            // A maximum of exactly 40 stays at 40, and 40.5 rounds up to 60.
            axis.h(ceil(max / 20) * 20)
            axis.q = true
        }
        axis.k(3)
        chart.m()
        chart.s(start - 0.1f, 0f, YAxis.AxisDependency.RIGHT)
        chart.invalidate()
    }

    /**
     * Each call also adds its button to the container, so the order of the calls sets the order of
     * the buttons.
     */
    private fun styleButton(button: Button, listener: View.OnClickListener) {
        button.textSize = 12f
        button.setTextColor(activity.getColor(R.color.white))
        button.background = activity.getDrawable(R.drawable.btn_bg_black)
        button.setOnClickListener(listener)
        activity.binding.buttonContainer.addView(button)
    }
}
