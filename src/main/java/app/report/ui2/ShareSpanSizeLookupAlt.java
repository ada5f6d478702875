package app.report.ui2;

import androidx.recyclerview.widget.GridLayoutManager;

public class ShareSpanSizeLookupAlt extends GridLayoutManager.SpanSizeLookup {
    // The first three items take two spans, the rest three
    @Override
    public int getSpanSize(int position) {
      if (position < 3) {
        return 2;
      }
      return 3;
    }

    /**
     * The section is ignored. A grid with fewer than three spans throws.
     */
    public ShareSpanSizeLookupAlt(ReportAdapter2.SystemViewHolder section) {}
}
