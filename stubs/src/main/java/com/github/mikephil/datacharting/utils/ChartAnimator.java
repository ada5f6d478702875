// Stand-in for the chart library (MPAndroidChart, not served): the drawing phase of a chart, written from this project's callers.
package com.github.mikephil.datacharting.utils;

/** How much of the data is drawn, from 0 to 1 on each axis. */
public class ChartAnimator {

    public float phaseX = 1f;
    public float phaseY = 1f;
}
