// Stand-in for the chart library (MPAndroidChart, not served): labels taken from a list by index, written from this project's callers.
package com.github.mikephil.datacharting.formatter;

import java.util.ArrayList;
import java.util.List;

/** The label of value v is labels[round(v)] (or "" past their end); with no labels, v as a whole number. */
public class IndexAxisValueFormatter extends ValueFormatter {

    public List<String> labels;

    public IndexAxisValueFormatter() {
        this(new ArrayList<String>());
    }

    public IndexAxisValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        // With no labels this gives the number; MPAndroidChart gives "" then.
        if (labels.isEmpty()) {
            return String.valueOf(index);
        }
        return index < 0 || index >= labels.size() ? "" : labels.get(index);
    }
}
