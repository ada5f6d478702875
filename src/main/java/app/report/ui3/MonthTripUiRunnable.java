/*
 * UI-thread task for the month trip screen, where the action number picks the work. Action 0
 * writes the year and month into the date title. Any other action selects the activity's
 * defaultDate in the calendar and then moves the calendar to it.
 */
package app.report.ui3;

import com.amy.monthweek.materialcalendarview.materialcalendarview.MonthWeekMaterialCalendarView;
import com.report.sixty.SixtyMonthTripActivity;

import kotlin.jvm.internal.Intrinsics;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public final  class MonthTripUiRunnable implements Runnable {
    public final int action;
    public final SixtyMonthTripActivity activity;

    public MonthTripUiRunnable(SixtyMonthTripActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        StringBuilder builder;
        switch (action) {
            case 0: {
                SixtyMonthTripActivity it = activity;
                builder = new StringBuilder();
                // Year 2024 and month 3 give the title 2024年3月, because the month is appended as
                // stored, with no padding.
                it.getBinding().tvDate.setText(builder.append( it.year).append("年").append( it.month).append("月").toString());
                return;
            }
            default: {
                SixtyMonthTripActivity it = activity;
                MonthWeekMaterialCalendarView calendarView = it.getBinding().slidelayout;
                CalendarDay defaultDate = it.defaultDate;
                // defaultDate must be set before a non-zero action runs; if it is null, an
                // uninitialized-property exception is thrown before the calendar is touched.
                if(defaultDate != null){
                calendarView.setSelectedDate(defaultDate);
                // The view and the date are read again before setCurrentDate, with the same null
                // check.
                calendarView = it.getBinding().slidelayout;
                defaultDate = it.defaultDate;
                if(defaultDate != null){
                calendarView.setCurrentDate(defaultDate);
                } else Intrinsics.throwUninitializedPropertyAccessException("defaultDate");
                } else Intrinsics.throwUninitializedPropertyAccessException("defaultDate");
            }
        }
    }
}
