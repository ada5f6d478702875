/*
 * Marks one month of FiftyMonthTripActivity's calendar from a FiftyHasDayEntity. It reads the year
 * and month from monId, splits days on "|", and treats each position as a day of that month. Flags
 * of "0" become no-trip days styled by DayHighlightDecorator. All other flags become trip days
 * drawn with DotColorDecoration in fifty_select_dot. The result is the same as MonthDaysLoader's.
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

public final class MonthDaysMarker extends Lambda<Unit> implements Function1<FiftyHasDayEntity, Unit> {
    public final FiftyMonthTripActivity activity;

    public MonthDaysMarker(FiftyMonthTripActivity activity) {
        super(1); // 接收一个参数的Lambda表达式
        this.activity = activity;
    }

    @Override
    public Unit invoke(FiftyHasDayEntity hasDayEntity) {
        // 提取年份和月份
        String yearMonId = hasDayEntity != null ? hasDayEntity.getMonId() : null;
        Intrinsics.checkNotNull(yearMonId);
        // The year is characters 0–3 and the month 5–6 of monId, so "2022-11" gives 2022 and 11. A
        // null entity or monId throws at the checks.
        String year = yearMonId.substring(0, 4);
        int mYear = Integer.parseInt(year);

        String monthMonId = hasDayEntity != null ? hasDayEntity.getMonId() : null;
        Intrinsics.checkNotNull(monthMonId);
        String month = monthMonId.substring(5, 7);
        int mMonth = Integer.parseInt(month);

        // 分割日期列表
        ArrayList<String> dayList = (ArrayList<String>) (hasDayEntity != null && hasDayEntity.getDays() != null
                ? StringsKt.split(hasDayEntity.getDays(), new String[]{"|"}, false, 0)
                : null);
        // A null entity or a null days string throws here, before any list is built.
        Intrinsics.checkNotNull(dayList);

        // 创建无行程和有行程的日历数据列表
        ArrayList<CalendarDay> noHasDayList = new ArrayList<>();
        ArrayList<CalendarDay> hasDayList = new ArrayList<>();

        // 遍历日期列表并分类数据
        int index = 0;
        for (String str : dayList) {
            // i is the 1-based day for the current position, so the third entry maps to day 3.
            // Each day is built with month mMonth - 1, so November (11) is passed as 10.
            int i = index + 1;
            if (dayList.get(index).equals("0")) {
                // 没有行程的日期
                noHasDayList.add(CalendarDay.from(mYear, mMonth - 1, i));
            } else {
                // 有行程的日期
                hasDayList.add(CalendarDay.from(mYear, mMonth - 1, i));
            }
            index = i;
        }

        // 更新日历视图
        activity.getBinding().calendarView.b(new DayHighlightDecorator(activity, noHasDayList));
        activity.getBinding().calendarView.b(new DotColorDecoration(activity, activity.getResources().getColor(R.color.fifty_select_dot, null), hasDayList));

        return Unit.INSTANCE;
    }
}
