// Stand-in for the chart library (MPAndroidChart, not served): the chart's description text, written from this project's callers.
package com.github.mikephil.datacharting.components;

/** A text drawn in the chart's lower right corner. */
public class Description extends ComponentBase {

    /**
     * Empty by default here; MPAndroidChart starts with "Description Label".
     */
    public String text = "";
}
