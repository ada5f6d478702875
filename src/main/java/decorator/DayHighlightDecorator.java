/*
 * MaterialCalendarView asks shouldDecorate for each visible day and runs decorate on the days
 * found in the set copied at construction. Those days get a grey number and are disabled.
 */
package decorator;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import com.jalrabex.arcfox.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Marks the days without trips: they are greyed and can't be picked.
 */
public final class DayHighlightDecorator implements DayViewDecorator {
    private final HashSet<CalendarDay> days;
    private final int color;

    public DayHighlightDecorator(Context context, Collection<CalendarDay> days) {
        // Copying means later changes to the caller's collection aren't seen. Lookups rely on
        // CalendarDay equality.
        this.days = new HashSet<>(days);
        // getColor with a null theme resolves the colour without theme attributes.
        this.color = context.getResources().getColor(R.color.calendar_day_disabled, null);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
        view.setDaysDisabled(true);
    }
}
