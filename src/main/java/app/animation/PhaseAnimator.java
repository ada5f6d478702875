/*
 * Abstract pooled animation task. The constructor builds an ObjectAnimator that drives a property
 * named "phase" on this object from 0 to 1 over the given duration, and registers this object for
 * both frame updates and lifecycle events. Calling run starts the animator, and subclasses supply
 * onAnimationUpdate. When the animation ends or is cancelled, the object hands itself back to
 * PooledPhaseAnimator.POOL.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.github.mikephil.datacharting.utils.MatrixHolder;
import com.github.mikephil.datacharting.utils.PivotPoint;

@SuppressLint("NewApi")
public abstract class PhaseAnimator extends AnimatedViewBase
        implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    /**
     * Taken from the anchorX and anchorY constructor arguments and read by subclasses on each
     * frame.
     */
    public float offsetX;
    public float offsetY;
    public ObjectAnimator animator;

    public PhaseAnimator(PivotPoint pivotPoint, float x, float y, MatrixHolder matrixHolder, View view, float anchorX, float anchorY, long duration) {
        super(pivotPoint, x, y, matrixHolder, view);
        this.offsetX = anchorX;
        this.offsetY = anchorY;
        animator = ObjectAnimator.ofFloat(this, "phase", 0, 1);
        animator.setDuration(duration);
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            // The cast expects this object to be a PooledPhaseAnimator, and a ClassCastException
            // is not caught here. An IllegalArgumentException from recycle is dropped so that the
            // callback returns normally.
            PooledPhaseAnimator.POOL.recycle((PooledPhaseAnimator)this);
        } catch (IllegalArgumentException exp){}
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        try {
            // Cancellation releases the object in the same way as a normal end.
            PooledPhaseAnimator.POOL.recycle((PooledPhaseAnimator)this);
        } catch (IllegalArgumentException exp){}
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    @SuppressLint("NewApi")
    public void run() {
        animator.start();
    }


}
