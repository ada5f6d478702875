package app.report.adapter;

import android.view.View;

/**
 * Attached by the adapter to each record row's delete area.
 */
public class DeleteClickListener implements View.OnClickListener {

    public DeleteClickListener(RecordListAdapter.RecordViewHolder holder) {
    }

    @Override
    public void onClick(View v) {
    }
}
