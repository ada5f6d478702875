// Stand-in for the chart library (MPAndroidChart, not served): the data of a line chart, written from this project's callers.
package com.github.mikephil.datacharting.data;

/** Series of points that a line chart joins. */
public class LineChartData extends ChartData<DataSet<Entry>> {

    @SafeVarargs
    public LineChartData(DataSet<Entry>... sets) {
        super(sets);
    }
}
