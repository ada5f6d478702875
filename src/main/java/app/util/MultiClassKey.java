/*
 * Key made of two required classes and an optional third, compared through equals and combined
 * into a 31-based hash.
 */
package app.util;

import com.bumptech.glide.util.Util;

/**
 * 由多个Class组合而成的键
 */
public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Leaves all three fields null; first and second must be set before equals or hashCode, which
     * call methods on them directly.
     */
    public MultiClassKey() {
    }

    @Override 
    public boolean equals(Object o) {

        if (this == o) return true;
        // Only objects of exactly this class can match, not subclasses.
        if (o == null || MultiClassKey.class != o.getClass()) return false;

        MultiClassKey that = (MultiClassKey) o;

        return first.equals(that.first)
                && second.equals(that.second)
                && Util.bothNullOrEqual(third, that.third);

    }

    @Override 
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override 
    public String toString() {
        return "MultiClassKey{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
