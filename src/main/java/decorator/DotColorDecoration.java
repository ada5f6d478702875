/*
 * Uses the same set lookup as DayHighlightDecorator, but each matching day gets its number
 * coloured and a dot of that colour drawn below it, and the day stays selectable.
 */
package decorator;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * Marks the days with trips: their number in the given colour with a dot of it below.
 */
public final class DotColorDecoration implements DayViewDecorator {
    private final HashSet<CalendarDay> days;
    private final int color;
    private final float radius;

    public DotColorDecoration(Context context, int color, Collection<CalendarDay> days) {
        this.days = new HashSet<>(days);
        this.color = color;
        // Converts 2.5 dp to pixels: a density of 3 gives a 7.5 px radius.
        this.radius = 2.5f * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
        // Both spans go on the same day, so the number and the dot always share one colour.
        view.addSpan(new DotSpan(radius, color));
    }
}
