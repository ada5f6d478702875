// Stand-in for the chart library (MPAndroidChart, not served): the view every chart is, written from this project's callers.
package com.github.mikephil.datacharting.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.datacharting.components.Description;
import com.github.mikephil.datacharting.components.Legend;
import com.github.mikephil.datacharting.data.ChartData;
import com.github.mikephil.datacharting.render.DataRenderer;
import com.github.mikephil.datacharting.utils.ChartAnimator;
import com.github.mikephil.datacharting.utils.ViewPortHandler;

/**
 * A chart view: its data, the view port it is drawn in, its renderer, description and legend. With
 * no data it shows a short text.
 */
public class ChartBase<T extends ChartData<?>> extends View {

    protected T data;
    public DataRenderer chartRenderer;
    public ChartAnimator animator;
    public ViewPortHandler viewPortHandler;
    protected Description description;
    protected Legend legend;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String noDataText = "No chart data available.";

    public ChartBase(Context context) {
        this(context, null);
    }

    public ChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** Makes the chart's parts; a subclass sets its renderer here. */
    public void init() {
        animator = new ChartAnimator();
        viewPortHandler = new ViewPortHandler();
        description = new Description();
        legend = new Legend();
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
        invalidate();
    }

    /** Reads the data's ranges again after it changed. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    /** Removes the data. */
    public void clear() {
        data = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setContent(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When the data exists but has no entries, this chart still shows the no-data text,
        // whereas the library shows that text only when the data is null.
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        if (chartRenderer != null) {
            chartRenderer.drawData(canvas);
        }
        drawDescription(canvas);
    }

    protected void drawDescription(Canvas canvas) {
        if (description.a && description.text != null && !description.text.isEmpty()) {
            textPaint.setColor(description.i);
            textPaint.setTextSize(dp(description.textSize));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // The text always sits a fixed 5dp above the bottom edge, whereas the library places
            // it using the description's y offset and the chart's content offsets.
            canvas.drawText(description.text, getWidth() - dp(description.xOffset), getHeight() - dp(5f), textPaint);
        }
    }
}
