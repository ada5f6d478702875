/*
 * Success callback for FiftyMonthTripActivity's month-days request, registered by
 * MonthTripStateObserver through onSuccess. It reads the year and month from monId and splits the
 * days string on "|" into one flag per day. Days flagged "0" are collected for a
 * DayHighlightDecorator. All other days get a DotColorDecoration in the fifty_select_dot color,
 * and both decorators go to calendarView.
 */
package app.report.ui;

import com.jalrabex.arcfox.R;
import com.report.fifty.FiftyMonthTripActivity;
import com.report.fifty.bean.FiftyHasDayEntity;

import java.util.ArrayList;

import decorator.DayHighlightDecorator;
import decorator.DotColorDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public final class MonthDaysLoader extends Lambda<Unit> implements Function1<FiftyHasDayEntity, Unit> {
    public final FiftyMonthTripActivity activity;

    public MonthDaysLoader(FiftyMonthTripActivity activity) {
        super(1); // 接收一个参数
        this.activity = activity;
    }

    @Override
    public Unit invoke(FiftyHasDayEntity hasDayEntity) {
        // 提取年月信息
        String yearMonId = hasDayEntity != null ? hasDayEntity.getMonId() : null;
        Intrinsics.checkNotNull(yearMonId);
        // monId is read by position: characters 0–3 are the year and 5–6 the month, so "2023-04"
        // gives 2023 and 4. A null entity or monId throws at the checks.
        String year = yearMonId.substring(0, 4);
        int mYear = Integer.parseInt(year);

        String monthMonId = hasDayEntity != null ? hasDayEntity.getMonId() : null;
        Intrinsics.checkNotNull(monthMonId);
        String month = monthMonId.substring(5, 7);
        int mMonth = Integer.parseInt(month);

        // 分割日期字符串
        ArrayList<String> dayList = (ArrayList<String>) (hasDayEntity != null && hasDayEntity.getDays() != null
                ? StringsKt.split(hasDayEntity.getDays(), new String[]{"|"}, false, 0)
                : null);
        // A null entity or a null days value throws here.
        Intrinsics.checkNotNull(dayList);

        // 存放有行程和无行程的日期
        ArrayList<CalendarDay> noTripList = new ArrayList<>();
        ArrayList<CalendarDay> tripList = new ArrayList<>();

        int index = 0;
        for (String item : dayList) {
            // The list position is the day number, with index 0 as day 1. For example, "0|3|0"
            // puts days 1 and 3 in the no-trip list and day 2 in the trip list. Any flag other
            // than "0" counts as a trip day.
            int currentDay = index + 1;
            // Each day is built with mMonth - 1, so April (4) is passed as 3.
            if (dayList.get(index).equals("0")) {
                // 无行程日期
                noTripList.add(CalendarDay.from(mYear, mMonth - 1, currentDay));
            } else {
                // 有行程日期
                tripList.add(CalendarDay.from(mYear, mMonth - 1, currentDay));
            }
            index = currentDay;
        }

        // 设置日历的装饰器
        activity.getBinding().calendarView.b(new DayHighlightDecorator(activity, noTripList));
        activity.getBinding().calendarView.b(new DotColorDecoration(activity, activity.getResources().getColor(R.color.fifty_select_dot, null), tripList));

        return Unit.INSTANCE;
    }
}
