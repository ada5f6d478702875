// Stand-in for the chart library (MPAndroidChart, not served): the chart's x axis, written from this project's callers.
package com.github.mikephil.datacharting.components;

/** The x axis: where its labels go, and the colour of the label that the chart highlights. */
public class XAxis extends AxisBase {

    /** Where the labels are drawn. */
    public enum XAxisPosition {
        /**
         * Two positions here; MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
         */
        TOP(1), BOTTOM(2);

        public final int code;

        XAxisPosition(int code) {
            this.code = code;
        }
    }

    /** Position code of the labels: 1 top, 2 bottom. */
    public int H = 1;
    /** Colour of the chart's highlighted label, 0 for the text colour. */
    public int F;

    public XAxisPosition getPosition() {
        return H == XAxisPosition.BOTTOM.code ? XAxisPosition.BOTTOM : XAxisPosition.TOP;
    }

    public void setPosition(XAxisPosition position) {
        this.H = position.code;
    }
}
