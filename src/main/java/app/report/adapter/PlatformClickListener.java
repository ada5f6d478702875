/*
 * Forwards a tap on a share-platform row to the adapter's listener, cast to
 * ArcPlatformClickListener, passing the row position captured when the row was bound.
 */
package app.report.adapter;

import app.report.ui.ArcPlatformClickListener;

import android.view.View;

public class PlatformClickListener implements View.OnClickListener {
        public final SharePlatformAdapter adapter;
        /**
         * Fixed at creation; the adapter builds a new instance on every bind, so a recycled row
         * reports its current position.
         */
        public final int position;

        public PlatformClickListener(SharePlatformAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
public void onClick(View v) {
        SharePlatformAdapter.OnPlatformClickListener listener = adapter.listener;
        int position = this.position;

        ((ArcPlatformClickListener) listener).onItemClick(position);
        }
            }
