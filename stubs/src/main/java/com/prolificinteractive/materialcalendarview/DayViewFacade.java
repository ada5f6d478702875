// Stand-in for material-calendarview's DayViewFacade (the library is not served): what a
// decorator sets on the days it decorates (text spans such as a colour or a dot, disabled days).
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks the library's background and selection drawable setters.
 */
public final class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    boolean daysDisabled;

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }
}
