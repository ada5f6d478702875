// Stand-in for the chart library (MPAndroidChart, not served): a pool of reusable objects, written from this project's callers.
package com.github.mikephil.datacharting.utils;

import java.util.ArrayList;
import java.util.List;

/** Hands out pooled objects and takes them back; an empty pool is refilled from the template. */
public class ObjectPool<T extends ObjectPool.Poolable> {

    /** An object a pool can make more of. */
    public abstract static class Poolable {
        public abstract Poolable newInstance();
    }

    private final List<T> objects = new ArrayList<>();
    private final T template;
    private final int capacity;
    private float replenishPercentage = 1f;

    private ObjectPool(int capacity, T template) {
        this.capacity = capacity;
        this.template = template;
        refill(1f);
    }

    public static <T extends Poolable> ObjectPool<T> create(int capacity, T template) {
        return new ObjectPool<>(capacity, template);
    }

    /** The share of the capacity made anew when the pool runs empty. */
    public void setReplenishPercentage(float percentage) {
        this.replenishPercentage = Math.max(0f, Math.min(1f, percentage));
    }

    @SuppressWarnings("unchecked")
    private void refill(float percentage) {
        int count = Math.max(1, (int) (capacity * percentage));
        for (int n = 0; n < count; n++) {
            objects.add((T) template.newInstance());
        }
    }

    public synchronized T get() {
        if (objects.isEmpty()) {
            refill(replenishPercentage);
        }
        return objects.remove(objects.size() - 1);
    }

    public synchronized void recycle(T object) {
        // A duplicate is ignored here; MPAndroidChart's ObjectPool throws IllegalArgumentException
        // for an object already in the pool.
        if (!objects.contains(object)) {
            objects.add(object);
        }
    }
}
