package app.report.ui2;

import androidx.recyclerview.widget.GridLayoutManager;

public class ShareSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    // The first three items take two spans, the rest three
    @Override
    public int getSpanSize(int position) {
      if (position < 3) {
        return 2;
      }
      return 3;
    }

    /**
     * The section is ignored. The grid must have at least three spans.
     */
    public ShareSpanSizeLookup(ReportAdapter2.DetailViewHolder section) {}
}
