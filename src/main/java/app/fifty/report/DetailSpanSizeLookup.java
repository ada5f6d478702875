/*
 * Grid span sizes: positions 0 to 2 take two spans each, and every later position takes three; the
 * holder argument is ignored.
 */
package app.fifty.report;

import androidx.recyclerview.widget.GridLayoutManager;

public class DetailSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public DetailSpanSizeLookup(FiftyReportAdapter.HighlightViewHolder myViewHolder) {
    }

    @Override
    public int getSpanSize(int i) {
        return i < 3 ? 2 : 3;
    }
}
