/*
 * Grid positions 0 to 2 take 2 spans each and later positions take 3, so six spans fit three
 * cells, then two per row.
 */
package app.report.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class DetailSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public DetailSpanSizeLookup(MonthReportAdapter.SystemViewHolder holder) {
        super();
    }

    @Override
    public int getSpanSize(int position) {
        if (position < 3){
            return 2 ;
        }else {
            return 3;
        }
    }
}
