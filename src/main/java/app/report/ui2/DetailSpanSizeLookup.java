package app.report.ui2;

import androidx.recyclerview.widget.GridLayoutManager;

public class DetailSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    // The first three items take two spans, the rest three
    @Override
    public int getSpanSize(int position) {
      return (position < 3) ? 2 : 3;
    }

    /**
     * The section is ignored. The grid must have at least three spans.
     */
    public DetailSpanSizeLookup(ReportAdapter.DetailViewHolder section) {}
}
