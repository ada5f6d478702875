// Stand-in for the chart library (MPAndroidChart, not served): a list of entries with its drawing settings, written from this project's callers.
package com.github.mikephil.datacharting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** The entries of one series, its colour and whether their values are written on the chart. */
public class DataSet<E extends Entry> {

    /** The entries. */
    public List<E> o;
    public String label;
    public int color = Color.rgb(140, 234, 255);
    /** Whether each entry's value is written beside it. */
    public boolean j = true;
    public float xMin, xMax, yMin, yMax;

    public DataSet(List<E> values, String label) {
        this.o = values == null ? new ArrayList<E>() : values;
        this.label = label;
        calcMinMax();
    }

    public List<E> getValues() {
        return o;
    }

    public void setValues(List<E> values) {
        this.o = values;
        notifyDataSetChanged();
    }

    public int getEntryCount() {
        return o.size();
    }

    public E getEntryForIndex(int index) {
        return o.get(index);
    }

    /** The entry whose x is nearest to the given x, or null when the set is empty. */
    public E getEntryForXValue(float x) {
        // Scans every entry, so any order works; MPAndroidChart searches by bisection and needs
        // the entries sorted by x.
        E best = null;
        for (E e : o) {
            if (best == null || Math.abs(e.x - x) < Math.abs(best.x - x)) {
                best = e;
            }
        }
        return best;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Same as {@link #setColor(int)}. */
    public void p0(int color) {
        setColor(color);
    }

    public void setDrawValues(boolean draw) {
        this.j = draw;
    }

    /** Reads the entries' range again after they changed. */
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    /** Same as {@link #notifyDataSetChanged()}. */
    public void q0() {
        notifyDataSetChanged();
    }

    protected void calcMinMax() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (E e : o) {
            xMin = Math.min(xMin, e.x);
            xMax = Math.max(xMax, e.x);
            yMin = Math.min(yMin, e.y);
            yMax = Math.max(yMax, e.y);
        }
    }
}
