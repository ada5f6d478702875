// Stand-in for material-calendarview's DayViewDecorator (the library is not served): decides
// which days it decorates and dresses them through a DayViewFacade.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
