/*
 * Runnable for QuanotoMonthTripActivity whose action code picks one of two UI updates. Code 0
 * rewrites tvDate from the activity's year and month. Any other code moves the slidelayout
 * calendar to defaultDate by selecting it and then making it the current date. It keeps no state
 * beyond the activity and the code.
 */
package app.quanoto.report;

import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import kotlin.jvm.internal.Intrinsics;

import com.amy.monthweek.materialcalendarview.materialcalendarview.MonthWeekMaterialCalendarView;
import com.report.quanoto.QuanotoMonthTripActivity;

import kotlin.reflect.KProperty;

public final class TripCalendarUpdater implements Runnable {
    public final QuanotoMonthTripActivity activity;
    public final int action;

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                QuanotoMonthTripActivity quanotoMonthTripActivity = this.activity;
                TextView textView = quanotoMonthTripActivity.getBinding().tvDate;
                StringBuilder sb = new StringBuilder();
                sb.append(quanotoMonthTripActivity.year);
                // The year is followed by the character with code 24180, and the month by a
                // literal suffix. The month has no zero padding, so month 5 prints as 5.
                sb.append((char) 24180);
                sb.append(quanotoMonthTripActivity.month);
                sb.append("月");
                textView.setText(sb.toString());
                return;
            }
            default: {
                QuanotoMonthTripActivity quanotoMonthTripActivity = this.activity;
                MonthWeekMaterialCalendarView monthWeekMaterialCalendarView = quanotoMonthTripActivity.getBinding().slidelayout;
                CalendarDay calendarDay = quanotoMonthTripActivity.defaultDate;
                // setSelectedDate runs before setCurrentDate. defaultDate is read again for the
                // second call, and each null read throws the uninitialized-property exception
                // naming defaultDate.
                if (calendarDay != null) {
                    monthWeekMaterialCalendarView.setSelectedDate(calendarDay);
                    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView2 = quanotoMonthTripActivity.getBinding().slidelayout;
                    CalendarDay calendarDay2 = quanotoMonthTripActivity.defaultDate;
                    if (calendarDay2 != null) {
                        monthWeekMaterialCalendarView2.setCurrentDate(calendarDay2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("defaultDate");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultDate");
                    throw null;
                }
                return;
            }
        }
    }

    public TripCalendarUpdater(QuanotoMonthTripActivity quanotoMonthTripActivity, int i) {
        this.action = i;
        this.activity = quanotoMonthTripActivity;
    }
}
