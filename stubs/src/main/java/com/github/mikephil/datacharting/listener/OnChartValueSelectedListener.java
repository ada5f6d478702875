// Stand-in for the chart library (MPAndroidChart, not served): the chart's selection callback, written from this project's callers.
package com.github.mikephil.datacharting.listener;

import com.github.mikephil.datacharting.data.Entry;
import com.github.mikephil.datacharting.highlight.Highlight;

/** Told when a tap on a chart selects an entry, or selects none. */
public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
