/*
 * An image view that tells a tap from a vertical drag. If the press never travels more than 10
 * pixels up or down, releasing it fires the registered move listener. Once the travel is larger,
 * the move and release events go to the base image view instead. The press height and the moved
 * flag carry state across the events of one gesture.
 */
package com.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可滑动支持点击监听
 **/
public class ClickMoveImageView extends AppCompatImageView {
    public boolean moved = false;
    public float startY;
    public OnMovePictureListener moveListener;

    public ClickMoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:  //按下
                float x1 = event.getX();
                startY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:  //滑动
                float x2 = event.getX();
                float y2 = event.getY();
                float y3 = y2 - startY;
                // Only vertical travel counts. For example, startY 100 and y 111 give 11, which
                // marks the gesture as moved.
                if (y3 > 10 || y3 < -10) {
                    moved = true;
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP: //抬起
                if (!moved) {
                    // setOnMovePicture must have been called before a tap, because the listener is
                    // invoked here without a null check.
                    moveListener.onMove();
                } else {
                    return super.onTouchEvent(event);
                }
                break;
        }
        // Returning true for the press keeps the later move and release events of the gesture
        // coming to this view.
        return true;
    }

    public interface OnMovePictureListener {
        void onMove();
    }

    public void setOnMovePicture(OnMovePictureListener onMovePicture) {
        this.moveListener = onMovePicture;
    }
}
