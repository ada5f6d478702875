// Stand-in for the month/week calendar view MonthWeekMaterialCalendarView (the library is not
// served): the month grid of material-calendarview that an up swipe folds to the selected day's
// week and a down swipe opens to its month. Members keep the names that the app's callers use:
// x.a() edits the state (b max, c min, e/d/f listeners, a() commits), u is the mode, b adds a
// decorator and g removes them all.
package com.amy.monthweek.materialcalendarview.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;

public class MonthWeekMaterialCalendarView extends MaterialCalendarView {
    public enum Mode { WEEK, MONTH }

    public interface OnDateSelectedListener {
        void b(MaterialCalendarView widget, CalendarDay date, boolean selected);
    }

    public interface OnMonthChangedListener {
        void a(MaterialCalendarView widget, CalendarDay date);
    }

    public interface OnModeChangeListener {
        void f(Mode mode);
    }

    public Mode u = Mode.MONTH;
    public final State x = new State();
    private OnDateSelectedListener dateSelectedListener;
    private OnMonthChangedListener monthChangedListener;
    private OnModeChangeListener modeChangeListener;

    public MonthWeekMaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final class State {
        public StateBuilder a() {
            return new StateBuilder();
        }
    }

    public final class StateBuilder {
        private Calendar minimum;
        private Calendar maximum;
        public OnDateSelectedListener e;
        public OnMonthChangedListener d;
        public OnModeChangeListener f;

        /** Latest date that can be shown and picked. */
        public StateBuilder b(Calendar maximum) {
            this.maximum = maximum;
            return this;
        }

        /** Earliest date that can be shown and picked. */
        public StateBuilder c(Calendar minimum) {
            this.minimum = minimum;
            return this;
        }

        public void a() {
            minimumDate = CalendarDay.from(minimum);
            maximumDate = CalendarDay.from(maximum);
            dateSelectedListener = e;
            monthChangedListener = d;
            modeChangeListener = f;
            refresh();
        }
    }

    public void b(DayViewDecorator decorator) {
        decorators.add(decorator);
        refresh();
    }

    public void g() {
        decorators.clear();
        refresh();
    }

    @Override
    protected void onVerticalFling(boolean up) {
        Mode mode = up ? Mode.WEEK : Mode.MONTH;
        if (mode == u) return;
        u = mode;
        weekMode = mode == Mode.WEEK;
        // The week shown is the selected day's when it lies in the shown month.
        if (weekMode && selectedDate != null && selectedDate.year == currentDate.year && selectedDate.month == currentDate.month) {
            currentDate = selectedDate;
        }
        refresh();
        if (modeChangeListener != null) modeChangeListener.f(mode);
    }

    @Override
    protected void onPageChanged(CalendarDay firstDay) {
        if (monthChangedListener != null) monthChangedListener.a(this, firstDay);
    }

    @Override
    protected void onDateSelected(CalendarDay day) {
        if (dateSelectedListener != null) dateSelectedListener.b(this, day, true);
    }
}
