/*
 * An Android screen that shows a month or week calendar of trip records for one vehicle, next to a
 * list of the selected day's trips. init reads the sale day and the intent extras, sets up the
 * calendar, the arrows and the list, then asks the view model for the day's records and for which
 * days of the shown, previous and next months have data. The fields month, year, monthId,
 * defaultDate and beginTimeDate are shared state. loadDayRecords, showDate and the calendar
 * callbacks all rewrite them, so the order of those calls decides which month later requests use.
 * Results come back through the view-model observers registered at the end of init.
 */
package com.report.sixty

import app.report.adapter.RecordListAdapter
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.report.ui3.MonthTripStateListener
import app.report.ui3.MonthTripStateObserver
import app.report.ui3.MonthTripUiRunnable
import app.report.ui3.TripClickListener
import app.report.ui3.TripReportStateObserver
import app.report.ui3.TripStateObserver
import com.amy.monthweek.materialcalendarview.materialcalendarview.MonthWeekMaterialCalendarView
import com.jalrabex.arcfox.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.report.base.BaseActivity
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.databinding.ActivityMonthTripBinding
import com.report.sixty.bean.SingleRecordEntityItem
import com.report.sixty.net.SixtyReportApiViewModel
import com.report.sixty.view.CustomLinearLayoutManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import util.ButtonStyler
import kotlin.reflect.KProperty

/**
 * Acts as its own date-selected, month-changed and mode-change listener; the overrides b, a and f
 * hold that handling.
 */
class SixtyMonthTripActivity : BaseActivity(R.layout.activity_month_trip),
    MonthWeekMaterialCalendarView.OnDateSelectedListener, MonthWeekMaterialCalendarView.OnMonthChangedListener, MonthWeekMaterialCalendarView.OnModeChangeListener {

    lateinit var radapter: RecordListAdapter
    /**
     * Given to the adapter in init; every new day or month query clears it and notifies the
     * adapter before the new data arrives.
     */
    @JvmField var records = ArrayList<SingleRecordEntityItem>()
    /**
     * One-based month (CalendarDay month plus one), kept apart from the zero-based months
     * CalendarDay uses.
     */
    @JvmField var month = 0
    @JvmField var year = 2022
    /**
     * Year and month of the previous and next month, set by loadMonthData so January and December
     * roll over into the adjacent year.
     */
    var baseYear = 2022
    var prevMonth = 1
    var monthYear = 2022
    var nextMonth = 1

    /**
     * First day of the sale-day month; for example a sale day "2021-07-15" gives "2021-07-01".
     */
    var startDay: String = "2022-01-01"
    /**
     * Earliest navigable date; compared with shown dates to decide whether the previous-month
     * arrow is visible.
     */
    lateinit var beginTimeDate: Date
    /**
     * Day to reselect after navigation or mode changes.
     */
    lateinit var defaultDate: CalendarDay
    /**
     * Month key in "yyyy-MM" form, sent with month-level requests.
     */
    var monthId: String = ""
    var dayId = 1
    /**
     * Keys for the months before, at and after the shown month, built by loadMonthData.
     */
    var beforeMonth = ""
    var currentMonth = ""
    var afterMonth = ""

    /**
     * The getter is given a fixed JVM name, so Java callers see it as getBinding.
     */
    @get:JvmName("getBinding") val tripBinding: ActivityMonthTripBinding by viewBinding(ActivityMonthTripBinding::bind)

    val viewModel by viewModels<SixtyReportApiViewModel>()

    /**
     * Runs the setup in order: calendar bounds, then intent extras, then arrow visibility, then
     * the first requests, then the observers.
     */
    override fun init() {
        defaultDate = CalendarDay.today()
        //返回按钮
        tripBinding.backPageImg.setOnClickListener(TripClickListener(this, 0))

        tripBinding.defaultRl.setOnClickListener(TripClickListener(this, 1))

        var timeFormat = SimpleDateFormat("yyyy-MM-dd")
        run {
            // A missing sale day, or one of two characters or fewer, is replaced by a fixed start
            // date before it is sliced below.
            if (ReportApp.saleDay == null || ReportApp.saleDay?.length!! <= 2) {
                ReportApp.saleDay = "2020-01-01"
            }
        }
        //开始时间取销售日期所在月的1号
        startDay = (ReportApp.saleDay as String).substring(0, 8) + "01"

        beginTimeDate = timeFormat.parse(startDay)



        tripBinding.slidelayout.x.a().apply {
            // A Calendar moved to the actual last day of the current month, for example 29 in a
            // leap-year February.
            b(Calendar.getInstance().apply {
                this.time = Date()
                set(Calendar.DAY_OF_MONTH, this.getActualMaximum(Calendar.DAY_OF_MONTH))
            })
            (SimpleDateFormat("yyyy-MM-dd")).apply {
                var date: Date? = null
                try {
                    date = this.parse(startDay)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                c(Calendar.getInstance().apply {
                    time = date!!
                })
            }
            e = this@SixtyMonthTripActivity
            d = this@SixtyMonthTripActivity
            f = this@SixtyMonthTripActivity
            a()
        }

        month = CalendarDay.today().month + 1
        year = CalendarDay.today().year
        dayId = CalendarDay.today().day

        tripBinding.tvDate.text = year.toString() + "年" + month + "月"

        //上一个月
        tripBinding.ivLastMonth.setOnClickListener(TripClickListener(this, 3))
        //下一个月
        tripBinding.ivNextMonth.setOnClickListener(TripClickListener(this, 2))

        radapter = RecordListAdapter(this).apply {
            this.records = this@SixtyMonthTripActivity.records
            notifyDataSetChanged()
        }
        CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).let {
            tripBinding.dataRecycle.layoutManager = it
            tripBinding.dataRecycle.setHasFixedSize(true)
            tripBinding.dataRecycle.adapter = radapter
        }
        intent.getStringExtra("TOKEN")!!
        // The launching intent must supply MONTHID; a missing extra throws here.
        monthId = intent.getStringExtra("MONTHID")!!
        month = intent.getIntExtra("MONTH", 1)
        year = intent.getIntExtra("YEAR", 2022)
        dayId = (intent.getIntExtra("DAYID", 1))

        tripBinding.tvDate.setText(year.toString() + "年" + month + "月")

        // mode true also requests the current month's days, on top of the neighbour months.
        loadMonthData(year, month, true)

        // Full day key; for example monthId "2023-05" and day 7 give "2023-05-07".
        var selectDate = if (dayId < 10) {
            "$monthId-0$dayId"
        } else {
            "$monthId-$dayId"
        }
        //判断最新月与当前月是否一致 ，如果一至 - >不能选择下一个月 隐藏图标
        if (year == CalendarDay.today().year && month == CalendarDay.today().month + 1) {
            tripBinding.ivNextMonth.visibility = View.INVISIBLE
        } else {
            tripBinding.slidelayout.setCurrentDate(CalendarDay.from(year, month - 1, dayId))
            tripBinding.ivNextMonth.visibility = View.VISIBLE
        }
        //上一个月要隐藏的规则 如果获取到的开始开始时间与当前选择的不一至则显示
        var beginTime = (ReportApp.saleDay!! as String).substring(0, 7)
        val simpleDate = SimpleDateFormat("yyyy-MM")
        var beginTimedate: Date? = null
        var selectYear: Date? = null
        try {
            beginTimedate = simpleDate.parse(beginTime)
            selectYear = simpleDate.parse(selectDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val l1 = beginTimedate!!.time
        val l2 = selectYear!!.time
        val diff = l2 - l1
        // For example, a sale day in July 2021 with a July 2021 selection gives a diff of 0 and
        // hides the arrow; an August selection shows it.
        if (diff > 0) {
            tripBinding.ivLastMonth.visibility = View.VISIBLE
        } else {
            tripBinding.ivLastMonth.visibility = View.INVISIBLE
        }
        // CalendarDay months are zero-based, hence month - 1.
        defaultDate = CalendarDay.from(year, month - 1, dayId)
        tripBinding.slidelayout.setCurrentDate(defaultDate)//当前月
        tripBinding.slidelayout.setSelectedDate(defaultDate)
        loadDayRecords(defaultDate)

        viewModel.apply {
            dayRecordsLiveData.observeState(this@SixtyMonthTripActivity, TripStateObserver(this@SixtyMonthTripActivity))
            hasDayRecordsLiveData.observeState(this@SixtyMonthTripActivity, MonthTripStateObserver(this@SixtyMonthTripActivity))
            hasBeforeDayRecordsLiveData.observeState(this@SixtyMonthTripActivity, MonthTripStateListener(this@SixtyMonthTripActivity))
            hasAfterDayRecordsLiveData.observeState(this@SixtyMonthTripActivity, TripReportStateObserver(this@SixtyMonthTripActivity))
            // A deleted trip leaves the selected day's list and, when it was the day's last, its dot.
            deleteResult.observeState(this@SixtyMonthTripActivity) {
                onSuccess {
                    loadDayRecords(tripBinding.slidelayout.selectedDate)
                    tripBinding.slidelayout.g()
                    ReportApp.tokenApp?.let { viewModel.getMonthHasDays(it, Constant.VINCAR, monthId) }
                }
            }
        }

    }

    /**
     * Builds monthId from date.year and the month field, which the caller has already set; for
     * example 2023 and 4 give "2023-04". In week mode the neighbour months are loaded as well. In
     * month mode the list is cleared and only the current month is requested. If defaultDate is
     * not before beginTimeDate, it is reselected and its records are loaded.
     */
    fun showDate(date: CalendarDay) {
        year = date.year
        monthId = if (month < 10) {
            date.year.toString() + "-0" + month
        } else {
            date.year.toString() + "-" + month
        }
        val title = date.year.toString() + "年" + month + "月"
        // Posted to the view's queue, so the title changes on a later frame.
        tripBinding.tvDate.post { tripBinding.tvDate.text = title }
        if (tripBinding.slidelayout.u == MonthWeekMaterialCalendarView.Mode.WEEK) {
            loadMonthData(year, month, true)
        } else {
            records.clear()
            radapter.notifyDataSetChanged()
            tripBinding.slidelayout.g()
            ReportApp.tokenApp?.let {
                viewModel.getMonthHasDays(it, Constant.VINCAR, monthId)
            }
        }
        var d = defaultDate.calendar.time

        if (beginTimeDate.before(d) || beginTimeDate.equals(d)) {
            tripBinding.slidelayout.setSelectedDate(defaultDate)
            tripBinding.slidelayout.setCurrentDate(defaultDate)
            loadDayRecords(defaultDate)
        }
    }

    /**
     * Derives the previous, current and next month keys, rolling the year over at the ends. Month
     * 1 of 2024 gives "2023-12", "2024-01" and "2024-02". Month 12 of 2024 gives "2024-11",
     * "2024-12" and "2025-01".
     */
    fun loadMonthData(year: Int, month: Int, mode: Boolean) {
        when (month) {
            1 -> {
                nextMonth = 2
                prevMonth = 12
                baseYear = year - 1
                monthYear = year
                beforeMonth = baseYear.toString() + "-12"
                currentMonth = year.toString() + "-01"
                afterMonth = monthYear.toString() + "-02"
            }
            12 -> {
                prevMonth = 11
                monthYear = year + 1
                baseYear = year
                beforeMonth = baseYear.toString() + "-11"
                currentMonth  = baseYear.toString() + "-12"
                nextMonth = 1
                afterMonth  = monthYear.toString() + "-01"

            }
            // Months 9 to 11 have their own branches because the else branch always inserts "-0",
            // which yields two-digit months only for 2 to 8.
            9->{
                prevMonth = 8
                nextMonth = month + 1
                baseYear = year
                monthYear = year
                beforeMonth = baseYear.toString() + "-08"
                currentMonth  = baseYear.toString() + "-09"
                afterMonth  = baseYear.toString() + "-10"
            }
            10->{
                prevMonth = 9
                nextMonth = month + 1
                baseYear = year
                monthYear = year
                beforeMonth = baseYear.toString() + "-09"
                currentMonth  = baseYear.toString() + "-10"
                afterMonth  = baseYear.toString() + "-11"
            }
            11 ->{
                prevMonth = 10
                nextMonth =  month+1
                baseYear = year
                monthYear = year
                beforeMonth = baseYear.toString() + "-10"
                currentMonth = baseYear.toString() + "-11"
                afterMonth  = baseYear.toString() + "-12"
            }else-> {
                // For example, month 8 of 2023 gives "2023-07", "2023-08" and "2023-09".
                prevMonth = month - 1
                nextMonth = month + 1
                baseYear = year
                monthYear = year
                beforeMonth = baseYear.toString() + "-0" + prevMonth
                currentMonth  = baseYear.toString() + "-0" + month
                afterMonth  = baseYear.toString() + "-0" + nextMonth
            }

        }
        // mode false, used from f, leaves the current month's data alone and refreshes only the
        // neighbours.
        if (mode) {
            tripBinding.slidelayout.g()
            ReportApp.tokenApp?.let {
                viewModel.getMonthHasDays(it, Constant.VINCAR, currentMonth)
            }
        }
        // Every request is skipped while ReportApp.tokenApp is null.
        ReportApp.tokenApp?.let {
            viewModel.getBeforeMonthHasDays(it, Constant.VINCAR, beforeMonth)
        }
        ReportApp.tokenApp?.let {
            viewModel.getAfterMonthHasDays(it, Constant.VINCAR, afterMonth)
        }
    }

    /**
     * Updates month, year and monthId from the date and requests that day's records. With a
     * zero-based month of 8 and day 5 in 2023, monthId becomes "2023-09" and the request key
     * "2023-09-05".
     */
    fun loadDayRecords(date: CalendarDay) {
        month = date.month + 1
        year = date.year
        tripBinding.tvDate.post(MonthTripUiRunnable(this, 0))
        // date.month is zero-based, so values below 9 map to one-digit calendar months, which need
        // the leading zero.
        var selectDay = if (date.month < 9) {
            date.year.toString() + "-0" + (date.month + 1)
        } else {
            date.year.toString() + "-" + (date.month + 1)
        }
        monthId = selectDay
        selectDay = if (date.day < 10) {
            "$selectDay-0${date.day}"
        } else {
            "$selectDay-${date.day}"
        }
        // Stale rows are removed before the request, so an empty or failed result does not leave
        // the previous day on screen.
        records.clear()
        radapter.notifyDataSetChanged()
        ReportApp.tokenApp?.let {
            viewModel.getDayRecords(it, Constant.VINCAR, selectDay)
        }
    }

    /**
     * Loads the records of the given date; a null date throws.
     */
    override fun b(widget: MaterialCalendarView, date: CalendarDay?, selected: Boolean) {
        loadDayRecords(date!!)
    }

    /**
     * Updates the arrows for the date passed in, then picks defaultDate and either reloads the day
     * directly or continues to showDate. In week mode the next arrow hides only when the date is
     * in today's month and fewer than 6 days before today. With today the 20th, a date of the 16th
     * gives 4 and hides it; a date of the 10th gives 10 and shows it.
     */
    override fun a(
        view: MaterialCalendarView?, date: CalendarDay?
    ) {//月份左右切换事件
        if (date != null) {
            var d = date.calendar.time
            if (tripBinding.slidelayout.u == MonthWeekMaterialCalendarView.Mode.MONTH) {
                if (date.year == CalendarDay.today().year && date.month == CalendarDay.today().month) {
                    tripBinding.ivNextMonth.visibility = View.INVISIBLE
                } else {
                    tripBinding.ivNextMonth.visibility = View.VISIBLE
                }
                // Strictly before, so a date equal to beginTimeDate hides the previous arrow.
                if (beginTimeDate.before(d)) {
                    tripBinding.ivLastMonth.visibility = View.VISIBLE
                } else {
                    tripBinding.ivLastMonth.visibility = View.INVISIBLE
                }
            } else {
                if (date.year == CalendarDay.today().year && date.month == CalendarDay.today().month && CalendarDay.today().day - date.day < 6) {
                    tripBinding.ivNextMonth.visibility = View.INVISIBLE
                } else {
                    tripBinding.ivNextMonth.visibility = View.VISIBLE
                }
                if (beginTimeDate.before(d)) {
                    tripBinding.ivLastMonth.visibility = View.VISIBLE
                } else {
                    tripBinding.ivLastMonth.visibility = View.INVISIBLE
                }
            }
        }
        val state = tripBinding.slidelayout.u
        var day = date!!
        if (state == MonthWeekMaterialCalendarView.Mode.WEEK) {
            // In week mode, a date on or before the start day selects the first of the month held
            // in the month field, which this method has not yet updated. It returns without
            // calling showDate.
            if (!beginTimeDate.before(date.calendar.time)) {
                //所选时间不晚于开始时间时，选中当前月1号
                defaultDate = CalendarDay.from(year, month - 1, 1)
                tripBinding.slidelayout.setSelectedDate(defaultDate)
                tripBinding.slidelayout.setCurrentDate(defaultDate)
                loadDayRecords(defaultDate)
                return
            }
            // When the helper's day count plus one is below 7 and the date is before today, today
            // becomes the default; otherwise the given date does.
            if (ButtonStyler.millisToDays(date.calendar.time.time, 1000L, 60L, 60L, 24L).toInt() + 1 < 7
                && date.date.before(CalendarDay.today().date)
            ) {
                defaultDate = CalendarDay.today()
                dayId = CalendarDay.today().day
            } else {
                defaultDate = date
                dayId = date.day
            }
            // Keeps the previous month so the code can tell whether the week stayed in the same
            // month.
            val lastMonth = month
            month = date.month + 1
            // Same month: the list is cleared and reloaded here, and the method returns before
            // showDate, so no month-level requests are sent.
            if (date.month + 1 == lastMonth) {
                records.clear()
                radapter.notifyDataSetChanged()
                var d = date.calendar.time
                if (beginTimeDate.before(d)) {
                    if (ButtonStyler.millisToDays(defaultDate.calendar.time.time, 1000L, 60L, 60L, 24L).toInt() + 1 < 7
                        && d.before(CalendarDay.today().date)
                    ) {
                        defaultDate = CalendarDay.today()
                        tripBinding.slidelayout.setSelectedDate(defaultDate)
                        tripBinding.slidelayout.setCurrentDate(defaultDate)
                    } else {
                        tripBinding.slidelayout.setSelectedDate(defaultDate)
                        tripBinding.slidelayout.setCurrentDate(defaultDate)
                    }
                    loadDayRecords(defaultDate)
                }
                return
            }
        } else {
            // In month mode, today's month selects today; any other month keeps the given date.
            month = date.month + 1
            if (date.year == CalendarDay.today().year && date.month == CalendarDay.today().month) {
                day = CalendarDay.today()
            }
            defaultDate = day
        }
        // Reached only when month mode or week mode moved into another month.
        showDate(day)
    }

    /**
     * Mode switch: hides the next arrow when today's month is shown in month mode. Week mode
     * refreshes only the neighbour months, because mode false skips the current month.
     */
    override fun f(mode: MonthWeekMaterialCalendarView.Mode?) {
        if (year == CalendarDay.today().year && month == CalendarDay.today().month + 1 && tripBinding.slidelayout.u == MonthWeekMaterialCalendarView.Mode.MONTH) {
            tripBinding.ivNextMonth.visibility = View.INVISIBLE
        }
        //关闭和打开加载
        if (tripBinding.slidelayout.u == MonthWeekMaterialCalendarView.Mode.WEEK) {
            loadMonthData(year, month, false)
        }

    }

    companion object {
        /** The delegated properties, as the line's handlers read them. */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf(SixtyMonthTripActivity::tripBinding)
    }
}
