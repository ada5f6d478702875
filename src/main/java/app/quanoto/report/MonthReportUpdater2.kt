/*
 * Renders one month's report: the mileage and average consumption values, a rebuilt row of report
 * buttons, and a bar chart of daily mileage built from a '|'-separated string. The first call
 * creates and styles the chart's data set, and later calls put the new entries into the existing
 * set. Both paths highlight today's bar, scroll the view near it and size the left axis from the
 * largest daily value. The split daily values are stored in activity.milesList, which the axis
 * step reads again.
 */
package app.quanoto.report

import android.graphics.Color
import android.graphics.Matrix
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ssl.DisplayUtils
import com.jalrabex.arcfox.R
import com.github.mikephil.datacharting.components.YAxis
import com.github.mikephil.datacharting.data.BarData
import com.github.mikephil.datacharting.data.BarDataSet
import com.github.mikephil.datacharting.data.BarEntry
import com.github.mikephil.datacharting.highlight.Highlight
import com.report.base.Constant
import com.report.quanoto.NewQuanotoMainReportActivity
import app.quanoto.report.MainReportClickListener as ReportButtonClickListener
import com.report.quanoto.bean.QuanotoMainMonthReportEntity
import app.report.chart.AxisLabelFormatter as ArrayValueFormatter
import app.report.ui.ReportHelpersKt as ListHelper
import util.ButtonStyler
import java.util.Calendar
import java.util.Collections
import kotlin.math.ceil
import com.github.mikephil.datacharting.model.GradientColor

/**
 * 月度报告信息
 */
class MonthReportUpdater2(val activity: NewQuanotoMainReportActivity) : (QuanotoMainMonthReportEntity?) -> Unit{
    public override fun invoke(it: QuanotoMainMonthReportEntity?) {
        activity.binding.monthMileageView.setValue((it?.monDriveMileage.toString()), "行驶里程(km)")
        if (it?.monDriveNums == 0) {
            activity.binding.avgConsumptionView.visibility = android.view.View.GONE
        }
        else {
            activity.binding.avgConsumptionView.visibility = android.view.View.VISIBLE
            // An average of 30 or more shows Constant.maxElecValu in place of the number. So 35.2
            // shows that constant and 12.5 shows "12.5".
            if (it?.monElectricAvgHundred!! >= 30.0f) {
                activity.binding.avgConsumptionView.setValue(Constant.maxElecValu, "平均电耗(kWh/100km)")
            }
            else {
                activity.binding.avgConsumptionView.setValue((it?.monElectricAvgHundred.toString() + ""), "平均电耗(kWh/100km)")
            }
        }
        val hasMonthReport = it?.hasMonthReport
        val driverNum = it?.monDriveNums
        // Clearing the row first stops repeated calls from stacking new buttons on top of the ones
        // from an earlier call.
        activity.binding.buttonLayout.removeAllViews()
        val h = DisplayUtils.dpToPx(activity, 44.0f)
        var screenWidth: Int
        // With no month report, a single button spans the screen less 79 dp on each side. With a
        // report, two buttons share the width less 35 dp margins and a 25 dp gap. On a 360 dp
        // screen that gives 202 dp for one button, or 132.5 dp each for two.
        if (hasMonthReport != true) {
            screenWidth = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 79.0f) * 2
        }
        else {
            screenWidth = (DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 35.0f) * 2 - DisplayUtils.dpToPx(activity, 25.0f)) / 2
            val button = Button(activity)
            ButtonStyler.setupButton(screenWidth, h,  button, "当月报告", false)
            button.textSize = 16.0f
            button.setTextColor(activity.getColor(R.color.white))
            button.setBackground(button.resources.getDrawable(R.drawable.quanoto_btn_bg_purple, null))
            // The second argument tells the buttons apart in the listener: 1 for this button, 2
            // for the trip button below.
            button.setOnClickListener(ReportButtonClickListener(activity, 1))
            activity.binding.buttonLayout.addView(button)
            // The spacer fills the 25 dp gap that the width calculation above subtracted.
            val emptyView = View(activity)
            val layoutParams = LinearLayout.LayoutParams(DisplayUtils.dpToPx(emptyView.context, 25.0f), DisplayUtils.dpToPx(emptyView.context, 15.0f))
            emptyView.layoutParams = layoutParams
            activity.binding.buttonLayout.addView(emptyView)
        }
        val button = Button(activity)
        val layoutParams = RelativeLayout.LayoutParams(screenWidth, h)
        button.layoutParams = layoutParams
        // The label text starts as the prefix followed by the trip count, for example "当月行程(5" for
        // a count of 5. The closing ')' is passed to setupLabelButton separately.
        ButtonStyler.setupLabelButton(StringBuilder().append("当月行程(").append(driverNum), ')',  button, false, 16.0f)
        button.setTextColor(activity.getColor(R.color.white))
        button.setBackground(button.resources.getDrawable(R.drawable.quanoto_btn_bg_purple, null))
        button.setOnClickListener(ReportButtonClickListener(activity, 2))
        activity.binding.buttonLayout.addView(button)
        val values = ArrayList<BarEntry>()
        val dayMileage = it?.dayDriveMileage
        if (dayMileage != null) {
            // A one-character string is read as a single day's mileage at x = 1. The do-while loop
            // then adds zero bars at x = 2 through 10, giving ten entries in all.
            if (dayMileage.length == 1) {
                val mileage = dayMileage.toInt().toFloat()
                values.add(BarEntry(1.0f, mileage))
                var i = 1
                do {values.add(BarEntry((++i).toFloat(), 0.0f))} while (i < 10)
            }
            else {
                activity.milesList = ArrayList<String>(dayMileage.split("|"))
                val max = Collections.max(activity.milesList, activity.comparator)
                var i = java.lang.Float.parseFloat(max)

                // The minimum bar height is a tenth of the largest value, or 2 when that value is
                // 20 or less. For a maximum of 150, a day of 3 is drawn at 15, a day of 0 stays 0
                // and a day of 40 stays 40.
                if (i > 20.0f) {
                    i /= 10.0f
                }
                else i = 2.0f
                // Entries are 1-based, so list index 0 sits at x = 1 and each x equals a day of
                // the month.
                for (i2 in 0 until (activity.milesList.size)) {
                    val f3 = (i2 + 1).toFloat()
                    val f4 = java.lang.Float.parseFloat((activity.milesList).get(i2))
                    if (f4 > 0.0f && java.lang.Float.parseFloat((activity.milesList).get(i2)) < i) {
                        values.add(BarEntry(f3, i))
                    }
                    else {values.add(BarEntry(f3, f4))}
                }

                // Only lists with fewer than 9 entries are padded with zero bars up to x = 10.
                // Five days gain bars at x = 6 to 10, while 9 or more entries are left as they
                // are.
                if (values.size < 9 && values.size < 10) {
                    for (i3 in values.size until 10) {
                        values.add(BarEntry((i3 + 1).toFloat(), 0.0f))
                    }
                }
            }
            val lineChart = activity.lineChart
            // Once the chart already has a data set, its entries are replaced in place and the
            // chart is told its data changed, instead of building a new BarData.
            if (lineChart.data != null && (lineChart.data as BarData).dataSetCount > 0) {
                val index = (lineChart.data as BarData).getDataSetByIndex(0) as BarDataSet
                index.o = values
                index.q0()
                (lineChart.data as BarData).notifyDataChanged()
                lineChart.notifyDataSetChanged()

                // With more than 8 entries, the visible x range is limited to 9 units and the rest
                // is reached by scrolling.
                if ((lineChart.data as BarData).entryCount > 8) {
                    lineChart.setVisibleXRangeMaximum(9.0f)
                }
                else {
                    lineChart.r()
                }
                val count = (lineChart.data as BarData?)
                count!!.barWidth = 0.2f

                lineChart.xAxis.setLabelCount(values.size)

                // 默认高亮当天，并把视图移到当天附近
                val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                // xValue is the left edge the view scrolls to. With 31 entries: day 3 gives 1, day
                // 15 gives 11 and day 30 gives 27; 0.1 is then subtracted before the move.
                val xValue = if (day < 5) {
                    1.0f
                }
                else if (day > (values.size) - 4) {
                    ((values!!.size) - 4).toFloat()
                }
                else {
                    (day - 4).toFloat()
                }

                val f6 = xValue - 0.1f
                // Because x equals the day of the month, highlighting x = day marks today's bar,
                // and setHighLabel shows the same day number.
                val highlighting = Highlight(day.toFloat(), 0, 0)
                highlighting.dataIndex = 0
                lineChart.highlightValue(highlighting, false)
                lineChart.setHighLabel(day.toString())

                //按数据条数横向缩放
                val matrix = Matrix()
                // The horizontal zoom depends on the entry count: 10 or fewer gives 1x, 11 to 15
                // gives 1.5x, 16 to 20 gives 2x and more than 20 gives 3x. A 31-day month is
                // therefore zoomed 3x.
                if (values.size <= 10) {
                    matrix.postScale(1.0f, 1.0f)
                }
                else if (values.size <= 15) {
                    matrix.postScale(1.5f, 1.0f)
                }
                else if (values.size > 20) {
                    matrix.postScale(3.0f, 1.0f)
                }
                else {
                    matrix.postScale(2.0f, 1.0f)
                }
                val f8 = 0.0f
                lineChart.axisLeft.setAxisMinimum(f8)
                val viewPortHandler = lineChart.viewPortHandler
                viewPortHandler.refresh(matrix, lineChart, true)


                //适配左侧标签数值
                if (dayMileage.length == 1) {
                    lineChart.axisLeft.setAxisMaximum(20.0f)
                }
                else {
                    val maxnum = Collections.max(activity.milesList, activity.comparator)
                    val f9 = java.lang.Float.parseFloat(maxnum)
                    if (f9 < 20.0f) {
                        val values = ArrayList<Int>()
                        ListHelper.addThreeInts(0, values, 10, 20)
                        lineChart.axisLeft.valueFormatter = ArrayValueFormatter(values, 2)
                        lineChart.axisLeft.setAxisMaximum(20.0f)
                    }
                    else {
                        val f10 = ceil((f9 / 20.0f).toDouble()).toFloat() * 20.0f
                        lineChart.axisLeft.setAxisMaximum(f10)
                    }
                    lineChart.axisLeft.setLabelCount(3, true)
                }

                lineChart.notifyDataSetChanged()
                lineChart.moveViewToAnimated(f6, 0.0f, YAxis.AxisDependency.RIGHT, 500)
            }
            else {
                // This path runs on the first call. It builds the data set from values with an
                // empty label and a gradient made from two theme colours, and unlike the update
                // path it applies no zoom matrix.
                val barDataSet = BarDataSet(values, "")
                val gradientColor = GradientColor(activity.getColor(R.color.quanoto_end_purple), activity.getColor(R.color.quanoto_theme_purple))
                gradientColor.b(153)
                val list = ArrayList<GradientColor>()
                list.add(gradientColor)
                barDataSet.C = list
                barDataSet.j = false
                barDataSet.D = GradientColor(6320383, 6320383)
                barDataSet.z = 255
                barDataSet.x = Color.BLUE
                barDataSet.y = 3.0f


                val barData = BarData(barDataSet)
                barData.h(0.2f, 0.2f)
                lineChart.setData(barData)

                lineChart.xAxis.setLabelCount(values.size)


                if ((lineChart.data as BarData).entryCount > 8) {
                    lineChart.setVisibleXRangeMaximum(9.0f)
                }
                else {
                    lineChart.r()
                }
                val count = (lineChart.data as BarData?)
                count!!.barWidth = 0.2f

                // 默认高亮当天，并把视图移到当天附近
                val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                val xValue = if (day < 5) {
                    1.0f
                }
                else if (day > (values.size) - 4) {
                    ((values!!.size) - 4).toFloat()
                }
                else {
                    (day - 4).toFloat()
                }

                val f6 = xValue - 0.1f
                val highlighting = Highlight(day.toFloat(), 0, 0)
                highlighting.dataIndex = 0
                lineChart.highlightValue(highlighting, false)
                lineChart.setHighLabel(day.toString())

                val f8 = 0.0f
                lineChart.axisLeft.setAxisMinimum(f8)


                //适配左侧标签数值
                if (dayMileage.length == 1) {
                    lineChart.axisLeft.setAxisMaximum(20.0f)
                }

                else {
                    val maxnum = Collections.max(activity.milesList, activity.comparator)
                    val f9 = java.lang.Float.parseFloat(maxnum)
                    if (f9 < 20.0f) {
                        val values = ArrayList<Int>()
                        ListHelper.addThreeInts(0, values, 10, 20)
                        lineChart.axisLeft.valueFormatter = ArrayValueFormatter(values, 2)

                        lineChart.axisLeft.setAxisMaximum(20.0f)
                    }
                    else {
                        val f10 = ceil((f9 / 20.0f).toDouble()).toFloat() * 20.0f
                        lineChart.axisLeft.setAxisMaximum(f10)
                    }
                    lineChart.axisLeft.setLabelCount(3, true)
                }

                lineChart.notifyDataSetChanged()
                lineChart.moveViewToAnimated(f6, 0.0f, YAxis.AxisDependency.RIGHT, 500)
            }
        }
        else {
            // A null daily mileage string clears the chart instead of drawing bars.
            activity.lineChart.clear()
        }

        // The chart is redrawn on every path, including after it has been cleared.
        activity.lineChart.invalidate()
    }
}
