/*
 * Drives a ScrollLayout snap animation frame by frame. Each animated fraction moves the offset
 * linearly from startScrollY to endScrollY. The layout's listener is told the sheet is moving, as
 * state 3, with the same alpha rule the drag uses.
 */
package com.report.view.scroll;

import android.animation.ValueAnimator;

public class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScrollLayout layout;
    public ScrollUpdateListener(ScrollLayout scrollLayout) {
        this.layout = scrollLayout;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.progress = (Float)animation.getAnimatedValue();
        // For example, start 200, end 800 and fraction 0.5 give 500.
        layout.scrollTo(0,(int)(layout.startScrollY +(layout.endScrollY - layout.startScrollY)*layout.progress));
        layout.postInvalidate();
        if(layout.scrollListener!=null)
        {
            layout.scrollListener.onStateChanged(3);
            if(layout.getScrollY()>layout.alphaThreshold){
                layout.scrollListener.onAlphaChanged(layout.getScrollY()*255/layout.maxScrollDistance);
            }
            else{
                layout.scrollListener.onAlphaChanged(0);
            }
        }
    }
}
