/*
 * Forwards every touch on the view it is attached to straight to one MoveView.
 */
package listener;

import android.view.MotionEvent;
import android.view.View;

import com.report.sixty.view.show.MoveView;

/**
 * Hands the pager's touches to the MoveView around it, so a drag on the pages moves the view.
 */
public class MoveTouchListener implements View.OnTouchListener {
    public final MoveView moveView;

    public MoveTouchListener(MoveView moveView) {
        this.moveView = moveView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // When MoveView returns true the touch is consumed, and the pager's own onTouchEvent
        // doesn't run for it.
        return moveView.onTouchEvent(event);
    }
}
