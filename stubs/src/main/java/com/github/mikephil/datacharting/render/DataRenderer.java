// Stand-in for the chart library (MPAndroidChart, not served): draws a chart's data, written from this project's callers.
package com.github.mikephil.datacharting.render;

import android.graphics.Canvas;

import com.github.mikephil.datacharting.utils.ChartAnimator;
import com.github.mikephil.datacharting.utils.ViewPortHandler;

/** Draws the data of a chart into its view port. */
public abstract class DataRenderer {

    public final ChartAnimator animator;
    public final ViewPortHandler viewPortHandler;

    protected DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * MPAndroidChart's DataRenderer also requires drawValues, drawExtras, drawHighlighted and
     * initBuffers.
     */
    public abstract void drawData(Canvas canvas);
}
