/*
 * Axis formatter that prints an x value as a whole number.
 */
package chart;

import com.github.mikephil.datacharting.formatter.ValueFormatter;

/**
 * X-axis labels of the main screens' daily-mileage charts, whose bars stand at x = day of the
 * month: the day's number, the same text the charts' highlighted label is set to.
 */
public class XAxisFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates, so 3.9 gives "3" and -0.5 gives "0".
        return String.valueOf((int) value);
    }
}
