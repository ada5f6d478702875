/*
 * A LinearLayoutManager whose vertical scrolling can be switched off through ScrollControl;
 * horizontal scrolling is untouched because only canScrollVertically is overridden.
 */
package com.report.sixty.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import control.ScrollControl;

public class CustomLinearLayoutManager extends LinearLayoutManager implements ScrollControl {
    /**
     * Starts true, so scrolling behaves as usual until setScrollEnabled(false) is called.
     */
    public boolean scrollEnabled = true;

    // 基础构造函数
    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    // 设置滚动是否可用
    @Override
    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    // 仅在允许滚动时才可滚动
    @Override
    public boolean canScrollVertically() {
        // Both must hold, so disabling always wins, and enabling cannot make a horizontal layout
        // scroll vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
