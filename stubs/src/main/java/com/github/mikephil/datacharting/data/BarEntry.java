// Stand-in for the chart library (MPAndroidChart, not served): one bar, written from this project's callers.
package com.github.mikephil.datacharting.data;

/** One bar of a bar chart: its x position and its height. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
