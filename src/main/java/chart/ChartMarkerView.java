/*
 * Chart marker that rewrites its single text view for each highlighted entry, using the given x
 * formatter for the day and a string resource chosen by type for the value.
 */
package chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.datacharting.components.MarkerView;
import com.github.mikephil.datacharting.data.Entry;
import com.github.mikephil.datacharting.formatter.ValueFormatter;
import com.github.mikephil.datacharting.highlight.Highlight;
import com.jalrabex.arcfox.R;

/**
 * Marker over the highlighted bar of a month report's daily chart: the bar's day (through the
 * x-axis formatter) and its value, in km for the mileage chart (type 0) or kWh/100km for the
 * energy chart (type 1).
 */
public class ChartMarkerView extends MarkerView {

    public final ValueFormatter xFormatter;
    public final int type;
    public final TextView content;

    public ChartMarkerView(Context context, ValueFormatter xFormatter, int type) {
        super(context, R.layout.chart_marker_view);
        this.xFormatter = xFormatter;
        this.type = type;
        // Looked up after the base constructor has inflated chart_marker_view, so the view exists
        // from here on.
        this.content = findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Any type other than 0 takes the energy string; the value is String.valueOf of a float,
        // so 12 shows as "12.0".
        content.setText(getContext().getString(type == 0 ? R.string.chart_marker_mileage : R.string.chart_marker_energy,
                xFormatter.getFormattedValue(e.getX()), String.valueOf(e.getY())));
        super.refreshContent(e, highlight);
    }
}
