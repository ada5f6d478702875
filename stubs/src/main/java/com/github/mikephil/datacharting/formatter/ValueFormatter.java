// Stand-in for the chart library (MPAndroidChart, not served): turns an axis value into its label, written from this project's callers.
package com.github.mikephil.datacharting.formatter;

/** Gives the label of an axis value; by default the value itself. */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
