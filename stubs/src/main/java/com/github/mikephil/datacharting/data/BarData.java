// Stand-in for the chart library (MPAndroidChart, not served): the data of a bar chart, written from this project's callers.
package com.github.mikephil.datacharting.data;

/** Bar data sets with the bars' width and the free space before the first and after the last bar (in x units). */
public class BarData extends ChartData<BarDataSet> {

    /** Width of a bar, in x units. */
    public float j = 0.85f;
    public float spaceMin;
    public float spaceMax;

    public BarData(BarDataSet... sets) {
        super(sets);
    }

    public float getBarWidth() {
        return j;
    }

    public void setBarWidth(float width) {
        this.j = width;
    }

    /** Sets the free space before the first bar and after the last one. */
    public void h(float spaceMin, float spaceMax) {
        this.spaceMin = spaceMin;
        this.spaceMax = spaceMax;
    }
}
