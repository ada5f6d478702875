// Stand-in for the chart library (MPAndroidChart, not served): the chart's visible window, written from this project's callers.
package com.github.mikephil.datacharting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * The rectangle the data is drawn in, and the horizontal zoom (scaleX, at least 1) and scroll
 * (transX, in pixels, from 0 down to the hidden width) of the data inside it.
 */
public class ViewPortHandler {

    public final RectF contentRect = new RectF();
    public float scaleX = 1f;
    public float transX = 0f;
    /** The least zoom, so that no more than the chart's largest visible range is shown. */
    public float minScaleX = 1f;

    public void setContent(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
        clamp();
    }

    /** Takes the zoom and scroll of the given matrix, keeps them inside the data and redraws the chart if asked. */
    public Matrix refresh(Matrix matrix, View chart, boolean invalidate) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Takes the x scale and translation alone; MPAndroidChart's refresh keeps the whole matrix
        // and limits y zoom and scroll too.
        scaleX = values[Matrix.MSCALE_X];
        transX = values[Matrix.MTRANS_X];
        clamp();
        if (invalidate && chart != null) {
            chart.invalidate();
        }
        return matrix;
    }

    /** Same as {@link #refresh(Matrix, View, boolean)}. */
    public Matrix n(Matrix matrix, View chart, boolean invalidate) {
        return refresh(matrix, chart, invalidate);
    }

    /** Resets zoom and scroll. */
    public void reset() {
        scaleX = 1f;
        transX = 0f;
        clamp();
    }

    public void translateX(float dx) {
        transX += dx;
        clamp();
    }

    /** Zooms by the factor around the pixel x, keeping that point in place. */
    public void zoomX(float factor, float pivotX) {
        float old = scaleX;
        scaleX *= factor;
        clamp();
        transX = pivotX - contentRect.left - (pivotX - contentRect.left - transX) * scaleX / old;
        clamp();
    }

    public void clamp() {
        scaleX = Math.max(scaleX, Math.max(1f, minScaleX));
        float hidden = contentRect.width() * (scaleX - 1f);
        transX = Math.min(0f, Math.max(-hidden, transX));
    }
}
