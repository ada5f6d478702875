// Stand-in for the chart library (MPAndroidChart, not served): maps values to pixels, written from this project's callers.
package com.github.mikephil.datacharting.utils;

/** Maps (x, y) values to pixels of the view port, with its zoom and scroll, and back. */
public class MatrixHolder {

    public final ViewPortHandler viewPort;
    public float xMin, xRange = 1f, yMin, yRange = 1f;

    public MatrixHolder(ViewPortHandler viewPort) {
        this.viewPort = viewPort;
    }

    /** Sets the value ranges that fill the view port at zoom 1. */
    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange <= 0 ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange <= 0 ? 1f : yRange;
    }

    /** Turns pairs of values [x, y, ...] into pixels, in place. */
    public void mapPoints(float[] pts) {
        for (int k = 0; k + 1 < pts.length; k += 2) {
            pts[k] = pixelX(pts[k]);
            pts[k + 1] = pixelY(pts[k + 1]);
        }
    }

    public float pixelX(float x) {
        return viewPort.contentRect.left + viewPort.transX
                + (x - xMin) / xRange * viewPort.contentRect.width() * viewPort.scaleX;
    }

    public float pixelY(float y) {
        return viewPort.contentRect.bottom - (y - yMin) / yRange * viewPort.contentRect.height();
    }

    public float valueX(float px) {
        return xMin + (px - viewPort.contentRect.left - viewPort.transX)
                / (viewPort.contentRect.width() * viewPort.scaleX) * xRange;
    }
}
