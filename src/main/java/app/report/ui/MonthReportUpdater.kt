/*
 * Applies one month's report entity to the activity's screen: the mileage and average-consumption
 * marks, the monthly report and trip buttons, and the daily-mileage bar chart. It is a function
 * object, so the caller invokes it with the loaded entity, and every step writes straight into
 * activity.binding, activity.line and activity.milesList. The chart part first turns the mileage
 * string into one bar entry per day. It then either reuses the chart's existing data set and
 * returns early, or builds a new BarData. Both paths then highlight today's bar, set the axis top
 * and animate the view toward it.
 */
package app.report.ui

import android.graphics.Matrix
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.report.chart.AxisLabelFormatter
import app.ssl.DisplayUtils
import app.report.ui.FiftyMainClickListener as ReportClickListener
import com.jalrabex.arcfox.R
import com.github.mikephil.datacharting.data.BarData
import com.github.mikephil.datacharting.data.BarDataSet
import com.github.mikephil.datacharting.data.BarEntry
import com.report.base.Constant
import com.report.fifty.FiftyMainReportActivity
import com.report.fifty.bean.FiftyMainMonthReportEntity
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import kotlin.math.ceil
import com.github.mikephil.datacharting.components.YAxis
import com.github.mikephil.datacharting.highlight.Highlight
import com.github.mikephil.datacharting.model.GradientColor

/**
 * 月报表更新
 */
class MonthReportUpdater(private val activity: FiftyMainReportActivity) : (FiftyMainMonthReportEntity?) -> Unit {

    override fun invoke(p1: FiftyMainMonthReportEntity?) {
        activity.binding.mileageMark.setNumberAndUnit(p1?.monDriveMileage.toString(), "行驶里程(km)")
        // The consumption mark is hidden only when mileage is exactly 0f; any average at or above
        // 30 is replaced by the fixed Constant.maxElecValu text, so a value such as 45.2 never
        // appears.
        if (p1?.monDriveMileage == 0f){
            activity.binding.electricMark.visibility = View.GONE
        }else{
            activity.binding.electricMark.visibility = View.VISIBLE
            if (p1?.monElectricAvgHundred!! >= 30f) {
                activity.binding.electricMark.setNumberAndUnit(Constant.maxElecValu, "平均电耗(kWh/100km)")
            } else {
                activity.binding.electricMark.setNumberAndUnit(
                    p1?.monElectricAvgHundred.toString(), "平均电耗(kWh/100km)")
            }
        }
        //当月报告、当月行程按钮
        activity.binding.buttonLayout.removeAllViews()
        // buttonLayout is cleared first so repeated calls don't stack buttons; views are then
        // added in the order report button, spacer, trip button.
        val width2: Int
        val mHeight2 = DisplayUtils.dpToPx(activity, 40f)
        if (p1?.hasMonthReport == true) {//本月有报告的话
            // Two buttons split the width left after 35dp margins on both sides and the 25dp
            // spacer: at 1080px wide and 3px per dp, (1080 - 210 - 75) / 2 = 397px each, the
            // integer division dropping the odd pixel.
            width2=(DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 35f) * 2 - DisplayUtils.dpToPx(activity, 25f)) / 2
            val monthlyReport = Button(activity)
            monthlyReport.layoutParams = LinearLayout.LayoutParams(
                width2,
                mHeight2
            )
            monthlyReport.text = "当月报告"
            monthlyReport.isAllCaps = false
            monthlyReport.textSize = 12f
            monthlyReport.setTextColor(activity.getColor(R.color.white))
            monthlyReport.background =
                monthlyReport.resources.getDrawable(R.drawable.fifty_btn_bg_black, null)//将黑色变为背景色
            // The shared listener class gets a different code per button, 4 here and 5 for the
            // trip button.
            monthlyReport.setOnClickListener(ReportClickListener(activity, 4))
            activity.binding.buttonLayout.addView(monthlyReport)
            //两个按钮之间的间隔
            val space = View(activity)
            space.layoutParams = LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(space.context, 25f),
                DisplayUtils.dpToPx(space.context, 15f)
            )
            activity.binding.buttonLayout.addView(space)
        } else {
            width2 = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 35f) * 2//只有一个按钮时顶格
        }
        val monthlyTravelDistance = Button(activity)
        monthlyTravelDistance.layoutParams = LinearLayout.LayoutParams(
            width2,
            mHeight2
        )
        // The trip count from the entity is shown in parentheses after the label.
        monthlyTravelDistance.text = "当月行程(" + p1?.monDriveNums + ")"
        monthlyTravelDistance.isAllCaps = false
        monthlyTravelDistance.textSize = 12f
        monthlyTravelDistance.setTextColor(activity.getColor(R.color.white))
        monthlyTravelDistance.background =
            monthlyTravelDistance.resources.getDrawable(R.drawable.fifty_btn_bg_black, null)//将黑色变为背景色
        monthlyTravelDistance.setOnClickListener(ReportClickListener(activity, 5))
        activity.binding.buttonLayout.addView(monthlyTravelDistance)

        //每日行驶里程柱状图
        val milesList2: MutableList<BarEntry> = ArrayList()
        // With no mileage string no entries are built; the chart only gets g() and a redraw, and
        // none of the axis, highlight or scroll steps below run.
        if (p1?.dayDriveMileage == null) {
            activity.line.g()
            activity.line.invalidate()
        } else {
            // A one-character string is read as a single digit for day 1, followed by nine zero
            // bars, ten in total; this path leaves activity.milesList untouched.
            if (p1?.dayDriveMileage!!.length == 1) {//只有一位数字的单个里程值
                milesList2.add(BarEntry(1f, p1?.dayDriveMileage!!.toInt().toFloat()))
                for (i in 1..9) {
                    milesList2.add(BarEntry(i + 1f, 0f))
                }
            } else {
                // Longer strings are split on "|", one value per day, e.g. "3|5|0" gives bars 3,
                // 5, 0 at x = 1..3; activity.milesList keeps these strings for the axis-top step,
                // and a non-numeric value makes toFloat throw.
                activity.milesList = ArrayList<String>(p1?.dayDriveMileage!!.split("|"))
                for (i in activity.milesList.indices) {
                    milesList2.add(BarEntry(i + 1f, activity.milesList[i].toFloat()))
                }
                // Padding up to x = 10 happens only when fewer than 9 values came in: 3 values
                // gain 7 zero bars, while exactly 9 values stay at 9 bars.
                if (milesList2.size < 9) {
                    for (i in milesList2.size until 10) {
                        milesList2.add(BarEntry(i + 1f, 0f))
                    }
                }
            }
            // When the chart already has data and c() is above 0, the BarDataSet from b(0) takes
            // the new entries and this branch ends with return; otherwise a new BarData is created
            // further down.
            if (activity.line.data != null && (activity.line.data as BarData).c() > 0) {
                val set1 = (activity.line.data as BarData).b(0) as BarDataSet
                set1.o = milesList2
                set1.q0()
                (activity.line.data as BarData).a()
                activity.line.m()//刷新
                if ((activity.line.data as BarData).d() > 8) {
                    activity.line.setVisibleXRangeMaximum(9f)
                } else {
                    activity.line.r()
                }
                (activity.line.data as BarData).j = 0.2f

                //移动视图
                activity.line.xAxis.k(milesList2.size)
                //Calendar.getInstance()返回一个基于当前日期的对象，get(Calendar.DAY_OF_MONT)返回日期的“几号”
                val currentDate = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                val start: Float
                val end: Float
                // start is always today's day of month, the bar that gets highlighted; end is
                // where the view scrolls to. Before day 5 it is 1, near the end it is clamped to
                // size - 4, otherwise it trails today by 4. With 31 bars: day 3 gives 1, day 15
                // gives 11, day 30 gives 27.
                if (currentDate < 5) {
                    end = 1f
                    start = currentDate.toFloat()
                } else if (currentDate > milesList2.size - 4) {
                    end = (milesList2.size - 4).toFloat()
                    start = currentDate.toFloat()
                } else {
                    end = (currentDate - 4).toFloat()
                    start = currentDate.toFloat()
                }
                val highlight = Highlight(start, 0, 0)
                highlight.e = 0
                activity.line.highlightValue(highlight, false)

                //不在一个页面显示，滚动条效果
                val matrix = Matrix()
                // Longer months are stretched on x so bars keep a readable width: up to 10 bars no
                // zoom, up to 15 1.5x, up to 20 2x, beyond that 3x, so 31 bars get 3x.
                if (milesList2.size <= 10) { //一页10个点能全部显示的不用说
                    matrix.postScale(1f, 1f)//x轴放大 y轴放大
                } else {
                    matrix.postScale(
                        if (milesList2.size <= 15) 1.5f else if (milesList2.size <= 20) 2f else 3f,
                        1f
                    )//x轴放大 y轴放大
                }
                activity.line.l0.i(0f) //左坐标轴最小值
                activity.line.viewPortHandler.refresh(matrix, activity.line, true)
                //左坐标轴最大值
                if (p1?.dayDriveMileage!!.length == 1) {
                    activity.line.l0.h(20f)
                } else {
                    // The largest day is picked from the stored strings with activity.comparator,
                    // then parsed to a float.
                    val am=Collections.max(activity.milesList, activity.comparator).toFloat()
                    // Below 20 the axis gets the fixed labels 0, 10, 20 and a top of 20.
                    if (am < 20f) {
                        val labels: MutableList<Number> = ArrayList()
                        labels.add(0)
                        labels.add(10)
                        labels.add(20)
                        activity.line.l0.f = AxisLabelFormatter(labels, 0)
                        activity.line.l0.h(20f)
                        activity.line.l0.k(3)
                    } else {
                        // Otherwise the top rounds up to the next multiple of 20: 47.5 gives
                        // ceil(2.375) * 20 = 60, and exactly 40 stays 40.
                        val max = ceil(am / 20) * 20
                        activity.line.l0.h(max)
                        activity.line.l0.k(3)
                        activity.line.l0.q = true
                    }
                }
                activity.line.m()//刷新
                activity.line.invalidate()
                //动画移动
                activity.line.moveViewToAnimated(end - 0.1f, 0f, YAxis.AxisDependency.RIGHT, 500)
                activity.line.invalidate()
                // Returning here keeps the update path from also building a second BarData below.
                return
            }
            val set1: BarDataSet
            // New data set: one gradient from fifty_bar_start_color to fifty_bar_end_color,
            // repeated five times, and a second gradient from the same start color to
            // fifty_bar_high_end_color.
            set1 = BarDataSet(milesList2, "")
            val startColor8 = activity.resources.getColor(R.color.fifty_bar_start_color, null)
            val endColor8 = activity.resources.getColor(R.color.fifty_bar_end_color, null)
            val gradientColor = GradientColor(startColor8, endColor8).apply { b(153) }
            set1.C = ArrayList(
                listOf(
                    gradientColor,
                    gradientColor,
                    gradientColor,
                    gradientColor,
                    gradientColor)
            )
            set1.j = false
            val startColor10 = activity.resources.getColor(R.color.fifty_bar_start_color)
            val endColor10 = activity.resources.getColor(R.color.fifty_bar_high_end_color)
            set1.D = GradientColor(startColor10, endColor10)
            set1.z = 255
            // create a data object with the data sets
            val data = BarData(set1)
            data.h(0.2f, 0.2f)
            // set data
            activity.line.data = data
            activity.line.xAxis.k(milesList2.size)
            if ((activity.line.data as BarData).d() > 8) {
                activity.line.setVisibleXRangeMaximum(9f)
            } else {
                activity.line.r()
            }
            (activity.line.data as BarData).j = 0.2f
            //移动视图
            //Calendar.getInstance()返回一个基于当前日期的对象，get(Calendar.DAY_OF_MONT)返回日期的“几号”
            val currentDate = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            val start: Float
            val end: Float
            // Same end and start choice as in the update branch, traced there.
            if (currentDate < 5) {
                end = 1f
                start = currentDate.toFloat()
            } else if (currentDate > milesList2.size - 4) {
                end = (milesList2.size - 4).toFloat()
                start = currentDate.toFloat()
            } else {
                end = (currentDate - 4).toFloat()
                start = currentDate.toFloat()
            }
            val highlight = Highlight(start, 0, 0)
            highlight.e = 0
            activity.line.highlightValue(highlight, false)
            //左坐标轴最小值
            activity.line.l0.i(0f)
            //左坐标轴最大值
            if (p1?.dayDriveMileage!!.length == 1) {
                activity.line.l0.h(20f)
            } else {
                // The axis top is worked out as in the update branch: fixed labels up to 20 below
                // 20, otherwise the next multiple of 20.
                val am=Collections.max(activity.milesList, activity.comparator).toFloat()
                if (am < 20f) {
                    val labels: MutableList<Number> = ArrayList()
                    labels.add(0)
                    labels.add(10)
                    labels.add(20)
                    activity.line.l0.f = AxisLabelFormatter(labels, 0)
                    activity.line.l0.h(20f)
                    activity.line.l0.k(3)
                } else {
                    val max = ceil(am / 20) * 20
                    activity.line.l0.h(max)
                    activity.line.l0.k(3)
                    activity.line.l0.q = true
                }
            }
            activity.line.m()//刷新
            activity.line.invalidate()
            //动画移动
            activity.line.moveViewToAnimated(end - 0.1f, 0f, YAxis.AxisDependency.RIGHT, 500)
            activity.line.invalidate()
        }
    }
}
