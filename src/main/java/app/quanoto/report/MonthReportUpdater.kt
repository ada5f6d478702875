/*
 * Applies a monthly report to the main report screen: it fills the mileage and energy mark views,
 * rebuilds the row of report and trip buttons, and plots per-day mileage as bars in
 * activity.lineChart. Because it is a Function1, an instance can be passed wherever a callback
 * taking the entity is expected. Per-day values arrive as one "|"-separated string, which is
 * stored in activity.milesList and read again with activity.comparator to size the y axis. The
 * chart either updates its existing first data set or gets a new BarData. Both paths then
 * highlight today's day of the month and scroll near it.
 */
package app.quanoto.report

import android.graphics.Matrix
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jalrabex.arcfox.R
import com.github.mikephil.datacharting.components.YAxis
import com.github.mikephil.datacharting.data.BarData
import com.github.mikephil.datacharting.data.BarDataSet
import com.github.mikephil.datacharting.data.BarEntry
import com.github.mikephil.datacharting.highlight.Highlight
import com.github.mikephil.datacharting.model.GradientColor
import com.report.base.Constant
import com.report.quanoto.QuanotoMainReportActivity
import com.report.quanoto.bean.QuanotoMainMonthReportEntity
import app.report.chart.AxisLabelFormatter
import app.report.ui.ReportHelpersKt
import util.ButtonStyler
import app.ssl.DisplayUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import kotlin.math.ceil

class MonthReportUpdater(private val activity: QuanotoMainReportActivity) :
    Function1<QuanotoMainMonthReportEntity?, Unit> {
    override fun invoke(monthReportEntity: QuanotoMainMonthReportEntity?) {
        activity.binding.mileageMarkView.setValue(
            monthReportEntity?.monDriveMileage.toString(),
            "行驶里程(km)"
        )
        // A null entity does not equal 0, so it takes the else branch, where monElectricAvgHundred
        // must be non-null because of the !!.
        if (monthReportEntity?.monDriveNums == 0) {
            activity.binding.energyMarkView.setVisibility(View.GONE)
        } else {
            activity.binding.energyMarkView.setVisibility(View.VISIBLE)
            // Averages of 30 or more show Constant.maxElecValu instead of the number.
            activity.binding.energyMarkView.setValue(
                if (monthReportEntity?.monElectricAvgHundred!! >= 30f
                ) Constant.maxElecValu else monthReportEntity?.monElectricAvgHundred.toString(),
                "平均电耗(kWh/100km)"
            )
        }

        val bo = monthReportEntity?.hasMonthReport
        val driveNums = monthReportEntity?.monDriveNums

        // Old buttons are removed first, so each call leaves exactly one set in the layout.
        activity.binding.buttonLayout.removeAllViews()
        val height = DisplayUtils.dpToPx(activity, 44f)

        val btnParams: RelativeLayout.LayoutParams?
        var width = DisplayUtils.getScreenWidth(activity)
        // remark is 1 for the report button and 2 for the trip button. It tells
        // QuanotoMainClickListener which one was tapped.
        var remark = 1

        // With a report, both buttons share the row: the screen width minus 35dp on each side and
        // a 25dp gap, halved. On a 1080px screen at 3x density that is (1080 - 210 - 75) / 2 =
        // 397px each, by integer division.
        if (bo == true) {
            var width2 = width - (DisplayUtils.dpToPx(activity, 35f) * 2)
            width2 -= DisplayUtils.dpToPx(activity, 25f)
            width = width2 / 2
            val tvReport = Button(activity)
            ButtonStyler.setupButton(width, height, tvReport, "当月报告", false)
            tvReport.textSize = 16f
            tvReport.setTextColor(activity.getColor(R.color.white))
            tvReport.background =
                tvReport.resources.getDrawable(R.drawable.quanoto_btn_bg_purple, null)
            tvReport.setOnClickListener(QuanotoMainClickListener(activity, remark))
            activity.binding.buttonLayout.addView(tvReport)

            // This empty view is the 25dp gap between the two buttons.
            val view = View(activity)
            val param = LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(view.context, 25f),
                DisplayUtils.dpToPx(view.context, 15f)
            )
            view.layoutParams = param
            activity.binding.buttonLayout.addView(view)
        } else {
            // Without a report, only the trip button is shown, 79dp narrower than the screen on
            // each side, so 1080 - 474 = 606px at 3x density.
            width -= (DisplayUtils.dpToPx(activity, 79f) * 2)
        }

        val tvMonth = Button(activity)
        btnParams = RelativeLayout.LayoutParams(width, height)
        tvMonth.layoutParams = btnParams

        // The trip button always gets remark 2, even when no report button was added.
        remark++
        ButtonStyler.setupLabelButton(
            StringBuilder("当月行程(").append(driveNums),
            ')',
            tvMonth,
            false,
            16f
        )
        tvMonth.setTextColor(activity.getColor(R.color.white))
        tvMonth.background =
            tvMonth.resources.getDrawable(R.drawable.quanoto_btn_bg_purple, null)
        tvMonth.setOnClickListener(QuanotoMainClickListener(activity, remark))
        activity.binding.buttonLayout.addView(tvMonth)


        val speedData = ArrayList<BarEntry>()
        val speeds = monthReportEntity?.dayDriveMileage

        // A null daily-mileage string leaves the chart cleared below. Otherwise each entry's x is
        // its index + 1, so day 1 sits at x = 1.
        if (speeds != null) {
            // A one-character string is taken as a single value: "7" gives a bar of 7 at x = 1 and
            // zero bars at x = 2 to 10. activity.milesList is not updated on this path.
            if (speeds.length == 1) {
                speedData.add(
                    BarEntry(
                        1f,
                        speeds.toInt().toFloat()
                    )
                )
                for (i in 1..9) {
                    speedData.add(
                        BarEntry(
                            (i + 1).toFloat(),
                            0f
                        )
                    )
                }
            } else {
                activity.milesList = ArrayList<String>(speeds.split("|"))
                val names = activity.milesList

                val xmax = Collections.max(names, activity.comparator)
                val max = xmax.toFloat()
                // The largest value sets a minimum visible height: max / 10 when above 20,
                // otherwise 2.
                val ymax: Float = if (max > 20f)
                    max / 10f
                else
                    2f
                for (i in names.indices) {

                    var v = names[i].toFloat()
                    // Nonzero values below that minimum are raised to it. With a max of 50 the
                    // minimum is 5, so 1.5 is drawn as 5 while 0 stays 0.
                    if (v > 0f && v < ymax) {
                        v = ymax
                        speedData.add(
                            BarEntry(
                                (i + 1).toFloat(),
                                v
                            )
                        )
                    } else {
                        speedData.add(
                            BarEntry(
                                (i + 1).toFloat(),
                                names[i].toFloat()
                            )
                        )
                    }

                }
                // Short lists are padded with zero bars up to 10 entries, so 5 values gain bars at
                // x = 6 to 10. A list of exactly 9 is left as it is.
                if (speedData.size < 9) {
                    for (i in speedData.size until 10) {
                        speedData.add(
                            BarEntry(
                                (i + 1).toFloat(),
                                0f
                            )
                        )
                    }
                }

            }

            // When the chart already holds a data set, only its values are replaced and the chart
            // is told to recompute, which keeps the styling set when it was first built.
            if (activity.lineChart.data != null && (activity.lineChart.data as BarData).dataSetCount > 0) {

                val set1 = (activity.lineChart.data as BarData)
                    .getDataSetByIndex(0) as BarDataSet
                set1.values = speedData
                set1.notifyDataSetChanged()
                (activity.lineChart.data as BarData).notifyDataChanged()
                activity.lineChart.notifyDataSetChanged()
                // More than 8 bars limits the view to 9 x units so the chart scrolls; fewer bars
                // are fitted to the screen.
                if ((activity.lineChart.data as BarData).entryCount > 8) {
                    activity.lineChart.setVisibleXRangeMaximum(9f)
                } else {
                    activity.lineChart.fitScreen()
                }
                (activity.lineChart.data as BarData).barWidth = 0.2f
                activity.lineChart.xAxis.setLabelCount(speedData.size)
                val day = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                val currentX: Float
                val currentXFinal: Float
                // The view starts at day - 4, but not before 1 or after entries - 4, then shifts
                // 0.1 left. On day 20 with 31 entries it starts at 16; on day 29 with 30 entries
                // it stops at 26. Today's bar is highlighted at x = day.
                if (day < 5) {
                    currentXFinal = day.toFloat()
                    currentX = 1f
                } else {
                    currentX = if (day > speedData.size - 4) {
                        (speedData.size - 4).toFloat()
                    } else {
                        (day - 4).toFloat()
                    }
                    currentXFinal = day.toFloat()
                }
                val moveValue = currentX - 0.1f
                val ig = Highlight(currentXFinal, 0, 0)
                ig.dataIndex = 0
                activity.lineChart.highlightValue(ig, false)
                activity.lineChart.setHighLabel(
                    day.toString()
                )

                val scaleX = 1.0f
                val scaleY = 1.0F
                val matrix = Matrix()
                // Horizontal zoom grows with the bar count: up to 10 bars is 1x, 11 to 15 is 1.5x,
                // 16 to 20 is 2x and more than 20 is 3x, so a 31-day month is drawn at 3x.
                if (speedData.size <= 10) {
                    matrix.postScale(scaleX, scaleY)
                } else {
                    if (speedData.size <= 15) {
                        matrix.postScale(scaleX + 0.5f, scaleY)
                    } else if (speedData.size > 20) {
                        matrix.postScale(scaleX + 2f, scaleY)
                    } else {
                        matrix.postScale(scaleX + 1f, scaleY)
                    }
                }

                activity.lineChart.axisLeft.setAxisMinimum(0f)
                val vph = activity.lineChart
                    .viewPortHandler
                // refresh applies the zoom matrix to the viewport before the axis limits are set
                // and the view is moved.
                vph.refresh(matrix, activity.lineChart, true)
                // A single value keeps a fixed 0 to 20 axis, and no label formatter is set on this
                // path.
                if (speeds.length == 1) {
                    activity.lineChart.axisLeft.setAxisMaximum(20f)
                } else {
                    var ymax: Float = Collections.max(activity.milesList, activity.comparator)
                        .toFloat()
                    // Below 20 the axis is fixed at 0 to 20 with labels from addThreeInts.
                    // Otherwise the max rounds up to a multiple of 20, so 47 becomes 60.
                    if (ymax < 20f) {

                        var bulb: ArrayList<String> = ArrayList<String>()
                        ReportHelpersKt.addThreeInts(0, bulb, 10, 20)

                        // The axis labels come from the list filled by addThreeInts and are shown
                        // through AxisLabelFormatter.
                        activity.lineChart.axisLeft.valueFormatter = AxisLabelFormatter(bulb, 2)
                        activity.lineChart.axisLeft.setAxisMaximum(20f)
                    } else {
                        val interval = 20
                        ymax = ceil((ymax / interval).toDouble()).toFloat() * interval
                        activity.lineChart.axisLeft.setAxisMaximum(ymax)
                    }
                    // Both multi-value cases request three labels with the force flag set.
                    activity.lineChart.axisLeft.setLabelCount(3, true)
                }
                activity.lineChart.notifyDataSetChanged()
                // The view is moved last, after the axis limits and zoom are in place.
                activity.lineChart.moveViewTo(moveValue, 0f, YAxis.AxisDependency.RIGHT)
            } else {
                // First-time setup: a new set with a purple gradient and no value labels becomes
                // the chart's BarData.
                val set1 = BarDataSet(speedData, "")


                val color_from = this.activity.getColor(R.color.quanoto_end_purple)
                val color_to = this.activity.getColor(R.color.quanoto_theme_purple)
                val colors: GradientColor = GradientColor(color_from, color_to)
                colors.setAlpha(153)
                val gradientColorList: ArrayList<GradientColor> = ArrayList()
                gradientColorList.add(colors)
                set1.setGradientColors(gradientColorList)
                set1.setDrawValues(false)
                set1.setGradientColor(6320383, 6320383)
                set1.z = 255

                set1.x = -16776961
                set1.y = 3.0f


                val data = BarData(set1)
                val barWidth = 0.2f
                data.h(0.2f, 0.2f)
                activity.lineChart.data = data
                // The label count and visible range follow the same rules as the update path
                // above.
                activity.lineChart.xAxis.setLabelCount(
                    speedData.size
                )
                if (data.entryCount > 8) {
                    activity.lineChart.setVisibleXRangeMaximum(9f)
                } else {
                    activity.lineChart.fitScreen()
                }
                data.barWidth = barWidth
                // The start position and highlight follow the same rules as the update path, but
                // this path applies no zoom matrix.
                val day = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                val currentX: Float
                val currentXFinal: Float
                if (day < 5) {
                    currentXFinal = day.toFloat()
                    currentX = 1f
                } else {
                    currentX = if (day > speedData.size - 4) {
                        (speedData.size - 4).toFloat()
                    } else {
                        (day - 4).toFloat()
                    }
                    currentXFinal = day.toFloat()
                }
                val moveValue = currentX - 0.1f
                val ig = Highlight(currentXFinal, 0, 0)
                ig.dataIndex = 0
                activity.lineChart.highlightValue(ig, false)
                activity.lineChart.setHighLabel("${day}")


                activity.lineChart.axisLeft.setAxisMinimum(0f)
                // The axis limits repeat the update path and read the maximum from
                // activity.milesList again.
                if (speeds.length == 1) {
                    activity.lineChart.axisLeft.setAxisMaximum(20f)
                } else {
                    val names =activity.milesList
                    val ymax: Float = Collections.max(names, activity.comparator)
                        .toFloat()

                    if (ymax < 20f) {
                        val bulb: ArrayList<String> = ArrayList<String>()
                        ReportHelpersKt.addThreeInts(0, bulb, 10, 20)
                        activity.lineChart.axisLeft.valueFormatter = AxisLabelFormatter(bulb, 2)
                        activity.lineChart.axisLeft.setAxisMaximum(20f)

                    } else {
                        val interval = 20
                        val maxfinal = ceil((ymax / interval).toDouble()).toFloat() * interval
                        activity.lineChart.axisLeft.setAxisMaximum(maxfinal)
                    }

                    activity.lineChart.axisLeft.setLabelCount(3, true)
                }
                activity.lineChart.notifyDataSetChanged()
                activity.lineChart.moveViewTo(moveValue, 0f, YAxis.AxisDependency.RIGHT)

            }
        } else {
            activity.lineChart.clear()
        }
        // invalidate runs on every path, so the chart redraws with whatever was set above.
        activity.lineChart.invalidate()
    }

}
