package com.report.quanoto

import app.report.ui2.RecordAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.quanoto.report.QuanotoMonthObserver
import app.quanoto.report.QuanotoMonthStateObserver
import app.quanoto.report.QuanotoMonthTripStateObserver
import app.quanoto.report.TripActionClickListener
import app.quanoto.report.TripStateObserver
import com.amy.monthweek.materialcalendarview.materialcalendarview.MonthWeekMaterialCalendarView
import com.jalrabex.arcfox.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.report.base.BaseActivity
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.databinding.KaolaActivityMonthTripBinding
import com.report.quanoto.bean.SingleRecordEntityItem
import com.report.quanoto.net.QuanotoReportApiViewModel
import com.report.quanoto.view.CustomLinearLayoutManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import util.ButtonStyler

class QuanotoMonthTripActivity : BaseActivity(R.layout.quanoto_activity_month_trip),
    MonthWeekMaterialCalendarView.OnDateSelectedListener,
    MonthWeekMaterialCalendarView.OnMonthChangedListener,
    MonthWeekMaterialCalendarView.OnModeChangeListener {
    val tripBinding by viewBinding(KaolaActivityMonthTripBinding::bind)
    val binding get() = tripBinding
    val viewModel: QuanotoReportApiViewModel by viewModels()
    lateinit var radapter: RecordAdapter
    var monthId = ""
    @JvmField var dayRecords = ArrayList<SingleRecordEntityItem>()
    @JvmField var month = 0
    @JvmField var year = 2023
    var shownYear = 2023
    var prevMonth = 1
    var nextMonth = 1
    var dayId = 1
    var ignoreCallbacks = true
    lateinit var defaultDate: CalendarDay
    var beforeMonthId = ""
    var currentMonthId = ""
    var afterMonthId = ""
    var currentYear = 2023
    lateinit var beginTimeDate: Date

    @SuppressLint("SimpleDateFormat")
    override fun init() {
        defaultDate = CalendarDay.today()
        tripBinding.backPageImg.setOnClickListener(TripActionClickListener(this,0))
        tripBinding.illustrationImg.setOnClickListener(TripActionClickListener(this,1))
        tripBinding.slidelayout.setCurrentDate(CalendarDay.today())
        // Takes the first eight characters of ReportApp.saleDay ("yyyy-MM-" when it starts in that
        // form) and appends "01", so startDay and beginTimeDate are the first day of the sale
        // month; a shorter saleDay throws here.
        val startDay = ReportApp.saleDay.substring(0, 8).plus("01")
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        beginTimeDate = sdf.parse(startDay)
        tripBinding.slidelayout.x.a().apply {
            // The Calendar passed to b is moved to the last day of the month that contains the
            // current moment.
            b(Calendar.getInstance().apply {
                time = Date()
                set(Calendar.DATE, getActualMaximum(Calendar.DATE))
            })
            val format = SimpleDateFormat("yyyy-MM-dd")
            var minDate: Date? = null
            try {
                minDate = format.parse(startDay)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // The Calendar passed to c starts at startDay, the first day of the sale month.
            c(Calendar.getInstance().apply {
                time = minDate
            })
            e = this@QuanotoMonthTripActivity
            d = this@QuanotoMonthTripActivity
            f = this@QuanotoMonthTripActivity
            a()
        }
        // These values from today are replaced by the intent extras read below, which default to
        // month 1, year 2023 and day 1 when absent.
        month = CalendarDay.today().month + 1
        year = CalendarDay.today().year
        dayId = CalendarDay.today().day

        var title = "${year}年${month}月"
        tripBinding.tvDate.text = title
        tripBinding.ivLastMonth.setOnClickListener(TripActionClickListener(this,2))
        tripBinding.ivNextMonth.setOnClickListener(TripActionClickListener(this,3))
        radapter = RecordAdapter(this@QuanotoMonthTripActivity).apply {
            records = dayRecords
            notifyDataSetChanged()
        }
        tripBinding.dataRecycle.layoutManager =
            CustomLinearLayoutManager(
                this@QuanotoMonthTripActivity,
                LinearLayoutManager.VERTICAL, false
            )
        tripBinding.dataRecycle.setHasFixedSize(true)
        tripBinding.dataRecycle.adapter = radapter
        intent.getStringExtra("TOKEN")!!
        // MONTHID is required; the assertion throws if the extra is missing.
        monthId = intent.getStringExtra("MONTHID")!!
        month = intent.getIntExtra("MONTH", 1)
        year = intent.getIntExtra("YEAR", 2023)
        dayId = intent.getIntExtra("DAYID", 1)
        title = "$year" + "年$month" + "月"
        tripBinding.tvDate.text = title

        // Appends a zero-padded day to monthId, giving "yyyy-MM-dd"; only its month part matters
        // below.
        val dayText: String = if (dayId < 10) {
            "$monthId-0$dayId"
        } else {
            "$monthId-$dayId"
        }

        // The next-month arrow is hidden while the shown month is the current one.
        if (year == CalendarDay.today().year && month == (CalendarDay.today().month + 1)) {
            tripBinding.ivNextMonth.visibility = View.INVISIBLE
        } else {
            tripBinding.ivNextMonth.visibility = View.VISIBLE
        }


        // Both strings are parsed with the "yyyy-MM" pattern; parse(String) reads from the start
        // and ignores the trailing day, so begin and end are the first days of the sale month and
        // the shown month.
        val beginTime = ReportApp.saleDay.substring(0, 7)
        val sdfMonth = SimpleDateFormat("yyyy-MM")
        var begin: Date? = null
        var end: Date? = null
        try {
            begin = sdfMonth.parse(beginTime)
            end = sdfMonth.parse(dayText)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // A parse failure leaves begin or end null, and these assertions then throw.
        val beginMillis = begin!!.time
        val between = end!!.time - beginMillis
        // The previous-month arrow shows only when the shown month is later than the sale month.
        if (between > 0) {
            tripBinding.ivLastMonth.visibility = View.VISIBLE
        } else {
            tripBinding.ivLastMonth.visibility = View.INVISIBLE
        }

        //5.初始化选中日期
        defaultDate = CalendarDay.from(year, month - 1, dayId)
        tripBinding.slidelayout.setCurrentDate(defaultDate)
        ignoreCallbacks = false
        loadMonthData(year, month, true)
        loadDayRecords(defaultDate)

        //获取指定月份每天是否有数据
        viewModel.dayRecordsLiveData.observeState(
            this@QuanotoMonthTripActivity,
            TripStateObserver(this@QuanotoMonthTripActivity)
        )
        viewModel.hasDayRecordsLiveData.observeState(
            this@QuanotoMonthTripActivity,
            QuanotoMonthStateObserver(this@QuanotoMonthTripActivity)
        )
        viewModel.hasBeforeDayRecordsLiveData.observeState(
            this@QuanotoMonthTripActivity,
            QuanotoMonthObserver(this@QuanotoMonthTripActivity)
        )
        viewModel.hasAfterDayRecordsLiveData.observeState(
            this@QuanotoMonthTripActivity,
            QuanotoMonthTripStateObserver(this@QuanotoMonthTripActivity)
        )
        // A deleted trip leaves the selected day's list and, when it was the day's last, its dot.
        viewModel.deleteResult.observeState(this) {
            onSuccess {
                loadDayRecords(tripBinding.slidelayout.selectedDate)
                tripBinding.slidelayout.g()
                ReportApp.tokenApp?.let { viewModel.getMonthHasDays(it, Constant.VINCAR, monthId) }
            }
        }
    }

    /**
     * monthId is built from calendarDay.year but from the field month, so callers set month first,
     * as both calls in a() do.
     */
    fun selectDate(calendarDay: CalendarDay) {
        year = calendarDay.year
        monthId = if (month < 10) {
            "${calendarDay.year}-0${month}"
        } else {
            "${calendarDay.year}-${month}"
        }
        var title = "${calendarDay.year}年${month}月"
        // The title is applied through post, so it is set after the current callback returns; the
        // lambda captures title.
        val start = Runnable { tripBinding.tvDate.text = title }

        tripBinding.tvDate.post(start)
        // WEEK mode reloads the current month and both neighbours through loadMonthData; any other
        // mode empties the list and requests only the current month's day flags.
        if (tripBinding.slidelayout.u == MonthWeekMaterialCalendarView.Mode.WEEK) {
            loadMonthData(year, month, true)
        } else {
            dayRecords.clear()
            radapter.notifyDataSetChanged()
            tripBinding.slidelayout.g()
            ReportApp.tokenApp?.let { viewModel.getMonthHasDays(it, Constant.VINCAR, monthId) }
        }
        val calendarDay1: Date = defaultDate.calendar.time
        // defaultDate is selected and its records loaded only when it is on or after
        // beginTimeDate, the first of the sale month.
        if (beginTimeDate.before(calendarDay1) || beginTimeDate == calendarDay1) {
            tripBinding.slidelayout.setSelectedDate(defaultDate)
            tripBinding.slidelayout.setCurrentDate(defaultDate)
            loadDayRecords(defaultDate)
        }
    }

    /**
     * Derives the previous, current and next month ids as "yyyy-MM" from a 1-based month and
     * requests their day flags; shownYear is the year of the previous month and currentYear the
     * year of the next one.
     */
    fun loadMonthData(year: Int, month: Int, withProgress: Boolean) {
        when (month) {
            // January takes its previous month from the prior year: for year Y it gives
            // "(Y-1)-12", "Y-01" and "Y-02".
            1 -> {
                shownYear = year - 1
                prevMonth = 12
                beforeMonthId = year.minus(1).toString() + "-12"
                currentMonthId = year.toString() + "-01"
                nextMonth = 2
                currentYear = year
                afterMonthId = "$year-02"
            }

            // Months 9 to 11 have their own cases because the zero-padding in the else branch
            // would turn a next month of 10 into "Y-010".
            9 -> {
                shownYear = year
                currentYear = year
                prevMonth = 8
                nextMonth = 10
                beforeMonthId = "$year-08"
                currentMonthId = "$year-09"
                afterMonthId = "$year-10"
            }

            10 -> {
                shownYear = year
                currentYear = year
                prevMonth = 9
                nextMonth = 11
                beforeMonthId = "$year-09"
                currentMonthId = "$year-10"
                afterMonthId = "$year-11"
            }

            11 -> {
                shownYear = year
                currentYear = year
                prevMonth = 10
                nextMonth = 12
                beforeMonthId = "$year-10"
                currentMonthId = "$year-11"
                afterMonthId = "$year-12"
            }

            // December rolls the next month into the following year: "Y-11", "Y-12" and
            // "(Y+1)-01".
            12 -> {
                shownYear = year
                prevMonth = 11
                beforeMonthId = "$year-11"
                currentMonthId = "$year-12"
                nextMonth = 1
                currentYear = year + 1
                afterMonthId = "${currentYear}-01"
            }

            else -> {
                shownYear = year
                currentYear = year
                prevMonth = month - 1
                nextMonth = month + 1
                beforeMonthId = "$year-0${prevMonth}"
                currentMonthId = "$year-0${month}"
                afterMonthId = "$year-0${nextMonth}"
            }
        }

        // With withProgress false only the neighbouring months are requested; every call in this
        // activity passes true.
        if (withProgress) {
            tripBinding.slidelayout.g()
            ReportApp.tokenApp?.let { viewModel.getMonthHasDays(it, Constant.VINCAR, currentMonthId) }
        }
        ReportApp.tokenApp?.let { viewModel.getBeforeMonthHasDays(it, Constant.VINCAR, beforeMonthId) }
        ReportApp.tokenApp?.let { viewModel.getAfterMonthHasDays(it, Constant.VINCAR, afterMonthId) }
    }

    /**
     * Sets the month, year, title and monthId fields from date, then fetches that day's records.
     */
    fun loadDayRecords(date: CalendarDay) {
        month = date.month + 1
        year = date.year
        val show = Runnable { tripBinding.tvDate.text = "${year}年${month}月" }
        tripBinding.tvDate.post(show)
        // This local dayId is a "yyyy-MM-dd" string and shadows the Int field, which this method
        // leaves unchanged.
        var dayId = ""
        // date.month is zero-based, so index 8 or lower is a one-digit month and needs a leading
        // zero: index 8 gives "-09".
        if (date.month < 9) {
            dayId = (date.year).toString() + "-0" + (date.month + 1)
            monthId = (date.year).toString() + "-0" + (date.month + 1)
        } else {
            dayId = (date.year).toString() + "-" + (date.month + 1)
            monthId = (date.year).toString() + "-" + (date.month + 1)
        }
        if (date.day < 10) {
            dayId = "$dayId-0${date.day}"
        } else {
            dayId = "$dayId-${date.day}"
        }
        // The list is emptied and the adapter notified before the request goes out.
        dayRecords.clear()
        radapter.notifyDataSetChanged()
        ReportApp.tokenApp?.let { viewModel.getDayRecords(it, Constant.VINCAR, dayId) }
    }

    /**
     * Handles a day selection: it first sets the arrows, then moves the selection and loads data
     * according to the calendar mode.
     */
    override fun a(
        widget: MaterialCalendarView?,
        day: CalendarDay?
    ) {
        if (ignoreCallbacks) {
            // callbacks stay ignored until init() has set up the calendar
            return
        }
        if (day != null) {
            val calendarDay: Date = day.calendar.time

            if (tripBinding.slidelayout.u == MonthWeekMaterialCalendarView.Mode.MONTH) {
                if (day.year == CalendarDay.today().year && day.month == CalendarDay.today().month) {
                    tripBinding.ivNextMonth.visibility = View.INVISIBLE
                } else {
                    tripBinding.ivNextMonth.visibility = View.VISIBLE
                }
                if (beginTimeDate.before(calendarDay)) {
                    tripBinding.ivLastMonth.visibility = View.VISIBLE
                } else {
                    tripBinding.ivLastMonth.visibility = View.INVISIBLE
                }
            } else {
                // In WEEK mode the next arrow is hidden only within the current month when the day
                // is fewer than six days before today: with today on day 20, day 16 hides it (20 -
                // 16 = 4) and day 10 shows it; a day after today gives a negative difference and
                // also hides it.
                if (day.year == CalendarDay.today().year && day.month == CalendarDay.today().month && CalendarDay.today().day - day.day < 6) {
                    tripBinding.ivNextMonth.visibility = View.INVISIBLE
                } else {
                    tripBinding.ivNextMonth.visibility = View.VISIBLE
                }
                if (beginTimeDate.before(calendarDay)) {
                    tripBinding.ivLastMonth.visibility = View.VISIBLE
                } else {
                    tripBinding.ivLastMonth.visibility = View.INVISIBLE
                }
            }
        }
        val mode = tripBinding.slidelayout.u
        // From here day must be non-null, or the assertion throws.
        day!!
        if (mode == MonthWeekMaterialCalendarView.Mode.WEEK) {
            if (beginTimeDate.before(day.calendar.time)) {
                var getdayINT = 0
                // The day's millis are converted with ButtonStyler.millisToDays using the factors
                // 1000, 60, 60 and 24; when that result plus one is below 7 and the day is before
                // today, today replaces the tapped day.
                if (ButtonStyler.millisToDays(day.calendar.time.time,1000L,60L,60L,24L)
                        .toInt() + 1 < 7
                    && day.date.before(CalendarDay.today().date)
                ) {
                    defaultDate = CalendarDay.today()
                    getdayINT = CalendarDay.today().day
                } else {
                    defaultDate = day
                    getdayINT = defaultDate.day
                }
                dayId = getdayINT
                // The comparison with the old month must come before month is overwritten on the
                // next line.
                val sameMonth = (day.month + 1) == month
                month = day.month + 1
                // Within the same month only the list reloads; a different month goes through
                // selectDate, which then sees the updated month.
                if (sameMonth) {
                    dayRecords.clear()
                    radapter.notifyDataSetChanged()

                    val calendarDay: Date = day.calendar.time
                    if (beginTimeDate.before(calendarDay)) {
                        if (ButtonStyler.millisToDays(defaultDate.calendar.time.time,1000L,60L,60L,24L)
                                .toInt() + 1 < 7
                            && calendarDay.before(CalendarDay.today().date)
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
                } else {
                    selectDate(day)
                }
            } else {
                // A day not after beginTimeDate resets the selection to the first of the month
                // held in the year and month fields, which this branch leaves unchanged.
                defaultDate = CalendarDay.from(year, month - 1, 1)
                tripBinding.slidelayout.setSelectedDate(defaultDate)
                tripBinding.slidelayout.setCurrentDate(defaultDate)
                loadDayRecords(defaultDate)
            }
        } else {
            // Set before selectDate because selectDate reads the month field; in the current month
            // the selection moves to today.
            month = day.month + 1
            defaultDate = if (day.year == CalendarDay.today().year && day.month == CalendarDay.today().month) {
                CalendarDay.today()
            } else {
                day
            }
            selectDate(defaultDate)
        }
    }

    /**
     * After a mode change the next arrow is hidden only when the current month is shown in MONTH
     * mode; otherwise its visibility is left as it was.
     */
    override fun f(mode: MonthWeekMaterialCalendarView.Mode?) {
        if (year == CalendarDay.today().year && month == (CalendarDay.today().month + 1)
            && tripBinding.slidelayout.u == MonthWeekMaterialCalendarView.Mode.MONTH
        ) {
            tripBinding.ivNextMonth.visibility = View.INVISIBLE
        }
    }

    override fun b(
        widget: MaterialCalendarView, date: CalendarDay,
        selected: Boolean
    ) {
        // A month change reloads records for the given date, which also updates the month, year
        // and title fields.
        loadDayRecords(date)
    }

}
