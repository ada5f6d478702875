// Stand-in for the chart library (MPAndroidChart, not served): a bar's vertical gradient, written from this project's callers.
package com.github.mikephil.datacharting.model;

/** Two colours a bar fades between, from its top (start) to its bottom (end), drawn at the given alpha. */
public class GradientColor {

    public int startColor;
    public int endColor;
    public int alpha = 255;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** Same as {@link #setAlpha(int)}. */
    public void b(int alpha) {
        setAlpha(alpha);
    }
}
