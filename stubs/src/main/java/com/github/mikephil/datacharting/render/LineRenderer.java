// Stand-in for the chart library (MPAndroidChart, not served): draws line data, written from this project's callers.
package com.github.mikephil.datacharting.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.datacharting.data.DataSet;
import com.github.mikephil.datacharting.data.Entry;
import com.github.mikephil.datacharting.data.LineChartData;
import com.github.mikephil.datacharting.provider.LineDataProvider;
import com.github.mikephil.datacharting.utils.ChartAnimator;
import com.github.mikephil.datacharting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;

/**
 * Joins each data set's points with a line in its colour, drawn first into a cached bitmap of the
 * chart's size (drawBitmap, through bitmapCanvas) and then onto the chart.
 */
public class LineRenderer extends DataRenderer {

    public final LineDataProvider provider;
    public WeakReference<Bitmap> drawBitmap;
    public Canvas bitmapCanvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineRenderer(LineDataProvider provider, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.provider = provider;
        paint.setStyle(Paint.Style.STROKE);
        // One fixed width for every set; MPAndroidChart uses each set's own line width, 2.5 dp by
        // default.
        paint.setStrokeWidth(3f);
    }

    @Override
    public void drawData(Canvas canvas) {
        LineChartData data = provider.getLineData();
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        Bitmap bitmap = drawBitmap == null ? null : drawBitmap.get();
        if (bitmap == null || bitmap.getWidth() != canvas.getWidth() || bitmap.getHeight() != canvas.getHeight()) {
            if (canvas.getWidth() <= 0 || canvas.getHeight() <= 0) {
                return;
            }
            bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            drawBitmap = new WeakReference<>(bitmap);
            bitmapCanvas = new Canvas(bitmap);
        }
        bitmap.eraseColor(Color.TRANSPARENT);
        RectF content = viewPortHandler.contentRect;
        float xRange = Math.max(data.xMax - data.xMin, 1f);
        float yRange = Math.max(data.yMax - Math.min(0f, data.yMin), 1f);
        for (DataSet<Entry> set : data.sets) {
            Path path = new Path();
            int count = (int) Math.ceil(set.getEntryCount() * animator.phaseX);
            for (int n = 0; n < count; n++) {
                Entry e = set.getEntryForIndex(n);
                // Ignores scaleX and transX, so zoom and scroll leave the line in place;
                // MPAndroidChart maps through the chart's transformer, which applies them.
                float px = content.left + (e.x - data.xMin) / xRange * content.width();
                float py = content.bottom - (e.y - Math.min(0f, data.yMin)) / yRange * content.height() * animator.phaseY;
                if (n == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(set.color);
            bitmapCanvas.drawPath(path, paint);
        }
        canvas.drawBitmap(bitmap, 0f, 0f, null);
    }
}
