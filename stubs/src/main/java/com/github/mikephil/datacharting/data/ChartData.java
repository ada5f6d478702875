// Stand-in for the chart library (MPAndroidChart, not served): the data sets a chart draws, written from this project's callers.
package com.github.mikephil.datacharting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of a chart and their joint range. */
public class ChartData<S extends DataSet<? extends Entry>> {

    public List<S> sets;
    public float xMin, xMax, yMin, yMax;

    @SafeVarargs
    public ChartData(S... sets) {
        this.sets = new ArrayList<>(Arrays.asList(sets));
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return sets.size();
    }

    /** Same as {@link #getDataSetCount()}. */
    public int c() {
        return getDataSetCount();
    }

    public S getDataSetByIndex(int index) {
        return index < 0 || index >= sets.size() ? null : sets.get(index);
    }

    /** Same as {@link #getDataSetByIndex(int)}. */
    public S b(int index) {
        return getDataSetByIndex(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (S set : sets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Same as {@link #getEntryCount()}. */
    public int d() {
        return getEntryCount();
    }

    /** Reads the sets' ranges again after their entries changed. */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (S set : sets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, set.xMin);
            xMax = Math.max(xMax, set.xMax);
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
        }
    }

    /** Same as {@link #notifyDataChanged()}. */
    public void a() {
        notifyDataChanged();
    }
}
