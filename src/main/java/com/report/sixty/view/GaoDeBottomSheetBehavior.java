/*
 * Keeps a CoordinatorLayout child pinned to the bottom at one of two heights, and moves it only
 * through setState. onLayoutChild lets the parent lay the child out, remembers the child and the
 * parent height, and then shifts the child to its state's offset. setState stores the state and
 * shifts the remembered sheet at once. Because no touch or nested-scroll callback is overridden,
 * drags never move the sheet. from() returns the behavior attached to a view.
 */
package com.report.sixty.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;

/**
 * Bottom sheet over the map of a main report screen (app:layout_behavior in the layout). It only
 * moves when told to (setState), so every drag on the map stays with the map: collapsed (4) it
 * shows its top app:behavior_peekHeight, expanded (3) all of it.
 */
public class GaoDeBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    /**
     * Any value other than 3 counts as collapsed in offsetFor.
     */
    public int state = STATE_COLLAPSED;
    public int peekHeight;
    private V sheet;
    private int parentHeight;

    public GaoDeBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetBehavior_Layout);
        // Without app:behavior_peekHeight the peek is 0, so a collapsed sheet sits with its top at
        // the parent's bottom, fully hidden.
        peekHeight = a.getDimensionPixelSize(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, 0);
        a.recycle();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        sheet = child;
        parentHeight = parent.getHeight();
        // Shifting by the difference puts the top exactly at the target, wherever the parent
        // placed it, so each new layout pass keeps the current state.
        ViewCompat.offsetTopAndBottom(child, offsetFor(state) - child.getTop());
        return true;
    }

    public void setState(int state) {
        this.state = state;
        // Before the first layout there is no sheet yet; the state is only stored and is applied
        // by onLayoutChild.
        if (sheet != null) {
            ViewCompat.offsetTopAndBottom(sheet, offsetFor(state) - sheet.getTop());
        }
    }

    /** Top of the sheet in a state: fully shown when expanded, its peek height when collapsed. */
    private int offsetFor(int state) {
        int height = sheet == null ? 0 : sheet.getHeight();
        // Parent 2000 px, sheet 1200 px, peek 300 px: collapsed gives a top of 1700 and expanded
        // gives 800. A 2400 px sheet expanded gives max(0, -400) = 0.
        return state == STATE_EXPANDED ? Math.max(0, parentHeight - height) : parentHeight - Math.min(peekHeight, height);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> GaoDeBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof GaoDeBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with GaoDeBottomSheetBehavior");
        }
        return (GaoDeBottomSheetBehavior<V>) behavior;
    }
}
