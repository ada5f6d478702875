// Stand-in for the chart library (MPAndroidChart, not served): a bar chart view, written from this project's callers.
package com.github.mikephil.datacharting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.github.mikephil.datacharting.base.ChartBase;
import com.github.mikephil.datacharting.components.MarkerView;
import com.github.mikephil.datacharting.components.XAxis;
import com.github.mikephil.datacharting.components.YAxis;
import com.github.mikephil.datacharting.data.BarData;
import com.github.mikephil.datacharting.data.BarDataSet;
import com.github.mikephil.datacharting.data.BarEntry;
import com.github.mikephil.datacharting.highlight.Highlight;
import com.github.mikephil.datacharting.listener.OnChartValueSelectedListener;
import com.github.mikephil.datacharting.model.GradientColor;
import com.github.mikephil.datacharting.utils.MatrixHolder;
import com.github.mikephil.datacharting.utils.PivotPoint;

/**
 * Draws the bars of its {@link BarData} (gradient colours, the highlighted bar in its own colours),
 * the axes with their labels through the value formatters, grid lines, and a marker over the
 * highlighted bar. A tap on a bar selects that entry and tells the listener; a drag scrolls a zoomed
 * chart, a pinch zooms it when scaling is on.
 */
public class BarChart extends ChartBase<BarData> {

    /** The left axis. */
    public YAxis l0;
    protected YAxis axisRight;
    protected XAxis xAxis;
    protected MatrixHolder transformer;
    protected PivotPoint pivot;
    protected MarkerView marker;
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight highlight;
    protected String highLabel;
    protected boolean fitBars, drawValueAboveBar = true, highlightPerTapEnabled = true;
    protected boolean scaleEnabled = true, dragXEnabled = true, dragDecelerationEnabled = true;
    protected int maxVisibleValueCount = 100;
    protected float visibleXRangeMaximum = Float.MAX_VALUE;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScaleGestureDetector scaleDetector;
    private VelocityTracker velocityTracker;
    private ValueAnimator scrollAnimator;
    private float downX, lastX;
    private boolean dragging;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        super.init();
        l0 = new YAxis(YAxis.AxisDependency.LEFT);
        axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        xAxis = new XAxis();
        transformer = new MatrixHolder(viewPortHandler);
        pivot = new PivotPoint(viewPortHandler);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch zooms only the x axis here, whereas the library zooms both axes when
                // scaling is on.
                viewPortHandler.zoomX(detector.getScaleFactor(), detector.getFocusX());
                invalidate();
                return true;
            }
        });
    }

    public YAxis getAxisLeft() {
        return l0;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }

    public void setDrawValueAboveBar(boolean above) {
        this.drawValueAboveBar = above;
    }

    /** Values are written on the bars only while no more than this many bars are visible. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    /** Whether a tap moves the highlight to the tapped bar (the listener is told either way). */
    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        // This sets only the x drag flag and the chart has no y drag, whereas the library's
        // setDragEnabled turns both x and y dragging on or off.
        this.dragXEnabled = enabled;
    }

    public boolean isDragXEnabled() {
        return dragXEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        this.dragXEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return dragDecelerationEnabled;
    }

    /** Whether a drag keeps sliding, slowing down, after the finger lifts. */
    public void setDragDecelerationEnabled(boolean enabled) {
        this.dragDecelerationEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** The x label equal to this text is drawn in the x axis's highlight colour. */
    public void setHighLabel(String label) {
        this.highLabel = label;
        invalidate();
    }

    /** Zooms in so that at most this x range is visible at once. */
    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRangeMaximum = range;
        prepare();
        invalidate();
    }

    /** Shows all the data again: zoom and scroll are reset. */
    public void fitScreen() {
        visibleXRangeMaximum = Float.MAX_VALUE;
        viewPortHandler.minScaleX = 1f;
        viewPortHandler.reset();
        invalidate();
    }

    /** Same as {@link #fitScreen()}. */
    public void r() {
        fitScreen();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        prepare();
    }

    /** Same as {@link #notifyDataSetChanged()}. */
    public void m() {
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        highlight = null;
        super.clear();
    }

    /** Same as {@link #clear()}. */
    public void g() {
        clear();
    }

    /** Highlights the bar at the highlight's x (null removes the highlight), telling the listener if asked. */
    public void highlightValue(Highlight h, boolean callListener) {
        BarEntry e = h == null ? null : entryFor(h);
        highlight = e == null ? null : h;
        if (callListener && selectionListener != null) {
            if (e == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    /** Same as {@link #highlightValue(Highlight, boolean)}. */
    public void k(Highlight h, boolean callListener) {
        highlightValue(h, callListener);
    }

    /** Scrolls so that the value x is at the left edge of the chart. */
    public void moveViewTo(final float x, final float y, final YAxis.AxisDependency axis) {
        if (getWidth() == 0) {
            post(() -> moveViewTo(x, y, axis));
            return;
        }
        prepare();
        float[] pts = {x, y};
        transformer.mapPoints(pts);
        pivot.applyTo(pts, this);
    }

    /** Same as {@link #moveViewTo(float, float, YAxis.AxisDependency)}. */
    public void s(float x, float y, YAxis.AxisDependency axis) {
        moveViewTo(x, y, axis);
    }

    /** Scrolls so that the value x comes to the left edge, over the given milliseconds. */
    public void moveViewToAnimated(float x, final float y, final YAxis.AxisDependency axis, long duration) {
        prepare();
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        float from = transformer.valueX(viewPortHandler.contentRect.left);
        scrollAnimator = ValueAnimator.ofFloat(from, x);
        scrollAnimator.setDuration(duration);
        scrollAnimator.addUpdateListener(a -> moveViewTo((Float) a.getAnimatedValue(), y, axis));
        scrollAnimator.start();
    }

    /** Same as {@link #moveViewToAnimated(float, float, YAxis.AxisDependency, long)}. */
    public void t(float x, float y, YAxis.AxisDependency axis, long duration) {
        moveViewToAnimated(x, y, axis, duration);
    }

    private BarEntry entryFor(Highlight h) {
        BarDataSet set = data == null ? null : data.getDataSetByIndex(h.dataSetIndex);
        BarEntry e = set == null ? null : set.getEntryForXValue(h.x);
        return e != null && Math.abs(e.x - h.x) <= Math.max(0.5f, data.j / 2f) ? e : null;
    }

    /** Lays out the content area and the value ranges from the data and the axes. */
    protected void prepare() {
        float left = getPaddingLeft() + dp(l0.a ? 30f + l0.xOffset : 5f);
        float right = getWidth() - getPaddingRight() - dp(axisRight.a ? 30f : 5f);
        float top = getPaddingTop() + dp(10f);
        float bottom = getHeight() - getPaddingBottom() - dp(xAxis.a ? xAxis.textSize + 8f : 5f);
        viewPortHandler.contentRect.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float pad = fitBars ? data.j / 2f : 0f;
        float xMin = data.xMin - pad - data.spaceMin;
        float xRange = data.xMax + pad + data.spaceMax - xMin;
        float yMin = l0.customMinimum ? l0.axisMinimum : Math.min(0f, data.yMin);
        float yMax = l0.customMaximum ? l0.axisMaximum : data.yMax + Math.abs(data.yMax - yMin) * l0.spaceTop / 100f;
        l0.axisMinimum = yMin;
        l0.axisMaximum = yMax;
        transformer.prepare(xMin, xRange, yMin, yMax - yMin);
        viewPortHandler.minScaleX = visibleXRangeMaximum < xRange ? xRange / visibleXRangeMaximum : 1f;
        viewPortHandler.clamp();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            super.onDraw(canvas);
            return;
        }
        prepare();
        RectF content = viewPortHandler.contentRect;
        // Only the left axis gets labels and grid lines here; the right axis is never drawn,
        // although prepare leaves room for it, whereas the library draws both axes.
        drawYAxis(canvas, content);
        int saved = canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        drawBars(canvas, content);
        drawXLabels(canvas, content);
        canvas.restoreToCount(saved);
        drawDescription(canvas);
        drawLegend(canvas);
        drawMarker(canvas);
    }

    private void drawYAxis(Canvas canvas, RectF content) {
        int count = Math.max(2, l0.labelCount);
        float step = (l0.axisMaximum - l0.axisMinimum) / (count - 1);
        if (!l0.q && l0.granularityEnabled && step < l0.granularity) {
            step = l0.granularity;
        }
        textPaint.setTextSize(dp(l0.textSize));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        linePaint.setStrokeWidth(1f);
        for (int n = 0; n < count && step > 0; n++) {
            float value = l0.axisMinimum + step * n;
            if (value > l0.axisMaximum + step / 1000f) {
                break;
            }
            float py = transformer.pixelY(value);
            if (l0.r) {
                linePaint.setColor(l0.g);
                canvas.drawLine(content.left, py, content.right, py, linePaint);
            }
            if (l0.a) {
                textPaint.setColor(l0.i);
                canvas.drawText(l0.getFormattedLabel(value), content.left - dp(l0.xOffset), py + dp(l0.textSize) / 3f, textPaint);
            }
        }
        if (l0.a) {
            linePaint.setColor(l0.e);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
        }
        if (xAxis.a) {
            linePaint.setColor(xAxis.e);
            float py = xAxis.H == XAxis.XAxisPosition.BOTTOM.code ? content.bottom : content.top;
            canvas.drawLine(content.left, py, content.right, py, linePaint);
        }
    }

    private void drawBars(Canvas canvas, RectF content) {
        int visible = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int n = 0; n < set.getEntryCount(); n++) {
                BarEntry e = set.getEntryForIndex(n);
                if (transformer.pixelX(e.x) >= content.left && transformer.pixelX(e.x) <= content.right) {
                    visible++;
                }
            }
        }
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int n = 0; n < set.getEntryCount(); n++) {
                BarEntry e = set.getEntryForIndex(n);
                RectF bar = new RectF(transformer.pixelX(e.x - data.j / 2f), transformer.pixelY(Math.max(0f, e.y) * animator.phaseY),
                        transformer.pixelX(e.x + data.j / 2f), transformer.pixelY(Math.min(0f, e.y)));
                boolean high = highlight != null && highlight.dataSetIndex == s && Math.abs(highlight.x - e.x) < 0.01f;
                GradientColor gradient = high ? set.D : set.C == null || set.C.isEmpty() ? null : set.C.get(n % set.C.size());
                int alpha = high ? set.z : gradient != null ? gradient.alpha : 255;
                barPaint.setStyle(Paint.Style.FILL);
                if (gradient != null) {
                    barPaint.setShader(new LinearGradient(bar.left, bar.top, bar.left, bar.bottom,
                            withAlpha(gradient.startColor, alpha), withAlpha(gradient.endColor, alpha), Shader.TileMode.CLAMP));
                } else {
                    barPaint.setShader(null);
                    barPaint.setColor(high ? withAlpha(set.x, alpha) : set.color);
                }
                canvas.drawRect(bar, barPaint);
                barPaint.setShader(null);
                if (high && set.y > 0f) {
                    barPaint.setStyle(Paint.Style.STROKE);
                    barPaint.setStrokeWidth(set.y);
                    barPaint.setColor(set.x);
                    canvas.drawRect(bar, barPaint);
                }
                if (set.j && visible <= maxVisibleValueCount) {
                    textPaint.setColor(l0.i);
                    // Values are drawn as the plain float text at a fixed 9dp, whereas the library
                    // formats them with the data set's value formatter and uses its value text
                    // size.
                    textPaint.setTextSize(dp(9f));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    float py = drawValueAboveBar ? bar.top - dp(3f) : bar.top + dp(12f);
                    canvas.drawText(String.valueOf(e.y), bar.centerX(), py, textPaint);
                }
            }
        }
    }

    private static int withAlpha(int color, int alpha) {
        return (alpha << 24) | (color & 0xFFFFFF);
    }

    private void drawXLabels(Canvas canvas, RectF content) {
        if (!xAxis.a) {
            return;
        }
        float step = Math.max(1f, xAxis.granularity);
        float first = (float) Math.ceil(data.xMin);
        boolean bottom = xAxis.H == XAxis.XAxisPosition.BOTTOM.code;
        textPaint.setTextSize(dp(xAxis.textSize));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(xAxis.g);
        float labelWidth = textPaint.measureText(xAxis.getFormattedLabel(data.xMax)) + dp(2f);
        while (transformer.pixelX(first + step) - transformer.pixelX(first) < labelWidth && step < data.xMax - first) {
            step *= 2f;
        }
        for (float x = first; x <= data.xMax; x += step) {
            float px = transformer.pixelX(x);
            if (xAxis.r) {
                canvas.drawLine(px, content.top, px, content.bottom, linePaint);
            }
            String label = xAxis.getFormattedLabel(x);
            textPaint.setColor(xAxis.F != 0 && label.equals(highLabel) ? xAxis.F : xAxis.i);
            float py = bottom ? content.bottom + dp(xAxis.textSize + 3f) : content.top - dp(3f);
            canvas.drawText(label, px, py, textPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.a) {
            return;
        }
        float left = dp(5f);
        textPaint.setTextSize(dp(legend.textSize));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(legend.i);
        for (BarDataSet set : data.sets) {
            if (set.label == null || set.label.isEmpty()) {
                continue;
            }
            barPaint.setShader(null);
            barPaint.setStyle(Paint.Style.FILL);
            barPaint.setColor(set.color);
            canvas.drawRect(left, getHeight() - dp(10f), left + dp(8f), getHeight() - dp(2f), barPaint);
            canvas.drawText(set.label, left + dp(11f), getHeight() - dp(2f), textPaint);
            left += dp(19f) + textPaint.measureText(set.label);
        }
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlight == null) {
            return;
        }
        BarEntry e = entryFor(highlight);
        if (e == null) {
            return;
        }
        float px = transformer.pixelX(e.x);
        if (px < viewPortHandler.contentRect.left || px > viewPortHandler.contentRect.right) {
            return;
        }
        marker.refreshContent(e, highlight);
        marker.draw(canvas, px, transformer.pixelY(e.y));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return false;
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        // No double-tap zoom is handled here, whereas the library zooms in on a double tap by
        // default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollAnimator != null) {
                    scrollAnimator.cancel();
                }
                downX = lastX = event.getX();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(viewPortHandler.scaleX > 1f && dragXEnabled);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging && dragXEnabled && event.getPointerCount() == 1) {
                    viewPortHandler.translateX(event.getX() - lastX);
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    onTap(event.getX());
                } else if (dragDecelerationEnabled && dragXEnabled) {
                    velocityTracker.computeCurrentVelocity(1000);
                    decelerate(velocityTracker.getXVelocity());
                }
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void decelerate(float velocity) {
        scrollAnimator = ValueAnimator.ofFloat(velocity, 0f);
        scrollAnimator.setDuration(400);
        scrollAnimator.addUpdateListener(a -> {
            viewPortHandler.translateX((Float) a.getAnimatedValue() / 60f);
            invalidate();
        });
        scrollAnimator.start();
    }

    /** Selects the bar under the pixel x, or nothing. */
    protected void onTap(float px) {
        // Only the first data set is searched, so a tap can never select a bar from another set,
        // whereas the library's highlighter picks the closest entry across all data sets.
        BarDataSet set = data.getDataSetByIndex(0);
        float x = transformer.valueX(px);
        BarEntry e = set == null ? null : set.getEntryForXValue(x);
        if (e != null && Math.abs(e.x - x) > Math.max(data.j, 0.5f)) {
            e = null;
        }
        Highlight h = e == null ? null : new Highlight(e.x, 0, 0);
        if (highlightPerTapEnabled) {
            highlight = h != null && highlight != null && highlight.x == h.x ? null : h;
            invalidate();
        }
        // The listener is called even when highlighting per tap is off, and a second tap that
        // clears the highlight still reports onValueSelected; in the library a tap does nothing
        // while highlighting per tap is off, and a repeated tap reports onNothingSelected.
        if (selectionListener != null) {
            if (h == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, h);
            }
        }
    }
}
