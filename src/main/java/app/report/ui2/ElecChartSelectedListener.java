/*
 * Fills the chart library's OnChartValueSelectedListener slot for charts of
 * ReportAdapter2.ChartViewHolder. It has no fields, so any instance can stand in for another.
 */
package app.report.ui2;

/**
 * Both callbacks do nothing, and the section argument is not kept.
 */
public class ElecChartSelectedListener implements com.github.mikephil.datacharting.listener.OnChartValueSelectedListener {

    public ElecChartSelectedListener(ReportAdapter2.ChartViewHolder reportEl) {
    }

    @Override public void onNothingSelected() {}
    @Override public void onValueSelected(com.github.mikephil.datacharting.data.Entry picked, com.github.mikephil.datacharting.highlight.Highlight stripLabel) {}
}
