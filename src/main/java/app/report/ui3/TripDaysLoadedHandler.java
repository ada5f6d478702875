/*
 * Success callback for the month's trip-day flags. It splits the "|"-separated days string and
 * turns each position into a date in the activity's year and month. Days flagged "0" go into a
 * plain list and all others into a dotted list. One decorator per list is handed to the calendar
 * view's b method, and then TripCalendarTask is started in a global coroutine.
 */
package app.report.ui3;

import com.amy.monthweek.materialcalendarview.materialcalendarview.MonthWeekMaterialCalendarView;
import com.report.base.BaseActivity;
import com.report.sixty.SixtyMonthTripActivity;
import com.report.sixty.bean.SixtyHasDayEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import decorator.DayHighlightDecorator;
import decorator.DotColorDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public final  class TripDaysLoadedHandler extends Lambda implements Function1 {
    public final SixtyMonthTripActivity activity;
    public TripDaysLoadedHandler(SixtyMonthTripActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object  data) {
        SixtyHasDayEntity entity = (SixtyHasDayEntity)data;
        int index = 0;
        String days;
        List parts;
        // "days" holds one flag per day of the month, separated by "|"
        if((entity != null) && ((days = entity.getDays()) != null) ) {
            parts = StringsKt.split(days, new String[]{"|"}, false, 0);
        }
        else parts = null;
        ArrayList dayFlags = (ArrayList)parts;
        // A null entity or days string fails this check, so no decorators are added and the task
        // is not launched.
        Intrinsics.checkNotNull(dayFlags);

        ArrayList<CalendarDay> plainDays = new ArrayList<>();
        ArrayList<CalendarDay> dotDays = new ArrayList<>();

        Iterator iterator = dayFlags.iterator();

        while(iterator.hasNext()) {
            // The position in the string gives the day number, so the first flag is day 1.
            int day = index + 1;
            String flag = (String)iterator.next();

            // Only the exact string "0" goes to the plain list; "1", an empty entry or any other
            // text goes to the dotted list.
            if (((String)dayFlags.get(index)).equals("0")) {
                int year = activity.year;
                // activity.month is 1-based, while CalendarDay receives it minus one, so month 3 is
                // passed as 2.
                int month = activity.month - 1;
                plainDays.add(CalendarDay.from(year, month, day));
            } else {
                int year = activity.year;
                int month = activity.month - 1;
                dotDays.add(CalendarDay.from(year, month, day));
            }
            // index advances together with the iterator, so get(index) reads the same flag the
            // iterator just returned.
            index = day;
        }

        MonthWeekMaterialCalendarView calendarView = this.activity.getBinding().slidelayout;
        calendarView.b(new DayHighlightDecorator( this.activity, plainDays));

        calendarView = this.activity.getBinding().slidelayout;
        BaseActivity base = this.activity;
        // The dot color is read from the select_dot color resource with no theme.
        int color = base.getResources().getColor(com.jalrabex.arcfox.R.color.select_dot,null);
        calendarView.b(new DotColorDecoration( base, color, dotDays));

        // Launched only after both decorators are passed; GlobalScope ties the task to no activity
        // lifecycle.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TripCalendarTask(this.activity));
        return Unit.INSTANCE;
    }
}
