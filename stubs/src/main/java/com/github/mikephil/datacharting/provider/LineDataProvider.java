// Stand-in for the chart library (MPAndroidChart, not served): what a line renderer reads from its chart, written from this project's callers.
package com.github.mikephil.datacharting.provider;

import com.github.mikephil.datacharting.data.LineChartData;

/** A chart that holds line data. */
public interface LineDataProvider {

    LineChartData getLineData();
}
