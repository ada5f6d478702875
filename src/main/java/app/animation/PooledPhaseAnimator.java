/*
 * Concrete phase animator with a shared pool. On each frame it builds a point from x and y with
 * their offsets, maps it through matrixHolder and applies it to the view via pivot.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.github.mikephil.datacharting.utils.MatrixHolder;
import com.github.mikephil.datacharting.utils.ObjectPool;
import com.github.mikephil.datacharting.utils.PivotPoint;
import util.ButtonStyler;

@SuppressLint("NewApi")
public class PooledPhaseAnimator extends PhaseAnimator {

    /**
     * Pool of four starting instances seeded with a blank prototype whose pivot, matrixHolder and
     * view are null; these fields must be set before run, or onAnimationUpdate throws
     * NullPointerException.
     */
    public static ObjectPool<PooledPhaseAnimator> POOL = ObjectPool.create(4, new PooledPhaseAnimator(null, 0, 0, null, null, 0, 0, 0));
    static{
        POOL.setReplenishPercentage(0.5f);
    }

    public PooledPhaseAnimator(PivotPoint pivotPoint, float x, float y, MatrixHolder matrixHolder, View view, float anchorX, float anchorY, long duration) {
        super(pivotPoint, x, y, matrixHolder, view, anchorX, anchorY, duration);
    }

    @Override
    public ObjectPool.Poolable newInstance() {
        // New pool entries are blank in the same way, with a zero duration.
        return new PooledPhaseAnimator(null, 0, 0, null, null, 0, 0, 0);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        values[0] = ButtonStyler.computeOffset(x, offsetX,0,offsetX);
        values[1] = ButtonStyler.computeOffset(y, offsetY,0,offsetY);
        matrixHolder.mapPoints(values);
        pivot.applyTo(values, view);
    }
}
