/*
 * Turns a month's day flags into calendar marks. Year and month come from monId, and the
 * "|"-separated days string gives one entry per day, starting at day 1. Days whose entry is "0" go
 * to a DayHighlightDecorator, and all others go to a DotColorDecoration coloured with
 * fifty_select_dot. Both decorators are then passed to the activity's calendarView.
 */
package app.report.ui;

import com.report.base.BaseActivity;
import com.report.fifty.FiftyMonthTripActivity;
import com.report.fifty.bean.FiftyHasDayEntity;

import decorator.DayHighlightDecorator;
import decorator.DotColorDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public final class TripDaySelectionHandler extends Lambda implements Function1 {
    public final FiftyMonthTripActivity activity;

    public TripDaySelectionHandler(FiftyMonthTripActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        List list;
        String days;
        FiftyHasDayEntity it = (FiftyHasDayEntity) obj;
        String monId = it == null ? null : it.getMonId();
        // A null entity or null monId fails here, so the null test on it further down always sees
        // a non-null entity.
        Intrinsics.checkNotNull(monId);
        String strSubstring = monId.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        int year = Integer.parseInt(strSubstring);
        String monId2 = it == null ? null : it.getMonId();
        Intrinsics.checkNotNull(monId2);
        String strSubstring2 = monId2.substring(5, 7);
        Intrinsics.checkNotNullExpressionValue(strSubstring2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        // The month is read from indexes 5 and 6, skipping the character at index 4. A non-numeric
        // slice throws NumberFormatException.
        int month = Integer.parseInt(strSubstring2);
        if (it != null && (days = it.getDays()) != null) {
            list = StringsKt.split(days, new String[]{"|"}, false, 0);
        } else {
            list = null;
        }
        ArrayList dayList = (ArrayList) list;
        // A null days string fails here.
        Intrinsics.checkNotNull(dayList);
        ArrayList<CalendarDay> arrayList = new ArrayList<>();
        ArrayList<CalendarDay> arrayList2 = new ArrayList<>();
        // The iterator only counts entries. Each value is read by index, and i2, one more than the
        // index, is the day of the month. For days "0|1|0", days 1 and 3 go to the highlight list
        // and day 2 goes to the dot list.
        Iterator it2 = dayList.iterator();
        int i = 0;
        while (it2.hasNext()) {
            it2.next();
            int i2 = i + 1;
            if (((String) dayList.get(i)).equals("0")) {
                // The month passed to CalendarDay.from is the parsed month minus one.
                arrayList.add(CalendarDay.from(year, month - 1, i2));
            } else {
                arrayList2.add(CalendarDay.from(year, month - 1, i2));
            }
            i = i2;
        }
        this.activity.getBinding().calendarView.b(new DayHighlightDecorator(this.activity, arrayList));
        BaseActivity baseActivity = this.activity;
        this.activity.getBinding().calendarView.b(new DotColorDecoration(baseActivity, baseActivity.getResources().getColor(com.jalrabex.arcfox.R.color.fifty_select_dot, null), arrayList2));
        return Unit.INSTANCE;
    }
}
