// Stand-in for material-calendarview's MaterialCalendarView (the library is not served): a grid of
// the shown month's days (or of one week), between a minimum and a maximum date, with a selected
// day and decorators; a tap selects a day, a sideways swipe or goToPrevious/goToNext pages.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Differs from the library's view: there is no title bar with month name and arrows, no listener
 * setters and no addDecorator. Subclasses instead override onDateSelected, onPageChanged and
 * onVerticalFling, and fill the decorators list directly.
 */
public class MaterialCalendarView extends LinearLayout {
    /**
     * Fixed weekday titles, where the library formats them from the locale.
     */
    private static final String WEEK_DAYS = "日一二三四五六";
    /** A day of the shown page. */
    protected CalendarDay currentDate = CalendarDay.today();
    protected CalendarDay selectedDate;
    protected CalendarDay minimumDate;
    protected CalendarDay maximumDate;
    /** Shows only the week of currentDate instead of its month. */
    protected boolean weekMode;
    protected final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView[] cells = new TextView[42];
    private final CalendarDay[] cellDays = new CalendarDay[42];
    private final LinearLayout[] rows = new LinearLayout[6];
    private final GestureDetector gestures;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout titles = newRow();
        for (int i = 0; i < 7; i++) {
            titles.addView(newCell(String.valueOf(WEEK_DAYS.charAt(i))), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int r = 0; r < 6; r++) {
            rows[r] = newRow();
            for (int c = 0; c < 7; c++) {
                int index = r * 7 + c;
                cells[index] = newCell("");
                cells[index].setOnClickListener(v -> {
                    if (v.isEnabled()) onDayClicked(cellDays[index]);
                });
                rows[r].addView(cells[index], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // The library pages by swiping a ViewPager. Here a horizontal fling pages instead, and a
        // vertical fling goes to onVerticalFling, a hook the library does not have.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) {
                    if (vx > 0) goToPrevious(); else goToNext();
                } else {
                    onVerticalFling(vy < 0);
                }
                return true;
            }
        });
        refresh();
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        cell.setText(text);
        return cell;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /** Called on an up (true) or down (false) swipe. */
    protected void onVerticalFling(boolean up) {
    }

    /** Called with the first day of a newly shown page. */
    protected void onPageChanged(CalendarDay firstDay) {
    }

    /** Called when a tap selects a day. */
    protected void onDateSelected(CalendarDay day) {
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        refresh();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /** Shows the page that holds day; a different page than before is reported. */
    public void setCurrentDate(CalendarDay day) {
        if (day == null) return;
        boolean changed = !pageStart(day).equals(pageStart(currentDate));
        currentDate = day;
        refresh();
        if (changed) onPageChanged(pageStart(day));
    }

    public CalendarDay getCurrentDate() {
        return currentDate;
    }

    public void goToPrevious() {
        page(-1);
    }

    public void goToNext() {
        page(1);
    }

    private void page(int step) {
        Calendar calendar = pageStart(currentDate).getCalendar();
        if (weekMode) calendar.add(Calendar.DAY_OF_MONTH, 7 * step); else calendar.add(Calendar.MONTH, step);
        CalendarDay start = CalendarDay.from(calendar);
        calendar.add(weekMode ? Calendar.DAY_OF_MONTH : Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        CalendarDay end = CalendarDay.from(calendar);
        if ((maximumDate != null && start.isAfter(maximumDate)) || (minimumDate != null && end.isBefore(minimumDate))) return;
        setCurrentDate(start);
    }

    /** First day of the page (month or week, weeks starting on Sunday) that holds day. */
    protected CalendarDay pageStart(CalendarDay day) {
        Calendar calendar = day.getCalendar();
        if (weekMode) {
            // Always Sunday here, while the library lets the first day of the week be set.
            calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
            return CalendarDay.from(calendar);
        }
        return CalendarDay.from(day.year, day.month, 1);
    }

    protected boolean inRange(CalendarDay day) {
        return (minimumDate == null || !day.isBefore(minimumDate)) && (maximumDate == null || !day.isAfter(maximumDate));
    }

    /** Redraws the shown page with the selection and the decorators. */
    protected void refresh() {
        Calendar calendar = pageStart(currentDate).getCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            CalendarDay day = CalendarDay.from(calendar);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            boolean shown = weekMode ? i < 7 : day.month == currentDate.month;
            cellDays[i] = shown ? day : null;
            bind(cells[i], cellDays[i]);
            if (i % 7 == 6) rows[i / 7].setVisibility(weekMode && i >= 7 ? GONE : VISIBLE);
        }
    }

    private void bind(TextView cell, CalendarDay day) {
        cell.setBackground(null);
        if (day == null) {
            cell.setText("");
            cell.setEnabled(false);
            return;
        }
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade);
        }
        SpannableString text = new SpannableString(String.valueOf(day.day));
        for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cell.setText(text);
        boolean enabled = inRange(day) && !facade.daysDisabled;
        cell.setEnabled(enabled);
        cell.setAlpha(enabled ? 1f : 0.4f);
        if (day.equals(selectedDate)) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0x33000000);
            cell.setBackground(circle);
        }
    }

    private void onDayClicked(CalendarDay day) {
        selectedDate = day;
        refresh();
        onDateSelected(day);
    }
}
