// Stand-in for Android-PickerView's TimePickerView (the library is not served): inflates the custom
// layout of its options, hands it to the custom listener, and turns the layout's NumberPickers (in
// layout order, one per wheel that the type flags show: year, month, day, ...) into date wheels
// bounded by the options' start and end. returnData hands the picked date to the time-select
// listener.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    public final PickerOptions pickerOptions;
    /** The wheel of each field, or null where the type flags hide it. */
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final String[] labels;

    public TimePickerView(PickerOptions options) {
        super(options.u);
        pickerOptions = options;
        View view = LayoutInflater.from(context).inflate(options.s, rootView, false);
        view.setBackgroundColor(options.v);
        setContentView(view);
        if (options.b != null) options.b.c(view);
        List<NumberPicker> found = new ArrayList<>();
        collect(view, found);
        labels = new String[]{options.g, options.h, options.i, options.j, options.k, options.l};
        // Wheels are whatever NumberPickers the custom layout holds, in order, whereas
        // Android-PickerView finds its own wheel views in the layout by fixed ids.
        for (int i = 0, next = 0; i < 6 && next < found.size(); i++) {
            if (!options.c[i]) continue;
            NumberPicker wheel = wheels[i] = found.get(next++);
            wheel.setWrapSelectorWheel(options.B);
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateRanges());
            // NumberPicker has these setters only from API 29, so below that the options' text
            // colour and size go unused here; the out-text colour, divider colour, label offsets
            // and line spacing that Android-PickerView's wheels apply are never read in this stub.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(options.x);
                wheel.setTextSize(options.w * context.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        refresh();
    }

    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Sets the wheels to the options' date, kept within the range. */
    public void refresh() {
        Calendar date = pickerOptions.d != null ? pickerOptions.d : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            updateRanges();
            wheels[i].setValue(date.get(FIELDS[i]));
        }
        updateRanges();
    }

    /** Bounds each wheel by the range, given the values of the wheels before it. */
    private void updateRanges() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        boolean atStart = pickerOptions.e != null, atEnd = pickerOptions.f != null;
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int field = FIELDS[i];
            int min = i == 0 ? 1900 : picked.getActualMinimum(field);
            int max = i == 0 ? 2100 : picked.getActualMaximum(field);
            if (atStart) min = Math.max(min, pickerOptions.e.get(field));
            if (atEnd) max = Math.min(max, pickerOptions.f.get(field));
            int value = Math.max(Math.min(wheels[i].getValue(), max), min);
            max = Math.max(min, max);
            // Months count from 0 in Calendar and from 1 on the wheel.
            String[] shown = new String[max - min + 1];
            for (int k = 0; k < shown.length; k++) shown[k] = (min + k + (i == 1 ? 1 : 0)) + (labels[i] == null ? "" : labels[i]);
            wheels[i].setDisplayedValues(null);
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            wheels[i].setDisplayedValues(shown);
            wheels[i].setValue(value);
            atStart = atStart && value == pickerOptions.e.get(field);
            atEnd = atEnd && value == pickerOptions.f.get(field);
            picked.set(field, value);
        }
    }

    /** The wheels' date; hidden fields are at their first value. */
    private Calendar picked() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) calendar.set(FIELDS[i], wheels[i].getValue());
        }
        return calendar;
    }

    /** Hands the picked date to the time-select listener. */
    public void returnData() {
        Calendar date = picked();
        pickerOptions.d = date;
        if (pickerOptions.a != null) pickerOptions.a.a(date.getTime(), contentView);
    }
}
