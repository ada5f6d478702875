// Stand-in for the chart library (MPAndroidChart, not served): what every part of a chart has, written from this project's callers.
package com.github.mikephil.datacharting.components;

import android.graphics.Color;

/** Whether a part of the chart is drawn, and the size, colour and offset of its text. */
public class ComponentBase {

    /** Whether this part is drawn. */
    public boolean a = true;
    /** Text colour. */
    public int i = Color.BLACK;
    /** Text size in sp. */
    public float textSize = 10f;
    /** Horizontal offset of the text in dp. */
    public float xOffset = 5f;

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        this.a = enabled;
    }

    public int getTextColor() {
        return i;
    }

    public void setTextColor(int color) {
        this.i = color;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        // Stores the size as given; MPAndroidChart clamps it to 6..24 and converts it from dp to
        // pixels.
        this.textSize = size;
    }

    /** Same as {@link #setTextSize(float)}. */
    public void a(float size) {
        setTextSize(size);
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float offset) {
        this.xOffset = offset;
    }

    /** Same as {@link #setXOffset(float)}. */
    public void c(float offset) {
        setXOffset(offset);
    }
}
