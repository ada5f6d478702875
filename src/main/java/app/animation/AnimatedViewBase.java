/*
 * Abstract base for pooled Runnable tasks that carry a point (x, y), a pivot, a matrix holder and
 * a target view; each subclass decides in run or its animation callbacks how the point is mapped
 * and applied.
 */
package app.animation;

import android.view.View;

import com.github.mikephil.datacharting.utils.MatrixHolder;
import com.github.mikephil.datacharting.utils.ObjectPool;
import com.github.mikephil.datacharting.utils.PivotPoint;

public abstract class AnimatedViewBase
        extends ObjectPool.Poolable
        implements Runnable{
    public PivotPoint pivot;
    /**
     * Two-slot scratch buffer that subclasses fill with an x and a y before mapping; the same
     * array is reused on every run or frame.
     */
    public float[] values = new float[2];
    public float x = 0.0f;
    public float y = 0.0f;
    public MatrixHolder matrixHolder;
    public View view;

    public AnimatedViewBase(PivotPoint pivotPoint, float x, float y, MatrixHolder matrixHolder, View view){
        this.pivot = pivotPoint;
        this.x = x;
        this.y = y;
        this.matrixHolder = matrixHolder;
        this.view = view;
    }
}
