// Stand-in for the chart library (MPAndroidChart, not served): moves the view port to a point, written from this project's callers.
package com.github.mikephil.datacharting.utils;

import android.view.View;

/** Scrolls a view port so that a pixel point [x, y] comes to its left edge, and redraws the view. */
public class PivotPoint {

    public final ViewPortHandler viewPort;

    public PivotPoint(ViewPortHandler viewPort) {
        this.viewPort = viewPort;
    }

    public void applyTo(float[] pts, View view) {
        viewPort.translateX(viewPort.contentRect.left - pts[0]);
        if (view != null) {
            view.invalidate();
        }
    }
}
