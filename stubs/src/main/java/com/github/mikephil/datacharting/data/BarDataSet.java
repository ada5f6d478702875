// Stand-in for the chart library (MPAndroidChart, not served): the bars of one series and their colours, written from this project's callers.
package com.github.mikephil.datacharting.data;

import com.github.mikephil.datacharting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars with their colours: bar i is filled with gradient {@code C[i % size]} (or the solid colour
 * when there is none); the highlighted bar with gradient {@code D} (or colour {@code x}) at alpha
 * {@code z}.
 */
public class BarDataSet extends DataSet<BarEntry> {

    /** Gradients of the bars, used in turn. */
    public List<GradientColor> C = new ArrayList<>();
    /** Gradient of the highlighted bar. */
    public GradientColor D;
    /** Alpha of the highlighted bar. */
    public int z = 120;
    /** Colour of the highlighted bar when it has no gradient. */
    public int x = 0xFF000000;
    /** Width of the highlighted bar's outline, 0 for none. */
    public float y;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setGradientColors(List<GradientColor> colors) {
        this.C = colors;
    }

    /** Sets the gradient of the highlighted bar. */
    public void setGradientColor(int startColor, int endColor) {
        this.D = new GradientColor(startColor, endColor);
    }
}
