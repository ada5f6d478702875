/*
 * A vertical sheet that the user drags between three rest states: 0 at scroll offset 0, 1 at
 * topHeight and 2 at bottomLimit, with 3 reported while it is moving. onMeasure derives those
 * stops from the view's height. onLayout places the children from maxScrollDistance down and
 * expands to state 1 on the first pass. dispatchTouchEvent decides for each gesture whether a drag
 * scrolls this layout or goes to the children. On release, a ValueAnimator snaps the offset to a
 * state; its update and end listeners read and write this layout's public fields, while toggle
 * uses a Scroller driven by computeScroll instead.
 */
package com.report.view.scroll;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.report.base.BaseActivity;

import app.ssl.DisplayUtils;
import config.ScrollConfig;

public class ScrollLayout extends ViewGroup {

    public int topHeight;
    public int bottomLimit;
    public int viewHeight;
    public int viewWidth;
    public int maxScrollDistance;
    public int alphaThreshold;
    public int snapThreshold;
    public float downY, downX, lastY;
    public float progress;
    public int startScrollY, endScrollY, state;
    public boolean isDragging;
    public ValueAnimator animator;
    public Scroller scroller;
    public Boolean needsInitialScroll = false;
    public boolean enabled = true;
    public int touchSlop;
    public OnScrollChangedListener scrollListener;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The cast throws unless the view is inflated with a BaseActivity context.
        BaseActivity baseActivity = (BaseActivity) context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A release must pass 45 dp beyond a stop to snap to a neighboring state. The alpha
        // threshold is 200 dp of offset.
        snapThreshold = DisplayUtils.dpToPx(context, 45);


        BaseActivity baseActivity1 = (BaseActivity) context;
        alphaThreshold = DisplayUtils.dpToPx(context, 200);

        // One 200 ms linear animator is reused for every snap. Its update listener interpolates
        // between startScrollY and endScrollY.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        // 这里主要是拖拽和释放时让拖拽平滑的动画过渡
        animator.addUpdateListener(new ScrollUpdateListener(this));
        animator.addListener(new ScrollAnimatorListener(this));

        scroller = new Scroller(context);
        // Makes the first onLayout expand the sheet to state 1.
        needsInitialScroll = true;
    }

    public void toggle() {
        // Starting from topHeight, the scroll ends 50 px above bottomLimit. For example, topHeight
        // 800 and bottomLimit -300 give dy -1050, ending at -250. Any other state scrolls from the
        // current offset to topHeight.
        if (state == 1) {
            // 滚动到底部的动画
            scroller.startScroll(0, this.topHeight, 0, -(this.topHeight - this.bottomLimit - 50), 300);
            // 触发重绘以应用滚动
            invalidate();
            // 更新状态
            state = 2;
        } else {
            // 滚动到顶部的动画
            scroller.startScroll(0, getScrollY(), 0, this.topHeight - getScrollY(), 300);
            // 触发重绘以应用滚动
            invalidate();
            state = 1;
        }
    }

    public void animateToState(int s) {
        // 拖拽释放后的状态
        state = s;
        // Both offsets are set before the animator starts, because ScrollUpdateListener reads them
        // on every frame.
        startScrollY = getScrollY();
        switch (s) {
            case 0:
                endScrollY = 0;
                setRecyclerViewLastY(s);
                break;
            case 1:
                endScrollY = topHeight;
                setRecyclerViewLastY(s);
                break;
            case 2:
                endScrollY = bottomLimit;
                setRecyclerViewLastY(s);
                break;
        }
        if (animator != null) animator.end();
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * 根据滚动偏移决定触摸事件由自身拖拽处理还是分发给子View
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean consumed = false;
        final int action = event.getAction();
        int delta = 0;
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            // 手指按下
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastY = y;
                isDragging = false;
                enabled = true;
                // getScrollY() + y is the touch position in content coordinates. Only presses
                // below maxScrollDistance, where the children begin, are claimed. A press there
                // while a snap is halfway, with progress strictly between 0 and 1, disables the
                // whole gesture. A press above that line returns false, so the rest of that
                // gesture is not delivered here.
                if (getScrollY() + y > maxScrollDistance) {
                    if(progress != 0 && progress != 1){
                        enabled = false;
                    }else{
                        super.dispatchTouchEvent(event);
                    }

                    consumed = true;
                }
                break;
            // 手指抬起
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!enabled) {
                    return false;
                }
                // Only a drag released strictly between the two end stops snaps. Any other release
                // goes to the children.
                if (isDragging&& getScrollY() > bottomLimit && getScrollY()<topHeight){
                    int scrollY = getScrollY();
                    // From state 1, a positive offset more than snapThreshold below topHeight goes
                    // to 0. For example, with topHeight 800 and a threshold of 120, offset 650
                    // gives state 0 and offset 700 returns to 1.
                    switch(state) {
                        case 1:
                            if (scrollY< 0)
                                animateToState(2);
                            else {
                                if (scrollY < topHeight - snapThreshold)
                                    animateToState(0);
                                else
                                    animateToState(1);
                            }
                            break;
                        case 0:
                            // More than snapThreshold above 0 selects state 1, and more than
                            // snapThreshold below 0 selects state 2.
                            if(scrollY>snapThreshold)
                                animateToState(1);
                            else{
                                if(scrollY<-snapThreshold)
                                    animateToState(2);
                                else
                                    animateToState(0);
                            }
                            break;
                        case 2:
                            // Any positive offset goes to state 1. Otherwise, an offset more than
                            // snapThreshold above bottomLimit goes to state 0.
                            if(scrollY > 0) {
                                animateToState(1);
                            }
                            else{
                                if(scrollY > bottomLimit+snapThreshold) {
                                    animateToState(0);
                                }
                                else
                                    animateToState(2);
                            }
                            break;
                    }
                    isDragging = false;
                    consumed = true;
                }else{
                    setRecyclerViewLastY(state);
                    consumed = super.dispatchTouchEvent(event);
                }

                break;
            // 手指移动
            case MotionEvent.ACTION_MOVE:
                if (!enabled) {
                    return false;
                }
                // delta is positive when the finger moves up, which raises the scroll offset.
                delta = (int) (lastY - y);
                lastY = y;
                // 状态1、2时先交给子View处理触摸事件
                if(state == 2 ||  state == 1){
                    if(super.dispatchTouchEvent(event)){
                        consumed = true;
                        break;
                    }
                }
                if(!isDragging){
                    // A drag starts once vertical travel exceeds the touch slop and also outweighs
                    // horizontal travel.
                    if (Math.abs(y - downY) > touchSlop && (Math.abs(y - downY) > Math.abs(x - downX))) isDragging = true;
                }
                if(isDragging){
                    // Reaching either end stop clamps the offset there and sets that state at
                    // once, without animation.
                    if(getScrollY() + delta <= bottomLimit){
                        scrollTo(0, bottomLimit);
                        state = 2;
                        if (scrollListener != null) scrollListener.onStateChanged(state);
                    }
                    else if (getScrollY() + delta >= topHeight) {
                        scrollTo(0, topHeight);
                        state = 1;
                        setRecyclerViewLastY(true);
                        if (scrollListener != null) scrollListener.onStateChanged(state);
                    }
                    else {
                        // 拖拽中的过渡状态3，通过透明度进行过渡
                        scrollBy(0, delta);
                        if (scrollListener != null) {
                            // Integer alpha grows with the offset. For example, offset 600 with
                            // maxScrollDistance 1000 gives 600 * 255 / 1000 = 153. At or below
                            // alphaThreshold the alpha is 0.
                            if (getScrollY() > alphaThreshold) {
                                scrollListener.onAlphaChanged((getScrollY() * 255) / maxScrollDistance);
                            } else {
                                scrollListener.onAlphaChanged(0);
                            }
                            scrollListener.onStateChanged(3);
                        }
                    }
                }
                // Every move that gets this far is claimed, even before a drag has started.
                consumed = true;
                break;
            default:
                consumed = super.dispatchTouchEvent(event);
                break;
        }
        return consumed;
    }

    private void setRecyclerViewLastY(int state) {

    }

    private void setRecyclerViewLastY(boolean b){
        // Stores in the shared ScrollConfig whether the sheet reached its top stop.
        ScrollConfig.recyclerViewLastY = b;
    }

    public void expand(){
        scrollTo(0, topHeight);
        state = 1;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // 检查 Scroller 是否有新的值
        if (scroller.computeScrollOffset()) {
            // 更新滚动位置
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // 触发重绘
            invalidate();
        }
    }

    public int getTopHeight(){
        return topHeight;
    }

    /**
     * Called after each layout pass of the screen: the stops follow the view's height, so a
     * sheet at rest is put back on the stop of its state. A drag or a running scroll is left alone.
     */
    public void refresh() {
        if (isDragging || animator.isRunning() || !scroller.isFinished()) {
            return;
        }
        scrollTo(0, state == 1 ? topHeight : state == 2 ? bottomLimit : 0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if(childCount>0){
            // Child 0 starts at maxScrollDistance. Child 1's bottom works out to viewHeight +
            // maxScrollDistance - alphaThreshold, because top already includes child 0's height.
            // Child 2 overlaps child 0, and children past index 2 are not placed.
            int ch, top = maxScrollDistance;
            View child;
            for(int j = 0;j<childCount;j++){
                child = getChildAt(j);
                ch = child.getMeasuredHeight();
                switch(j){
                    case 0:
                        child.layout(0,top,viewWidth,ch+top);
                        top+=ch;
                        break;
                    case 1:
                        child.layout(0,top,viewWidth,viewHeight+top - alphaThreshold - getChildAt(0).getMeasuredHeight());
                        top+=ch;
                        break;
                    case 2:
                        child.layout(0,maxScrollDistance,viewWidth,maxScrollDistance+ch);
                        // The flag makes the expansion happen only on the first layout pass, so
                        // later passes keep the user's position.
                        if (needsInitialScroll) {
                            expand(); // 只在第一次执行
                            needsInitialScroll = false; // 重置标志位
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);


        // Because maxScrollDistance + alphaThreshold equals viewHeight, topHeight is viewHeight
        // minus twice 200 dp, and bottomLimit reduces to 90 dp. For example, viewHeight 2000 at
        // density 2.5 gives 1500, 1000 and 225. Two specific device models get fixed dp offsets.
        maxScrollDistance = viewHeight - DisplayUtils.dpToPx(getContext(),200);
        topHeight = maxScrollDistance - alphaThreshold;
        if(Build.MODEL.equals("BAL-AL00")){
            topHeight = topHeight - DisplayUtils.dpToPx(getContext(),50);
        }
        if(Build.MODEL.equals("NOP-AN00")){
            topHeight = topHeight +DisplayUtils.dpToPx(getContext(), 40);
        }
        bottomLimit = maxScrollDistance + alphaThreshold - viewHeight + DisplayUtils.dpToPx(getContext(),90);
        if(Build.MODEL.equals("BAL-AL00")){
            bottomLimit = bottomLimit - DisplayUtils.dpToPx(getContext(), 50);
        }

        int childCount = getChildCount();
        for(int j = 0;j<childCount;j++){
            View child = getChildAt(j);
            // Children are measured with this layout's own specs.
            measureChild(child,widthMeasureSpec,heightMeasureSpec);
        }
        setMeasuredDimension(viewWidth,viewHeight);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener){
        scrollListener = listener;
    }

    public interface OnScrollChangedListener {
        /**
         * state is 0, 1 or 2 at rest and 3 while moving.
         */
        void onStateChanged(int state);
        /**
         * alpha is the scroll offset scaled by 255 over maxScrollDistance, or 0 at or below
         * alphaThreshold.
         */
        void onAlphaChanged(int alpha);
    }
}
