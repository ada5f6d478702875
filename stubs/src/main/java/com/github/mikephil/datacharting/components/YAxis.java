// Stand-in for the chart library (MPAndroidChart, not served): a y axis of the chart, written from this project's callers.
package com.github.mikephil.datacharting.components;

/** A y axis, with the free space above the highest value in percent of the range. */
public class YAxis extends AxisBase {

    /** The side of the chart an axis stands on. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public final AxisDependency dependency;
    public float spaceTop = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    /** Same as {@link #setSpaceTop(float)}. */
    public void b(float percent) {
        setSpaceTop(percent);
    }
}
