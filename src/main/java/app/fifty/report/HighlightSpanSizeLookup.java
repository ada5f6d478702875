/*
 * Grid span sizes: the first three positions (0, 1, 2) take two spans, and each position from 3
 * onward takes three; the holder passed in is not used.
 */
package app.fifty.report;

import androidx.recyclerview.widget.GridLayoutManager;

public class HighlightSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public HighlightSpanSizeLookup(MonthReportAdapter.SystemViewHolder myViewHolder) {
    }

    @Override
    public int getSpanSize(int i) {
        return i < 3 ? 2 : 3;
    }
}
