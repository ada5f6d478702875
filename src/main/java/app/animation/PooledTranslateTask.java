/*
 * One-shot task that maps the point (x, y) through matrixHolder, applies it to the view via pivot
 * and then returns itself to a pool that starts with two instances.
 */
package app.animation;

import android.view.View;

import com.github.mikephil.datacharting.utils.MatrixHolder;
import com.github.mikephil.datacharting.utils.ObjectPool;
import com.github.mikephil.datacharting.utils.PivotPoint;

public class PooledTranslateTask extends AnimatedViewBase{

     public static ObjectPool<PooledTranslateTask> POOL = ObjectPool.create(2, new PooledTranslateTask(null, 0,0, null, null));
     static{
         POOL.setReplenishPercentage(0.5f);
     }
    @Override
    public void run() {
        values[0] = x;
        values[1] = y;
        matrixHolder.mapPoints(values);
        pivot.applyTo(values, view);
        // Recycling comes last, after every field has been read, so the object is not handed out
        // again while it is still in use.
        POOL.recycle(this);
    }

    public PooledTranslateTask(PivotPoint pivot, float x, float y, MatrixHolder matrixHolder, View view){
        super(pivot, x, y, matrixHolder, view);
    }

    @Override
    public ObjectPool.Poolable newInstance() {
        // Unlike the phase animator, new pool entries copy this object's current fields.
        return new PooledTranslateTask(pivot,  x,y, matrixHolder, view);
    }
}
