/*
 * Success callback for SixtyMonthTripActivity. It reads a month id and a pipe-separated per-day
 * string, then turns each position into a calendar day of that month. Days marked "0" are
 * collected for a DayHighlightDecorator and all others for a DotColorDecoration in the select_dot
 * colour. Both decorators are then handed to the binding's slidelayout.
 */
package app.report.ui3;

import com.jalrabex.arcfox.R;
import com.report.sixty.SixtyMonthTripActivity;
import com.report.sixty.bean.SixtyHasDayEntity;

import java.util.ArrayList;
import java.util.List;

import decorator.DayHighlightDecorator;
import decorator.DotColorDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public final class MonthTripDaysLoader extends Lambda implements Function1 {
    public final SixtyMonthTripActivity activity;

    public MonthTripDaysLoader(SixtyMonthTripActivity sixtyMonthTripActivity) {
        super(1);
        this.activity = sixtyMonthTripActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((SixtyHasDayEntity) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SixtyHasDayEntity sixtyHasDayEntity) {
        List list;
        String days;
        // The month id must hold a four-digit year at characters 0 to 3 and a two-digit month at 5
        // to 6; the character at index 4 is skipped, and shorter or non-numeric ids throw.
        String substring = (sixtyHasDayEntity == null ? null : sixtyHasDayEntity.getMonId()).substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        int parseInt = Integer.parseInt(substring);
        String substring2 = (sixtyHasDayEntity == null ? null : sixtyHasDayEntity.getMonId()).substring(5, 7);
        Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        int parseInt2 = Integer.parseInt(substring2);
        if (sixtyHasDayEntity == null || (days = sixtyHasDayEntity.getDays()) == null) {
            list = null;
        } else {
            // Splits on every "|" with no limit, so piece n (counting from 1) becomes day n, and
            // empty pieces still count as days.
            list = StringsKt.split(days, new String[]{"|"}, false, 0);
        }
        List<String> list2 = (List) list;
        Intrinsics.checkNotNull(list2);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int i = 0;
        for (String str : list2) {
            int i2 = i + 1;
            // Only the exact text "0" selects the highlight list. For days "0|1|0", days 1 and 3
            // are highlighted and day 2 gets a dot.
            if (list2.get(i).equals("0")) {
                // The month is passed one lower than the parsed value.
                arrayList.add(CalendarDay.from(parseInt, parseInt2 - 1, i2));
            } else {
                arrayList2.add(CalendarDay.from(parseInt, parseInt2 - 1, i2));
            }
            i = i2;
        }
        this.activity.getBinding().slidelayout.b(new DayHighlightDecorator(this.activity, arrayList));
        this.activity.getBinding().slidelayout.b(new DotColorDecoration(this.activity, this.activity.getResources().getColor(R.color.select_dot, null), arrayList2));
    }
}
