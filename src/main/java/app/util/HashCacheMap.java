/*
 * SimpleArrayMap that keeps its computed hash code. Each mutating override shown clears the cache
 * to 0 before delegating, and hashCode recomputes whenever the cache is 0.
 */
package app.util;

import androidx.collection.SimpleArrayMap;

/**
 * 缓存hashcode的Map
 */
public final class HashCacheMap<K,V> extends SimpleArrayMap<K,V> {

    public int hashCodeCache;

    @Override
    public V setValueAt( int index, V newValue ) {
        hashCodeCache = 0;
        return super.setValueAt(index, newValue);
    }

    @Override
    public void clear() {
        hashCodeCache = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a map whose real hash is 0 is recomputed on every call.
        if( hashCodeCache == 0 ) {
            hashCodeCache = super.hashCode();
        }
        return hashCodeCache;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K,? extends V> map ) {
        hashCodeCache = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt( int index ) {
        hashCodeCache = 0;
        return super.removeAt(index);
    }

    @Override
    public V put( K key, V value ) {
        hashCodeCache = 0;
        return super.put(key, value);
    }
}
