/*
 * Handles clicks on one share-platform row. It remembers its adapter and row position, then on
 * click reads the adapter's listener at that moment and calls onItemClick with that position
 * through an ArcPlatformClickListener cast.
 */
package app.report.ui2;

import app.report.ui.ArcPlatformClickListener;

import android.view.View;

public class ShareItemClickListener implements View.OnClickListener{
    public final SharePlatformAdapter owner;
    public final int position;

    public ShareItemClickListener(SharePlatformAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SharePlatformAdapter.OnShareItemClickListener listener = owner.listener;
        int pos = this.position;
        ((ArcPlatformClickListener) listener).onItemClick(pos);
    }
}
