/*
 * Fills the report activity's month view from one nullable month-report entity: the mileage and
 * average-consumption figures, a row of one or two navigation buttons, and a bar chart of daily
 * mileage. The class is itself a function type, so an instance can be passed wherever a
 * (FiftyMainMonthReportEntity?) -> Unit callback is expected, and each call rebuilds the view from
 * the entity it receives. Daily mileage arrives as one string. It is parsed into BarEntry points
 * and stored in activity.milesList for the axis maximum. The points then go either into the
 * chart's existing first data set or into a newly built BarDataSet.
 */
package app.report.ui

import android.graphics.Matrix
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.report.chart.AxisLabelFormatter
import app.ssl.DisplayUtils
import app.report.ui.MonthNavClickListener as ReportClickListener
import util.ButtonStyler
import com.jalrabex.arcfox.R
import com.github.mikephil.datacharting.data.BarDataSet
import com.report.base.Constant
import com.report.fifty.NewFiftyMainReportActivity
import com.report.fifty.bean.FiftyMainMonthReportEntity
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import com.github.mikephil.datacharting.components.YAxis
import com.github.mikephil.datacharting.data.BarData
import com.github.mikephil.datacharting.data.BarEntry
import com.github.mikephil.datacharting.highlight.Highlight
import com.github.mikephil.datacharting.model.GradientColor

/**
 * Holds only the activity; every piece of state read or written here, such as mBinding2, line,
 * milesList and comparator, lives on that activity.
 */
class MonthReportLambda(
    private val activity: NewFiftyMainReportActivity
) : (FiftyMainMonthReportEntity?) -> Unit {
    override fun invoke(it: FiftyMainMonthReportEntity?) {

        activity.mBinding2.mvMileage.setNumberAndUnit(it?.monDriveMileage.toString(), "行驶里程(km)")
        // Only an exact 0f mileage hides the consumption view; a null entity compares as not equal
        // to 0f, so it falls into the else branch.
        if (it?.monDriveMileage == 0f) {
            activity.mBinding2.mvElectric.visibility = View.GONE
        } else {
            activity.mBinding2.mvElectric.visibility = View.VISIBLE
            // Readings of 30 or more show Constant.maxElecValu instead of the number, so 31.5
            // displays that constant while 12.4 displays "12.4".
            if (it?.monElectricAvgHundred!! >= 30f) {
                activity.mBinding2.mvElectric.setNumberAndUnit(Constant.maxElecValu, "平均电耗(kWh/100km)")
            } else {
                activity.mBinding2.mvElectric.setNumberAndUnit(it.monElectricAvgHundred.toString(), "平均电耗(kWh/100km)")
            }
        }

        val hasMonReport = it?.hasMonthReport
        val driveNums = it?.monDriveNums

        // Clearing first keeps repeated calls from stacking buttons in llButtons.
        activity.mBinding2.llButtons.removeAllViews()

        val btnHeight = DisplayUtils.dpToPx(activity, 40f)
        val outMargin = DisplayUtils.dpToPx(activity, 35f)
        val btn1Width: Int

        // With a month report, two buttons share the row. The width is the screen width minus both
        // 35dp margins and the 25dp spacer, halved: at 1080px and density 3 that is (1080 - 210 -
        // 75) / 2 = 397px. The spacer View added below sits between the two buttons.
        if (hasMonReport == true) {
            btn1Width = (DisplayUtils.getScreenWidth(activity) - outMargin * 2 - DisplayUtils.dpToPx(
                activity,
                25f
            )) / 2

            val rpBtn = Button(activity).apply {
                ButtonStyler.setupButton(
                    btn1Width,
                    btnHeight,
                    this,
                    "当月报告",
                    false
                )
                textSize = 12f
                setTextColor(activity.getColor(R.color.white))
                background =
                    resources.getDrawable(R.drawable.fifty_btn_bg_black, null)

                // The second argument picks the target: 1 here for the report button, 2 for the
                // trip button below.
                setOnClickListener(ReportClickListener(activity, 1))
            }
            activity.mBinding2.llButtons.addView(rpBtn)

            val view = View(activity)
            view.layoutParams = LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(
                    view.context,
                    25f
                ),
                DisplayUtils.dpToPx(view.context, 15f)
            )
            activity.mBinding2.llButtons.addView(view)
        } else {
            // Without a report, the trip button is alone and takes the whole width between the
            // margins, e.g. 1080 - 210 = 870px.
            btn1Width = (DisplayUtils.getScreenWidth(activity) - outMargin * 2)
        }

        val btnDrive = Button(activity).apply {
            layoutParams = LinearLayout.LayoutParams(btn1Width, btnHeight)
            // The label is built from the fixed prefix and driveNums, with ')' passed to
            // setupLabelButton as a separate argument.
            ButtonStyler.setupLabelButton(
                StringBuilder().append("当月行程(").append(driveNums),
                ')',
                this,
                false,
                12f
            )
            setTextColor(activity.getColor(R.color.white))
            background = resources.getDrawable(R.drawable.fifty_btn_bg_black, null)

            setOnClickListener(ReportClickListener(activity, 2))
        }
        activity.mBinding2.llButtons.addView(btnDrive)

        // X positions start at 1, the same scale as the day-of-month value used for the highlight
        // further down.
        val entries = ArrayList<BarEntry>()
        if (it?.dayDriveMileage != null) {
            // A one-character string is read as a single value. For example, "7" gives (1, 7)
            // followed by zero bars at x = 2 through 10, ten entries in all.
            if (it.dayDriveMileage!!.length == 1) {
                val valNum = it.dayDriveMileage!!.toInt()
                entries.add(BarEntry(1f, valNum.toFloat()))
                var index = 1
                do {
                    index += 1
                    entries.add(BarEntry(index.toFloat(), 0f))
                } while (index < 10)
            } else {
                // Only this branch refreshes activity.milesList, and the axis code below reads
                // that list only when the string is longer than one character. toFloat throws
                // NumberFormatException on any piece that is not a number, including the single
                // empty piece an empty string splits into.
                activity.milesList = ArrayList<String>(it.dayDriveMileage!!.split("|"))
                var i = 0
                val j: Int = activity.milesList.size - 1
                if (i <= j) {
                    do {
                        entries.add(BarEntry((i + 1).toFloat(), activity.milesList[i].toFloat()))
                        i += 1
                    } while (i <= j)
                }
                // Short lists are padded with zero bars up to x = 10, so "3|5|0" gives three
                // entries and then x = 4 through 10. A list of exactly 9 stays at 9 because the
                // check is < 9.
                if (entries.size < 9) {
                    var i = entries.size
                    if (i < 10) {
                        do {
                            i += 1
                            entries.add(BarEntry(i.toFloat(), 0f))
                        } while (i < 10)
                    }
                }
            }
            // When the chart already holds data that passes the c() check, its first set is reused
            // with the new entries; otherwise the else branch creates a new BarDataSet.
            if (activity.line.data != null &&
                activity.line.data.c() > 0
            ) {
                val set1 = activity.line.data.b(0) as BarDataSet
                set1.o = entries
                set1.q0()

                activity.line.data.a()
                activity.line.m()
                if (activity.line.data.d() > 8) {
                    activity.line.setVisibleXRangeMaximum(9f) //当前可见的概要区域
                } else {
                    activity.line.r()
                }
                (activity.line.data as BarData).j = 0.2f

                activity.line.xAxis.k(entries.size)

                val curDate = Calendar.getInstance().get(Calendar.DATE)
                var xValue = curDate.toFloat()//选中Index
                val gravity = 0
                val xIndex = 0
                val dataX: Float

                // The highlighted x is today's day of month. dataX, passed to t() at the end, is
                // 4.1 below that day, but never lower than 0.9 and never higher than entries.size
                // - 4.1. With 31 entries, day 3 gives 0.9, day 20 gives 15.9 and day 29 gives
                // 26.9.
                if (curDate < 5) {
                    xValue = curDate.toFloat()
                    dataX = 1f - 0.1f
                } else if (curDate > (entries.size - 4)) {
                    xValue = curDate.toFloat()
                    dataX = (entries.size - 4).toFloat() - 0.1f
                } else {
                    xValue = curDate.toFloat()
                    dataX = (curDate - 4).toFloat() - 0.1f
                }

                val highlight = Highlight(
                    xValue,
                    0,
                    xIndex
                )
                highlight.e = gravity
                activity.line.k(highlight, false)

                val matrix = Matrix()
                // The horizontal scale grows with the bar count: up to 10 bars gives 1, 11–15
                // gives 1.5, 16–20 gives 2 and more gives 3, so 31 days scale by 3 while y stays
                // at 1. Only this reuse branch applies the matrix.
                val scaleZore = if (entries.size <= 10) {
                    1f
                } else {
                    if (entries.size <= 15) {
                        1.5f
                    } else {
                        if (entries.size <= 20) {
                            2f
                        } else {
                            3f
                        }
                    }
                }
                matrix.postScale(scaleZore, 1f)
                activity.line.l0.i(0f)
                activity.line.viewPortHandler.n(matrix, activity.line, true)
                // The single-value case fixes the top at 20 without reading milesList.
                if (it.dayDriveMileage!!.length == 1) {
                    activity.line.l0.h(20f)
                } else {
                    // The maximum is chosen by activity.comparator over the string values and only
                    // then converted with toFloat. The list comes from split, so it always has an
                    // element for Collections.max.
                    val max = Collections.max(activity.milesList, activity.comparator)//重新确认坐标
                    if (max.toFloat() < 20) {
                        // Below 20, the top is fixed at 20 and the labels come from an
                        // AxisLabelFormatter over the list passed to addThreeInts along with 0, 10
                        // and 20.
                        val maxtem = ArrayList<Int>()
                        ReportHelpersKt.addThreeInts(0, maxtem, 10, 20)

                        activity.line.l0.f =
                            AxisLabelFormatter(maxtem, 0)

                        activity.line.l0.h(20f)
                        activity.line.l0.k(3)
                    } else {
                        // Otherwise the top is the maximum rounded up to a multiple of 20: 47
                        // gives 47 / 20 = 2.35, ceil 3, so 60, while exactly 40 stays 40.
                        val maxY = max.toFloat() / 20f
                        val maxYLen = Math.ceil(maxY.toDouble()).toFloat() * 20f

                        activity.line.l0.h(maxYLen)

                        activity.line.l0.k(3)
                        activity.line.l0.q = true
                    }
                }
                activity.line.m()
                activity.line.invalidate()

                activity.line.t(
                    dataX,
                    0f,
                    YAxis.AxisDependency.RIGHT,
                    500L
                )
            } else {
                // On the first fill, the set gets a gradient from the start and end colours, plus
                // a second gradient built with the high end colour and assigned to D.
                val set1 = BarDataSet(entries, "")
                //设置渐变色
                val colorTop = activity.resources.getColor(R.color.fifty_bar_start_color, null)
                val colorBottom = activity.resources.getColor(R.color.fifty_bar_end_color, null)
                val gradientColor = GradientColor(colorTop, colorBottom).apply {
                    b(153)
                }

                // The same GradientColor instance is added five times, so all five slots share one
                // object, and changing it changes all of them.
                val highgradientColor =
                    ArrayList<GradientColor>()
                highgradientColor.add(gradientColor)
                highgradientColor.add(gradientColor)
                highgradientColor.add(gradientColor)
                highgradientColor.add(gradientColor)
                highgradientColor.add(gradientColor)
                set1.C = highgradientColor
                with(set1) {
                    j = false
                    val top = activity.resources.getColor(R.color.fifty_bar_start_color)
                    val bottom =
                        activity.resources.getColor(R.color.fifty_bar_high_end_color)
                    D = GradientColor(top, bottom)
                    z = 255
                }

                val data = BarData(set1)
                data.h(0.2f, 0.2f)

                activity.line.data = data
                activity.line.xAxis.k(entries.size)

                if (data.d() > 8) {
                    activity.line.setVisibleXRangeMaximum(9f) //当前可见的概要区域
                } else {
                    activity.line.r()
                }

                data.j = 0.2f

                val curDate = Calendar.getInstance().get(Calendar.DATE)
                var xValue = 0f//选中Index
                val gravity = 0
                val xIndex = 0
                val dataX: Float

                // This uses the same day-based highlight and dataX as the reuse branch. With 10
                // padded entries, day 12 is past 10 - 4 and gives dataX 5.9, while the highlight x
                // stays at 12.
                if (curDate < 5) {
                    xValue = curDate.toFloat()
                    dataX = 1f - 0.1f
                } else if (curDate > (entries.size - 4)) {
                    dataX = (entries.size - 4).toFloat() - 0.1f
                    xValue = curDate.toFloat()
                } else {
                    xValue = curDate.toFloat()
                    dataX = (curDate - 4).toFloat() - 0.1f
                }

                //需要高亮显示的值
                val highlight = Highlight(
                    xValue,
                    0,
                    xIndex
                )
                highlight.e = gravity
                activity.line.k(highlight, false)

                activity.line.l0.i(0f)
                // The top is chosen exactly as in the reuse branch: 20 for single values or small
                // maxima, otherwise the maximum rounded up to a multiple of 20.
                if (it.dayDriveMileage!!.length == 1) {
                    activity.line.l0.h(20f)
                } else {
                    val max = Collections.max(activity.milesList, activity.comparator)//重新确认坐标
                    if (max.toFloat() < 20) {
                        val maxtem = ArrayList<Int>()
                        ReportHelpersKt.addThreeInts(0, maxtem, 10, 20)
                        activity.line.l0.f =
                            AxisLabelFormatter(maxtem, 0)
                        activity.line.l0.h(20f)
                        activity.line.l0.k(3)
                    } else {
                        val maxY = max.toFloat() / 20f
                        val maxYLen = Math.ceil(maxY.toDouble()).toFloat() * 20f

                        activity.line.l0.h(maxYLen)

                        activity.line.l0.k(3)
                        activity.line.l0.q = true
                    }
                }
                activity.line.m()
                activity.line.invalidate()

                activity.line.t(
                    dataX,
                    0f,
                    YAxis.AxisDependency.RIGHT,
                    500L
                )

            }

        } else {
            // A null entity or a null dayDriveMileage skips all chart building and only calls g()
            // on the chart.
            activity.line.g()
        }
        // Runs on every path, after either data branch or after g().
        activity.line.invalidate()
    }
}
