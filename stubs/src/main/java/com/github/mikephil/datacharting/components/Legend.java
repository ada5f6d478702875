// Stand-in for the chart library (MPAndroidChart, not served): the chart's legend, written from this project's callers.
package com.github.mikephil.datacharting.components;

/** The labels of the data sets, drawn under the chart. */
public class Legend extends ComponentBase {
}
