// Stand-in for the chart library (MPAndroidChart, not served): a selected x position, written from this project's callers.
package com.github.mikephil.datacharting.highlight;

/** The highlighted x value, in the data set at dataSetIndex of the data at dataIndex. */
public class Highlight {

    public float x;
    public int dataSetIndex;
    public int stackIndex;
    /** Index of the data the highlight is in. */
    public int e;

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
        this.stackIndex = stackIndex;
    }

    public int getDataIndex() {
        return e;
    }

    public void setDataIndex(int dataIndex) {
        this.e = dataIndex;
    }
}
