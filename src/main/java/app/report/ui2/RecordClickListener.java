package app.report.ui2;

import android.view.View;

/**
 * Set by RecordAdapter on each record's delete area.
 */
public class RecordClickListener implements View.OnClickListener {
    public RecordClickListener(RecordAdapter.RecordHolder recordHolder) {
    }

    @Override
    public void onClick(View view) {
    }
}
