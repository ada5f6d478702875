// Stand-in for the chart library (MPAndroidChart, not served): one point of a chart, written from this project's callers.
package com.github.mikephil.datacharting.data;

/** A point of a data set: x (the day of a daily chart) and y (its value). */
public class Entry {

    public float x;
    public float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    /** The x value, as the selection listeners read it. */
    public float e() {
        return x;
    }

    public float getY() {
        return y;
    }
}
