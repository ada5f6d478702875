/*
 * Lets each row of a list be dragged sideways to reveal a menu held in the row's second child,
 * while normal list scrolling still works. onInterceptTouchEvent records where a gesture starts
 * and picks the touched row and its menu width. It claims the gesture once the gesture is mainly
 * horizontal, by speed or by distance. onTouchEvent then scrolls that row with the finger and, on
 * release, starts a Scroller that computeScroll plays back onto the same row until it rests open
 * or shut. The fields are shared across these callbacks, so they rely on ACTION_DOWN reaching
 * onInterceptTouchEvent first.
 */
package com.report.sixty.view;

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

    /**
     * 滑动最小距离;
     */
    public int touchSlop;
    /**
     * 是否响应滑动，默认为不响应;
     */
    public boolean isSliding;

    /**
     * 手指按下X的坐标;
     */
    public float downX;
    /**
     * 手指按下Y的坐标;
     */
    public float downY;
    /**
     * 上一次触摸X的坐标;
     */
    public float lastX;
    /**
     * 侧滑菜单的宽度;
     */
    public int menuWidth;
    /**
     * 当前手指触摸的View;
     */
    public ViewGroup slidingView;
    /**
     * Adapter position of the row under the finger, or -1 when no visible child contains the down
     * point; onTouchEvent drags only while it is not -1.
     */
    public int slidingPosition;

    public VelocityTracker velocityTracker;
    /**
     * Animates the row's scrollX after release; computeScroll copies each step onto slidingView.
     */
    public Scroller scroller;
    /**
     * Reused for every child's hit rectangle, so the ACTION_DOWN search allocates it only once.
     */
    public Rect childHitRect;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                resetVelocityTracker();
                break;

            case MotionEvent.ACTION_DOWN:
                // A new touch stops any open or close animation still running, so the finger takes
                // over from the row's current offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = downX = x;
                downY = y;

                // 查找按下位置对应的item位置
                int position = -1;
                if (getLayoutManager() != null) {
                    // The layout manager must be a LinearLayoutManager. Child index i maps to
                    // adapter position firstPosition + i, e.g. first visible 5 and i = 2 gives 7.
                    int firstPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                    Rect frame = this.childHitRect;
                    if (frame == null) {
                        frame = new Rect();
                        this.childHitRect = frame;
                    }
                    // Children are checked from last to first, so the topmost drawn child wins
                    // where hit rectangles overlap.
                    for (int i = getChildCount() - 1; i >= 0; i--) {
                        View child = getChildAt(i);
                        if (child.getVisibility() == View.VISIBLE) {
                            child.getHitRect(frame);
                            if (frame.contains(x, y)) {
                                position = firstPosition + i;
                                break;
                            }
                        }
                    }
                }
                slidingPosition = position;
                if (slidingPosition != -1) {
                    ViewGroup previousView = slidingView;
                    slidingView = (ViewGroup) getChildAt(slidingPosition
                            - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    // Touching a different row snaps a previously opened row shut at once.
                    if (previousView != null && slidingView != previousView && previousView.getScrollX() != 0) {
                        previousView.scrollTo(0, 0);
                    }
                    // A row is slidable only with exactly two children. The second child's width
                    // is how far the row may scroll; -1 turns off dragging and snapping in
                    // onTouchEvent.
                    if (slidingView.getChildCount() == 2) {
                        menuWidth = slidingView.getChildAt(1).getWidth();
                    } else {
                        menuWidth = -1;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000);
                float xV = velocityTracker.getXVelocity();
                float yV = velocityTracker.getYVelocity();

                /**
                 * 这里判断是否为侧滑 速度大于并且x速度大于y速度时为侧滑;
                 */
                if (Math.abs(xV) > 600 && Math.abs(xV) > Math.abs(yV)) {
                    // Claims the gesture when horizontal speed is over 600 px/s and beats vertical
                    // speed, or when horizontal travel reaches touchSlop and beats vertical
                    // travel. Returning true sends the rest of the gesture to onTouchEvent.
                    isSliding = true;
                    return true;
                } else if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    isSliding = true;
                    return true;
                }
                break;

        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSliding && slidingPosition != -1) {
            float x = event.getX();
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    if (menuWidth != -1) {
                        // A leftward fling below -600 px/s opens the row and a rightward one of at
                        // least 600 closes it; otherwise it snaps by whether half the menu shows.
                        // E.g. menuWidth 200 and scrollX 120 moves 80 px over 80 ms, the duration
                        // being the distance.
                        int scrollX = slidingView.getScrollX();

                        velocityTracker.computeCurrentVelocity(1000);

                        if (velocityTracker.getXVelocity() < -600) {
                            scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));

                        } else if (velocityTracker.getXVelocity() >= 600) {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));

                        } else {
                            if (scrollX >= menuWidth / 2) {
                                scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));

                            } else {
                                scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                            }
                        }

                        invalidate();
                    }
                    // Clears gesture state so the next touch starts fresh and the parent may
                    // intercept again.
                    menuWidth = -1;
                    isSliding = false;
                    slidingPosition = -1;
                    setCalenderViewParentDisallowInterceptTouchEvent(false);
                    resetVelocityTracker();
                    return true;

                case MotionEvent.ACTION_DOWN:
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (menuWidth != -1) {
                        // dx is positive when the finger moves left, which raises scrollX and
                        // reveals the menu.
                        float dx = lastX - x;
                        // The step is applied only if the offset stays within (0, menuWidth]; e.g.
                        // menuWidth 200, scrollX 150 and dx 60 would reach 210, so the row stays
                        // put.
                        if (slidingView.getScrollX() + dx <= menuWidth && slidingView.getScrollX() + dx > 0) {
                            slidingView.scrollBy((int) dx, 0);
                            setCalenderViewParentDisallowInterceptTouchEvent(true);
                        }
                        // lastX advances even for a dropped step, so each step is measured from
                        // the latest point.
                        lastX = x;
                    }
                    break;

            }
            return true;
        }

        // A touch that is not a slide closes any open row before normal list handling.
        if (slidingView != null && slidingView.getScrollX() != 0) {
            slidingView.scrollTo(0, 0);
        }
        resetVelocityTracker();
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame copies its position onto the row and asks for
        // another redraw until it ends.
        if (scroller.computeScrollOffset()) {
            slidingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public final void resetVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void setCalenderViewParentDisallowInterceptTouchEvent(boolean b) {
        getParent().requestDisallowInterceptTouchEvent(b);
    }


}
