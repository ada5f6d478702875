/*
 * Shows a small draggable banner that cycles images in a ViewPager, with a row of dots marking the
 * current page. setItems builds the pages, dots, adapter and page listener from the given titles.
 * It also starts a handler loop that advances the pager every three seconds until stopAutoScroll
 * removes its message. The view intercepts every touch, so its onTouchEvent handles them all.
 * Movement past 10 px drags the whole view, clamped horizontally to the parent on release, while a
 * tap either hides the view or reports the current page's title to the listener.
 */
package com.report.sixty.view.show;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrabex.arcfox.R;

import java.util.ArrayList;

import listener.OnItemClickListener;
import listener.MoveTouchListener;

import app.ssl.DisplayUtils;

public class MoveView extends RelativeLayout {
    public ViewPager viewPager;
    public LinearLayout dotsContainer;
    /**
     * Page views, image resources and titles are parallel lists filled by setItems; index i in
     * each refers to the same page.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();
    public ArrayList<Integer> imageResIds = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * Raw screen coordinates of ACTION_DOWN, used to tell a drag from a tap.
     */
    public float downRawX, downRawY;
    /**
     * onLayout sets this from the layout bounds, and touch handling overwrites it with the
     * finger's raw position.
     */
    public float centerX, centerY;
    public float viewWidth, viewHeight;
    /**
     * Message 1 advances the pager and reposts itself after 3000 ms, so the loop keeps going until
     * its message is removed.
     */
    public Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                int currentItem = viewPager.getCurrentItem();
                // From item 1 the next item wraps to 0, otherwise it moves one forward; with two
                // pages this alternates 0, 1, 0.
                currentItem = currentItem == 1 ? -1 : currentItem;
                viewPager.setCurrentItem(currentItem + 1); // 滑动到下一个页面
                sendEmptyMessageDelayed(1, 3000); // 三秒后再次发送自动滑动的消息
            }
        }
    };

    public boolean isDragging = false;
    public Context context;

    public MoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_show_report, this);

        dotsContainer = inflate.findViewById(R.id.ll_dots);
        viewPager = inflate.findViewById(R.id.viewpager_vp);
        viewPager.setOnTouchListener(new MoveTouchListener(this));
        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop(); // 判断间隔距离
    }

    /**
     * Each non-empty title adds one page, the all-items title first. With both titles, page 0 is
     * the all-report icon and page 1 the single-report icon. With neither title, nothing is built
     * and auto-scrolling never starts. A second call appends to the existing lists.
     */
    public void setItems(String allItemTitle, String sigleItemTitle) {
        if (!TextUtils.isEmpty(allItemTitle) && allItemTitle.length() > 0) {
            imageResIds.add(R.mipmap.all_report_icon);
            titles.add(allItemTitle);
        }
        if (!TextUtils.isEmpty(sigleItemTitle) && sigleItemTitle.length() > 0) {
            imageResIds.add(R.mipmap.single_report_icon);
            titles.add(sigleItemTitle);
        }
        if (imageResIds.size() == 0) {
            return;
        }
        for (int i = 0; i < imageResIds.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(imageResIds.get(i));
            imageViews.add(imageView);

            View dotView = new View(context);
            dotView.setBackgroundResource(R.mipmap.dot_normal);
            // Each dot is 8 by 8 pixels with an 8 px left margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(8, 8);
            layoutParams.leftMargin = 8;
            layoutParams.gravity = CENTER_HORIZONTAL;
            dotView.setLayoutParams(layoutParams);
            dotsContainer.addView(dotView);
        }
        int aa = 1073741820;
        viewPager.setCurrentItem(aa);
        viewPager.setAdapter(new ImagePagerAdapter());
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                int currentItem = viewPager.getCurrentItem();
                // Highlights the dot at currentItem modulo the page count and resets the rest;
                // e.g. with two pages, item 1 focuses dot 1.
                int realPosition = currentItem % imageResIds.size();
                for (int j = 0; j < imageResIds.size(); j++) {
                    View dotView = dotsContainer.getChildAt(j);
                    dotView.setBackgroundResource(j == realPosition ? R.mipmap.dot_focus : R.mipmap.dot_normal);
                }
                Log.d("aaa", "onPageScrolled: Position-" + i + " positionOffset-" + v + " positionOffsetPixels-" + i1);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.d("aaa", "onPageScrollStateChanged: state" + i);
            }

            @Override
            public void onPageSelected(int i) {
                Log.d("aaa", "onPageSelected: position" + i);
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        postInvalidate();
        // 开始自动滑动
        autoScrollHandler.sendEmptyMessageDelayed(1, 3000);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Base handling runs first, and a disabled view still consumes the event.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return true;               // 不可用，return
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:   // 按下记录按下的初始位置
                System.out.println("moveView-DOWN");
                // Size is captured at the start of each touch and later used to centre the view
                // under the finger.
                viewWidth = getWidth();
                viewHeight = getHeight();

                downRawX = event.getRawX();
                downRawY = event.getRawY();
                long currentTimeMillis = System.currentTimeMillis();

                break;
            case MotionEvent.ACTION_MOVE:
                // 处理移动事件，滑动距离足够时跟随手指移动
                float deltaX = Math.abs(event.getRawX() - downRawX);
                float deltaY = Math.abs(event.getRawY() - downRawY);
                // Movement over 10 px on either axis marks the gesture as a drag; hasMoved stays
                // set until ACTION_UP.
                if (deltaX > 10 || deltaY > 10) {
                    hasMoved = true;
                }

                if (!hasMoved)
                    break;

                isDragging = true;
                System.out.println("moveView-MOVE" + hasMoved);

                centerX = event.getRawX();
                centerY = event.getRawY();

                // Centres the view on the finger's raw position; e.g. a 200 by 100 view with the
                // finger at (500, 300) gets bounds (400, 250, 600, 350).
                int left = (int) (centerX - viewWidth / 2f);
                int top = (int) (centerY - viewHeight / 2f);
                int right = (int) (centerX + viewWidth / 2f);
                int bottom = (int) (centerY + viewHeight / 2f);

                // 由于修改了view的位置，因此要重新进行layout
                this.layout(left, top, right, bottom);
                break;
            case MotionEvent.ACTION_UP:
                centerX = event.getRawX(); // 位置必须设置
                centerY = event.getRawY(); // 位置必须设置
                // 获取静止位置，单击事件
                if (!isDragging) {
                    // A release within half the view's size of the down point counts as a tap.
                    if (Math.abs(downRawX - centerX) < viewWidth / 2f && Math.abs(downRawY - centerY) < viewHeight / 2f) {
                        System.out.println("currX" + centerX + "bianri" + getRight() + "cueeY" + centerY + "top" + getTop());
                        // A tap whose raw x is past the right edge minus 14 dp and whose raw y is
                        // below the top minus 14 dp hides the view. Any other tap passes the
                        // current pager item's title to the listener.
                        if (centerX > getRight() - DisplayUtils.dpToPx(context, 14) && centerY > getTop() - DisplayUtils.dpToPx(context, 14)) {
                            System.out.println("currX-close" + DisplayUtils.dpToPx(context, 14));
                            setVisibility(GONE);
                        } else {
                            if (itemClickListener != null) {
                                itemClickListener.openWebPage(titles.get(viewPager.getCurrentItem()));
                            }
                        }
                    }

                } else {
                    isDragging = false;
                    // After a drag, only the horizontal centre is clamped so the view stays within
                    // the parent's width; e.g. parent 1080 wide, view 200 wide and release at x
                    // 1050 gives centre 980.
                    float parentWidth = ((View) getParent()).getWidth();
                    // 检查父布局边缘
                    if (centerX < viewWidth / 2f) {
                        centerX = viewWidth / 2f;
                    }
                    if (centerX > parentWidth - viewWidth / 2f) {
                        centerX = parentWidth - viewWidth / 2f;
                    }

                    // 最终位置确定，重新layout
                    int left1 = (int) (centerX - viewWidth / 2f);
                    int top1 = (int) (centerY - viewHeight / 2f);
                    int right1 = (int) (centerX + viewWidth / 2f);
                    int bottom1 = (int) (centerY + viewHeight / 2f);
                    this.layout(left1, top1, right1, bottom1);
                }
                // Both flags reset so the next touch starts as a possible tap.
                isDragging = false;
                hasMoved = false;
                break;
        }
        return true;          //拦截后续事件
    }

    public boolean hasMoved = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting everything sends each touch, even one over the pager, to this view's
        // onTouchEvent.
        return true;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 记录控件的中心点位置
        centerX = (l + r) / 2;
        centerY = (t + b) / 2;
    }


    /**
     * Exposes one page per image and reuses the ImageViews built in setItems instead of creating
     * new ones.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageResIds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            System.out.println("0907-instantiateItem");
            // The modulo maps the position onto the page list; since getCount equals the list
            // size, it equals the position here.
            ImageView imageView = imageViews.get(position % imageResIds.size());
            ((ViewPager) container).addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            System.out.println("0907-destroyItem");
            ImageView imageView = imageViews.get(position % imageResIds.size());
            ((ViewPager) container).removeView(imageView);
        }
    }

    // item点击监听
    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // 停止自动滑动
    public void stopAutoScroll() {
        // Removing pending message 1 breaks the repost loop; another setItems call starts it
        // again.
        autoScrollHandler.removeMessages(1);
    }
}
