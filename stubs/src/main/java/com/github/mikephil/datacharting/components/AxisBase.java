// Stand-in for the chart library (MPAndroidChart, not served): what both axes have, written from this project's callers.
package com.github.mikephil.datacharting.components;

import android.graphics.Color;

import com.github.mikephil.datacharting.formatter.ValueFormatter;

/** An axis: its labels, their formatter, its range, grid lines and colours. */
public class AxisBase extends ComponentBase {

    /** Formats the labels. */
    public ValueFormatter f;
    /** Colour of the axis line. */
    public int e = Color.GRAY;
    /** Colour of the grid lines. */
    public int g = Color.GRAY;
    /** Whether grid lines are drawn. */
    public boolean r = true;
    /** Whether exactly labelCount labels are drawn, evenly spread over the range. */
    public boolean q;
    public int labelCount = 6;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public boolean customMinimum, customMaximum;
    public float axisMinimum, axisMaximum;

    public ValueFormatter getValueFormatter() {
        return f;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.f = formatter;
    }

    /** The label of a value: through the formatter, else the value without decimals. */
    public String getFormattedLabel(float value) {
        // With no formatter set, the label is the value rounded to a whole number and
        // getValueFormatter returns null, whereas the library always supplies a default formatter
        // that keeps the needed decimals.
        return f != null ? f.getFormattedValue(value) : String.valueOf(Math.round(value));
    }

    public int getAxisLineColor() {
        return e;
    }

    public void setAxisLineColor(int color) {
        this.e = color;
    }

    public int getGridColor() {
        return g;
    }

    public void setGridColor(int color) {
        this.g = color;
    }

    public void setDrawGridLines(boolean draw) {
        this.r = draw;
    }

    public void setLabelCount(int count) {
        // The count is only held at 2 or more here, whereas the library also caps it at 25.
        this.labelCount = Math.max(2, count);
    }

    /** Same as {@link #setLabelCount(int)}. */
    public void k(int count) {
        setLabelCount(count);
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        this.q = force;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    /** Same as {@link #setGranularity(float)}. */
    public void j(float granularity) {
        setGranularity(granularity);
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        this.customMinimum = true;
        this.axisMinimum = min;
    }

    /** Same as {@link #setAxisMinimum(float)}. */
    public void i(float min) {
        setAxisMinimum(min);
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        this.customMaximum = true;
        this.axisMaximum = max;
    }

    /** Same as {@link #setAxisMaximum(float)}. */
    public void h(float max) {
        setAxisMaximum(max);
    }
}
