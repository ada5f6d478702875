/*
 * Completes a ScrollLayout snap animation: when it ends, progress becomes 1 and the layout's state
 * is reported to its listener, if one is set. The other callbacks do nothing.
 */
package com.report.view.scroll;

import android.animation.Animator;

public class ScrollAnimatorListener implements Animator.AnimatorListener{
    public final ScrollLayout layout;

    public ScrollAnimatorListener(ScrollLayout layout){
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A progress of 1 lets the next press below the content edge reach the children.
        layout.progress = 1.0f;
        if(layout.scrollListener!=null){
            layout.scrollListener.onStateChanged(layout.state);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
