/*
 * Lays out items like LinearLayoutManager but lets vertical scrolling be switched off through
 * ScrollControl; canScrollVertically answers false while scrollEnabled is false and otherwise
 * defers to the superclass.
 */
package com.report.quanoto.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import scroll.ScrollControl;

public class CustomLinearLayoutManager extends LinearLayoutManager implements ScrollControl {

    public boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    @Override
    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Horizontal scrolling is not affected by the flag.
        return scrollEnabled && super.canScrollVertically();
    }
}
