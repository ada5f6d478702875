/*
 * Turns a chart axis value into label text. It parses each mark as a float and returns the text of
 * the first mark that equals the value exactly, or otherwise the value rounded to a whole number.
 */
package app.report.chart;

import com.github.mikephil.datacharting.formatter.ValueFormatter;

import java.util.List;

/**
 * Y-axis labels of the daily bar charts. A value that one of the given marks stands for (numbers,
 * or their text) is labelled with that mark's text; any other value with its whole number.
 * {@code screen} tells which screen's chart it labels: 0, 1 the N50 main and month report, 2, 3 the
 * C46 ones, 4, 5 the N60 ones.
 */
public class AxisLabelFormatter extends ValueFormatter {

    public final List<?> marks;
    public final int screen;

    public AxisLabelFormatter(List<?> marks, int screen) {
        this.marks = marks;
        this.screen = screen;
    }

    @Override
    public String getFormattedValue(float value) {
        for (Object mark : marks) {
            try {
                // The test is exact float equality, so 10 matches a mark of 10 or "10.0", but 9.99
                // matches neither and is labelled "10".
                if (Float.parseFloat(String.valueOf(mark)) == value) {
                    return String.valueOf(mark);
                }
            } catch (NumberFormatException ignored) {
                // a mark that is no number stands for no value
            }
        }
        // Math.round on a float rounds half up, so 2.5 gives "3" and -2.5 gives "-2".
        return String.valueOf(Math.round(value));
    }
}
