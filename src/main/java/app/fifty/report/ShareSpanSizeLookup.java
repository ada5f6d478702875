/*
 * Grid span sizes: positions below 3 take two spans and the rest take three; the constructor
 * ignores its holder argument.
 */
package app.fifty.report;

import androidx.recyclerview.widget.GridLayoutManager;

public class ShareSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public ShareSpanSizeLookup(FiftyReportAdapter.SystemViewHolder myViewHolder) {
    }

    @Override
    public int getSpanSize(int i) {
        return i < 3 ? 2 : 3;
    }
}
