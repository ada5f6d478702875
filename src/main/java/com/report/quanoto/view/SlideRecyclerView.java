/*
 * Adds swipe-to-reveal rows to a vertical list, where each row can slide sideways to uncover a
 * trailing view. onInterceptTouchEvent records the touched row on ACTION_DOWN and takes over the
 * gesture once the motion is clearly horizontal. onTouchEvent then drags that row and, on release,
 * starts a Scroller animation to fully open or close it. computeScroll applies that animation
 * frame by frame. The handlers share the fields below, so a drag works only when an intercepted
 * ACTION_DOWN has set slidingItem and maxScrollDistance first.
 */
package com.report.quanoto.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    public int touchSlop;
    public boolean isSliding;
    /**
     * Width of the row's second child, which is how far the row may slide; -1 means the touched
     * row has no two-child layout and must not move.
     */
    public int maxScrollDistance;
    /**
     * Adapter position of the row under the finger, or -1 when no visible child contains the touch
     * point.
     */
    public int slidingPosition;
    public float downY;
    public float downX;
    public ViewGroup slidingItem;
    /**
     * X of the previous move event, so each ACTION_MOVE scrolls only by the change since the last
     * one.
     */
    public float lastX;
    public VelocityTracker velocityTracker;
    /**
     * Reused for every hit test so the scan on each ACTION_DOWN allocates no new rectangles.
     */
    public Rect childHitRect;
    public Scroller scroller;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * 是否允许滑动
     */

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println("1015-ACTION_DOWN");
                // A new touch stops any open or close animation still running, so the row stays
                // where the finger caught it.
                if (!scroller.isFinished())
                    scroller.abortAnimation();
                lastX = downX = x;
                downY = y;
                int pos = -1;
                if (getLayoutManager() != null) {
                    int firstVisiblePos = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                    if (childHitRect == null) {
                        childHitRect = new Rect();
                    }
                    // Children are scanned from the last one down, and the first visible child
                    // whose hit rect contains the point wins; its index is added to the first
                    // visible adapter position.
                    for (int i = getChildCount() - 1; i >= 0; i--) {
                        final View child = getChildAt(i);
                        if (child.getVisibility() == View.VISIBLE) {
                            child.getHitRect(childHitRect);
                            if (childHitRect.contains(x, y)) {
                                pos = firstVisiblePos + i;
                                break;
                            }
                        }
                    }
                }
                slidingPosition = pos;

                if (pos != -1) {
                    ViewGroup preItem = slidingItem;
                    slidingItem = (ViewGroup) getChildAt(pos - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    // Touching a different row snaps the previously opened row back to offset 0,
                    // so at most one row stays open.
                    if (null != preItem && slidingItem != preItem && preItem.getScrollX() != 0) {
                        preItem.scrollTo(0, 0);
                    }
                    // Only a row with exactly two children can slide. For example, a trailing view
                    // 200 px wide gives maxScrollDistance 200.
                    if (slidingItem.getChildCount() == 2) {

                        maxScrollDistance = slidingItem.getChildAt(1).getWidth();

                    } else {
                        maxScrollDistance = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                System.out.println("1015-ACTION_MOVE");
                // With units of 1000 the velocities are in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                // A horizontal fling faster than 600 px/s that beats the vertical speed claims the
                // gesture at once. Otherwise the finger must travel at least touchSlop sideways,
                // and further sideways than vertically.
                if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    isSliding = true;
                    return true;
                }
                if (Math.abs(x - downX) >= touchSlop) {
                    if (Math.abs(x - downX) > Math.abs(y - downY)) {
                        isSliding = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);

    }

    /**
     * Stops or allows the parent view intercepting touches, so an enclosing scroller cannot steal
     * a row drag while it is under way.
     */
    public void setCalenderViewParentDisallowInterceptTouchEvent(boolean disallowIntercept) {
        System.out.println("1015-slide-intecept");
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        System.out.println("1015-onTouchEvent");
        // Dragging happens only after interception has flagged a slide on a hit row. Any other
        // event resets the current row and falls through to normal list handling.
        if (isSliding && slidingPosition != -1) {

            float x = event.getX();
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (maxScrollDistance == -1)
                        break;
                    // A finger moving left gives a positive distance, which increases scrollX and
                    // reveals the trailing view.
                    float distance = lastX - x;
                    // The step is applied only if the new offset stays within (0,
                    // maxScrollDistance]. A step that would overshoot either end is skipped rather
                    // than clamped, but lastX still advances.
                    if (slidingItem.getScrollX() + distance <= maxScrollDistance && slidingItem.getScrollX() + distance > 0) {
                        slidingItem.scrollBy((int) (distance), 0);
                        setCalenderViewParentDisallowInterceptTouchEvent(true);
                    }
                    lastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                    if (maxScrollDistance != -1) {
                        int scrollX = slidingItem.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);
                        // A leftward fling under -600 px/s opens the row and a rightward one of at
                        // least 600 px/s closes it. Slower releases snap by position: with a max
                        // of 200 and scrollX 120, 120 >= 100 opens it by animating 80 px over 80
                        // ms.
                        if (velocityTracker.getXVelocity() < -600) {
                            scroller.startScroll(scrollX, 0, maxScrollDistance - scrollX, 0, Math.abs(maxScrollDistance - scrollX));
                        } else if (velocityTracker.getXVelocity() >= 600) {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        } else {
                            if (scrollX >= maxScrollDistance / 2) {
                                scroller.startScroll(scrollX, 0, maxScrollDistance - scrollX, 0, Math.abs(maxScrollDistance - scrollX));
                            } else {
                                scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                            }
                        }
                        // Triggers a redraw, whose computeScroll call starts stepping the
                        // Scroller.
                        invalidate();
                    }

                    // Ends the gesture state and hands touch interception back to the parent, so
                    // the next ACTION_DOWN starts fresh.
                    maxScrollDistance = -1;
                    isSliding = false;
                    slidingPosition = -1;
                    setCalenderViewParentDisallowInterceptTouchEvent(false);
                    releaseVelocityTracker();
                    break;
                default:
                    break;
            }
            return true;
        }
        if (null != slidingItem && slidingItem.getScrollX() != 0) {
            slidingItem.scrollTo(0, 0);
        }
        releaseVelocityTracker();
        return super.onTouchEvent(event);

    }

    /**
     * Recycles the tracker back to the platform pool and clears the field, so both touch handlers
     * obtain a fresh one on the next event.
     */
    public final void releaseVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns true while the animation runs. Each frame moves the row to
        // the current position and schedules another frame until the animation ends.
        if (scroller.computeScrollOffset()) {
            slidingItem.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
