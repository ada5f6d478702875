/*
 * Fills the monthly report screen from a month-report entity each time it is invoked: it shows the
 * mileage and average-consumption figures, rebuilds the row of report buttons, and loads the
 * daily-mileage bar chart. All output goes into the activity's binding and chart. The parsed daily
 * values are stored in activity.milesList so that the rounded maximum can later be taken from the
 * same list. The chart update follows one of two paths. If the chart has no usable data yet, a
 * gradient-coloured BarDataSet is built and installed; otherwise the existing set's entries are
 * replaced. Both paths then scroll toward today's day of month and pass a Highlight at that day.
 */
package app.report.ui3

import android.graphics.Matrix
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.report.chart.AxisLabelFormatter
import app.report.ui.ReportHelpersKt.addThreeInts
import app.report.ui3.ButtonClickListener as MainReportClickListener
import util.ButtonStyler.setupButton
import util.ButtonStyler.setupLabelButton
import app.ssl.DisplayUtils
import com.jalrabex.arcfox.R
import com.github.mikephil.datacharting.data.BarDataSet
import com.report.base.Constant
import com.report.sixty.SixtyMainReportActivity
import com.report.sixty.bean.SixtyMainMonthReportEntity
import java.util.Calendar
import java.util.Collections
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil
import com.github.mikephil.datacharting.components.YAxis
import com.github.mikephil.datacharting.data.BarData
import com.github.mikephil.datacharting.data.BarEntry
import com.github.mikephil.datacharting.highlight.Highlight
import com.github.mikephil.datacharting.model.GradientColor

/**
 * Used as a one-argument function whose argument is expected to be a SixtyMainMonthReportEntity or
 * null; it returns Unit.
 */
class MonthReportUpdater(
    val activity: SixtyMainReportActivity,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any {
        // A null entity reaches the views as the text "null" through the safe calls, and skips the
        // chart block further down.
        val entity = p0 as SixtyMainMonthReportEntity?
        activity.binding.mileageMarkView.setNumberAndUnit(
            entity?.monDriveMileage.toString(),
            "行驶里程(km)"
        )

        // Data whose version starts with "V1" or a month with 0 km hides the consumption view; any
        // other entity shows it.
        if (entity?.dataVersion?.startsWith("V1") == true || entity?.monDriveMileage == 0f) {
            activity.binding.electricMarkView.visibility = View.GONE
        } else {
            activity.binding.electricMarkView.visibility = View.VISIBLE
            val energyCost = entity?.monElectricAvgHundred!!
            val energyCostText: String
            // Values of 30 or more are not printed as numbers; the text Constant.maxElecValu is
            // shown instead.
            if (energyCost >= 30f) {
                energyCostText = Constant.maxElecValu
            } else {
                energyCostText = entity?.monElectricAvgHundred.toString()
            }
            activity.binding.electricMarkView.setNumberAndUnit(energyCostText, "平均电耗(kWh/100km)")
        }

        val hasMonthReport = entity?.hasMonthReport
        val monDriveNums = entity?.monDriveNums

        // Clearing first keeps repeated invocations from stacking duplicate buttons and spacers.
        activity.binding.buttonContainer.removeAllViews()
        val buttonWidth: Int
        val buttonHeight = DisplayUtils.dpToPx(activity, 40f)

        // With a month report there are two buttons side by side; otherwise the trips button alone
        // takes the full content width.
        if (hasMonthReport == true) {
            // Content width is the screen width minus 35dp on each side. For example, a 1080px
            // screen at density 3 gives 1080 − 2×105 = 870px, and each button is then (870 − 75) /
            // 2 = 397px.
            val totalContentWidth = DisplayUtils.getScreenWidth(this.activity) - DisplayUtils.dpToPx(this.activity, 35f) * 2

            // 计算每个按钮的宽度
            buttonWidth = (totalContentWidth - DisplayUtils.dpToPx(activity, 25f)) / 2

            val button = Button(activity)

            // 设置尺寸并应用公共样式
            setupButton(buttonWidth, buttonHeight, button, "当月报告", false)
            button.setTextSize(12f)
            button.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
            button.setBackground(
                button.resources.getDrawable(
                    R.drawable.btn_bg_black,
                    null
                )
            )

            // 设置点击事件
            button.setOnClickListener(MainReportClickListener(activity, 4))

            // 将按钮添加到布局中
            activity.binding.buttonContainer.addView(button)

            // 创建一个占位的 View，作为按钮之间的间隔（view1）
            val view1 = View(activity)
            val layoutParams1 = LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(view1.context, 25f),
                DisplayUtils.dpToPx(view1.context, 15f)
            )
            view1.layoutParams = layoutParams1

            // 将占位的 View 添加到布局中
            activity.binding.buttonContainer.addView(view1)
        } else {
            buttonWidth = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(
                activity,
                35f
            ) * 2
        }

        val button2 = Button(activity)

        button2.layoutParams = LinearLayout.LayoutParams(buttonWidth, buttonHeight)
        // The label combines the trip count with its surrounding parentheses, so a null count
        // shows up as "null" inside the label.
        setupLabelButton(StringBuilder().append("当月行程(").append(monDriveNums), ')', button2, false, 12f)
        button2.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.white
            )
        )
        button2.background =
            button2.resources.getDrawable(R.drawable.btn_bg_black, null)

        // 设置按钮的点击事件
        button2.setOnClickListener(MainReportClickListener(activity, 5))

        // 将第二个按钮添加到布局中
        activity.binding.buttonContainer.addView(button2)

        // Bars are placed at x = 1, 2, 3…, so the bar for day d sits at x = d.
        val mNumList_x: ArrayList<BarEntry> = ArrayList<BarEntry>()
        if (entity?.dayDriveMileage != null) {
            // A one-character string is read as a single whole number. For example, "7" gives a
            // bar of height 7 at x = 1, followed by nine zero bars at x = 2 to 10.
            if (entity.dayDriveMileage!!.length == 1) {
                val dayMileage = entity.dayDriveMileage!!.toInt().toFloat()
                mNumList_x.add(BarEntry(1f, dayMileage))
                for (i in 1..9) {
                    mNumList_x.add(BarEntry(i + 1.toFloat(), 0.0f))
                }
            } else {
                // Longer strings are '|'-separated daily values. For example, "3.2|0|5" gives
                // three bars, and that list is also used later to find the maximum.
                activity.milesList = ArrayList<String>(entity?.dayDriveMileage!!.split("|"))

                val size = activity.milesList.size - 1
                for (i in 0..size) {
                    mNumList_x.add(BarEntry(i + 1.toFloat(), activity.milesList[i]!!.toFloat()))
                }

                if (mNumList_x.size >= 9) {
                } else {
                    // A list with fewer than nine values is padded with zero bars until it has ten
                    // entries. For example, 3 values become bars at x = 1 to 10.
                    for (i in mNumList_x.size..9) {
                        mNumList_x.add(BarEntry(i + 1.toFloat(), 0.0f))
                    }
                }
            }
            // 在 set 数据之前检查 data 是否为 null
            if (activity.line.data == null || (activity.line.data as BarData).c() <= 0) {
                // 创建一个 BarDataSet 对象
                val set = BarDataSet(mNumList_x, "")
                // 设置柱状图颜色值
                val colorStart = activity.resources.getColor(R.color.bar_start_color, null);
                val colorEnd = activity.resources.getColor(R.color.bar_end_color, null);
                val gradient = GradientColor(colorStart, colorEnd);
                gradient.b(0x99);

                // The same GradientColor object is added five times.
                val colorGradients: MutableList<GradientColor> = ArrayList();
                colorGradients.add(gradient);
                colorGradients.add(gradient);
                colorGradients.add(gradient);
                colorGradients.add(gradient);
                colorGradients.add(gradient);
                set.C = colorGradients;

                set.j = false

                // 设置柱子高亮颜色
                val barHighlightStart = activity.resources.getColor(R.color.bar_start_color);
                val barHighlightEnd = activity.resources.getColor(R.color.bar_high_end_color);
                set.D = GradientColor(barHighlightStart, barHighlightEnd);
                set.z = 255


                // 将 BarDataSet 对象添加到数据集中
                val dataSet = arrayOf<BarDataSet>(set)

                // 创建柱状图数据对象
                val data = BarData(*dataSet)
                data.h(0.2f, 0.2f)
                activity.line.setData(data)

                activity.line.xAxis.k(mNumList_x.size)

                val mMaxVisibleCount = 8
                if (data.d() > mMaxVisibleCount) {
                    // 设置柱形图X轴最大可见数量,大于这个值的柱形图，将显示滚动条
                    activity.line.setVisibleXRangeMaximum((mMaxVisibleCount + 1).toFloat())
                } else {
                    activity.line.r()
                }
                data.j = 0.2f
                // 获取当前时间
                val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                // The start position keeps today near the left edge of the view. For example, day
                // 12 with 31 bars gives 12 − 4 = 8; day 30 gives 31 − 4 = 27; day 3 gives 1. The
                // 0.1 subtracted below turns 8 into 7.9.
                var moveIndex = 1f
                // 设置柱形图X轴移动起始位置
                if (day < 5) {
                    moveIndex = 1f
                } else if (day > mNumList_x.size - 4) {
                    moveIndex = (mNumList_x.size - 4).toFloat()
                } else {
                    moveIndex = day - 4.toFloat()
                }
                //偏移量
                moveIndex -= 0.1f
                // Because bars start at x = 1, the Highlight at x = day lines up with today's bar.
                val xx =
                    Highlight(day.toFloat(), 0, 0)
                xx.e = 0;
                activity.line.k(xx, false)
                activity.line.l0.i(0f)

                // A single-character mileage string uses the fixed value 100 here, with no maximum
                // lookup.
                if (entity.dayDriveMileage!!.length == 1) {
                    activity.line.l0.h(100f)
                } else {
                    // The maximum is chosen by activity.comparator over the raw strings and
                    // converted to a number only afterward.
                    val max = Collections.max<String>(activity.milesList, activity.comparator)
                    val max_mileage = max.toFloat()
                    // Under 20 km, fixed labels 0, 10 and 20 are used with the value 20.
                    if (max_mileage < 20) {
                        val labels = ArrayList<Int>()
                        addThreeInts(0, labels, 10, 20)
                        activity.line.l0.f = AxisLabelFormatter(labels, 4)
                        activity.line.l0.h(20f)
                        activity.line.l0.k(3)
                    } else {
                        // The value is rounded up to the next multiple of 20. For example, 47 km
                        // gives ceil(2.35) × 20 = 60, and exactly 40 km stays 40.
                        val leftAxisMaxValue = ceil((max_mileage / 20)) * 20
                        activity.line.l0
                            .h(leftAxisMaxValue)
                        activity.line.l0.k(3)
                        activity.line.l0.q = true
                    }
                }

                activity.line.m()
                activity.line.s(moveIndex, 0f, YAxis.AxisDependency.RIGHT)
                activity.line.invalidate()
            } else {

                // 获取 BarDataSet 对象并更新数据
                val set = (activity.line.data as BarData).b(0) as BarDataSet

                // Only the entries of the existing set are replaced; its colours and other
                // settings set up on the first path are kept.
                set.o = mNumList_x

                set.q0()

                (activity.line.data as BarData).a()
                activity.line.m()
                val mMaxVisibleCount = 8
                if ((activity.line.data as BarData).d() > mMaxVisibleCount) {
                    // 设置柱形图X轴最大可见数量,大于这个值的柱形图，将显示滚动条
                    activity.line.setVisibleXRangeMaximum((mMaxVisibleCount + 1).toFloat())
                } else {
                    activity.line.r()
                }
                (activity.line.data as BarData).j = 0.2f
                activity.line.xAxis.k(mNumList_x.size)
                // 获取当前时间
                val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                var moveIndex = 1f
                // 设置柱形图X轴移动起始位置
                if (day < 5) {
                    moveIndex = 1f
                } else if (day > mNumList_x.size - 4) {
                    moveIndex = (mNumList_x.size - 4).toFloat()
                } else {
                    moveIndex = day - 4.toFloat()
                }
                //偏移量
                moveIndex -= 0.1f
                System.out.println("day" + day + "moveIndex" + moveIndex);
                val xx =
                    Highlight(day.toFloat(), 0, 0)
                xx.e = 0;
                activity.line.k(xx, false)
                val m: Matrix = Matrix()
                // The horizontal scale grows with the number of bars: up to 10 bars gives 1, up to
                // 15 gives 1.5, up to 20 gives 2, and more gives 3. The vertical scale is always
                // 1.
                if (mNumList_x.size <= 10) {
                    m.postScale(1.0f, 1.0f) //设置缩放比
                } else {
                    val f: Float = if (mNumList_x.size <= 15) {
                        1.5f
                    } else if (mNumList_x.size <= 20) {
                        2f
                    } else {
                        3f
                    }
                    m.postScale(f, 1f) //设置缩放比
                }
                activity.line.l0.i(0f)
                activity.line.viewPortHandler.n(m, activity.line, true)
                // This path uses 30 for a single-character mileage string, not the 100 used on the
                // first path.
                if (entity?.dayDriveMileage!!.length == 1) {
                    activity.line.l0.h(30f)
                } else {
                    val max = Collections.max<String>(activity.milesList, activity.comparator)
                    val max_mileage = max.toFloat()
                    if (max_mileage < 20) {
                        val labels = ArrayList<Int>()
                        addThreeInts(0, labels, 10, 20)
                        activity.line.l0.f = AxisLabelFormatter(labels, 4)
                        activity.line.l0.h(20f)
                        activity.line.l0.k(3)
                    } else {
                        val leftAxisMaxValue = ceil((max_mileage / 20)) * 20
                        activity.line.l0
                            .h(leftAxisMaxValue)
                        activity.line.l0.k(3)
                        activity.line.l0.q = true
                    }
                }

                activity.line.m()
                activity.line.s(moveIndex, 0f, YAxis.AxisDependency.RIGHT)
                activity.line.invalidate()
            }

        } else {
            // Without a daily mileage string, no entries are built; only g() and a redraw run on
            // the chart.
            activity.line.g()
            activity.line.invalidate()
        }
        // Returning Unit as Any satisfies the Function1<Any?, Any> signature.
        return Unit
    }
}
