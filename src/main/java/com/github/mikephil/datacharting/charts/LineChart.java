/*
 * Line chart view that puts a LineRenderer into the ChartBase lifecycle and hands it line data
 * through LineDataProvider. init installs the renderer only after the base init has run, so the
 * renderer gets the base's animator and viewPortHandler. On detach, the renderer's cached drawing
 * canvas and bitmap are released before the base detach runs.
 */
package com.github.mikephil.datacharting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.datacharting.base.ChartBase;

import com.github.mikephil.datacharting.data.LineChartData;

import com.github.mikephil.datacharting.provider.LineDataProvider;

import com.github.mikephil.datacharting.render.LineRenderer;

/**
 * Chart that draws line data.
 */
public class LineChart extends ChartBase<LineChartData> implements LineDataProvider {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        super.init();

        // Runs after super.init(), so the renderer is built with the animator and viewPortHandler
        // the base has already set up.
        chartRenderer = new LineRenderer(this, animator, viewPortHandler);
    }


    @Override
    public LineChartData getLineData() {
        // The renderer reads its line data through this provider method, which returns the base
        // class's data field unchanged.
        return data;
    }


    @Override
    public void onDetachedFromWindow() {

        // releases the bitmap and canvas cached by the renderer
        if (chartRenderer != null && chartRenderer instanceof LineRenderer) {
            LineRenderer renderer = (LineRenderer) chartRenderer;
            Canvas c = renderer.bitmapCanvas;
            if (c != null) {
                // Unhooks the bitmap from the canvas before that bitmap is recycled below, so the
                // canvas no longer points at it.
                c.setBitmap(null);
                renderer.bitmapCanvas = null;
            }
            if (renderer.drawBitmap != null) {
                // The reference may no longer hold a bitmap, so get() can return null and must be
                // checked before recycle().
                Bitmap b = renderer.drawBitmap.get();
                if (b != null) {
                    b.recycle();
                }
                renderer.drawBitmap.clear();
                renderer.drawBitmap = null;
            }
        }
        // The base detach runs last, after the renderer's cache has been dropped.
        super.onDetachedFromWindow();
    }
}
