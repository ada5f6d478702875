// Stand-in for the chart library (MPAndroidChart, not served): a view drawn over the highlighted value, written from this project's callers.
package com.github.mikephil.datacharting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.datacharting.base.ChartBase;
import com.github.mikephil.datacharting.data.Entry;
import com.github.mikephil.datacharting.highlight.Highlight;

/**
 * A layout that the chart draws centred above the highlighted value, kept inside the chart. A
 * subclass fills its views in {@link #refreshContent}.
 */
public class MarkerView extends RelativeLayout {

    private ChartBase<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(ChartBase<?> chart) {
        this.chartView = chart;
    }

    public ChartBase<?> getChartView() {
        return chartView;
    }

    /** Fills the views for the entry, then measures and lays them out. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker with its bottom centre at (posX, posY), moved inside the chart where it would stick out. */
    public void draw(Canvas canvas, float posX, float posY) {
        // Centres the marker above the point on its own; MPAndroidChart's MarkerView shifts it by
        // getOffset(), which is (0, 0) unless set, then keeps it inside the chart.
        float left = posX - getWidth() / 2f;
        float top = posY - getHeight();
        if (chartView != null) {
            left = Math.max(0f, Math.min(left, chartView.getWidth() - getWidth()));
        }
        top = Math.max(0f, top);
        int saved = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
