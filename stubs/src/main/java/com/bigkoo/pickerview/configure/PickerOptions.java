// Stand-in for Android-PickerView's PickerOptions (the library is not served): the settings a
// TimePickerView is built from. The fields keep the names under which the app sets them.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final int type;
    /** Time-select listener. */
    public OnTimeSelectListener a;
    /** Custom layout listener. */
    public CustomListener b;
    /** Which wheels show: year, month, day, hour, minute, second. */
    public boolean[] c = {true, true, true, false, false, false};
    /** Selected date, start and end of the range. */
    public Calendar d, e, f;
    /** Labels of the six wheels. */
    public String g, h, i, j, k, l;
    /** Label offsets of the six wheels. */
    public int m, n, o, p, q, r;
    /** Custom layout resource. */
    public int s;
    public Context u;
    /** Background colour. */
    public int v;
    /** Text size (sp). */
    public int w = 18;
    /** Text colour of the centre item, of the others, and the divider colour. */
    public int x, y, z;
    /** Line spacing multiplier. */
    public float A = 1.6f;
    /** Whether the wheels wrap around. */
    public boolean B;

    public PickerOptions(int type) {
        this.type = type;
    }
}
