/*
 * A list of MonthRecordsEntityItem with typed contains, indexOf, lastIndexOf and remove overloads.
 * The Object versions screen out non-items and then delegate through a cast to the typed versions,
 * which call ArrayList. size() goes through getSize, and removeByIndex goes through removeAt.
 */
package com.report.sixty.bean;

import java.util.ArrayList;

public final class MonthRecordsEntity extends ArrayList<MonthRecordsEntityItem> {
    public boolean contains(MonthRecordsEntityItem monthRecordsEntityItem) {
        return super.contains(monthRecordsEntityItem);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof MonthRecordsEntityItem)) {
            return false;
        }
        return contains((MonthRecordsEntityItem) obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(MonthRecordsEntityItem monthRecordsEntityItem) {
        return super.indexOf(monthRecordsEntityItem);
    }

    @Override
    public final int indexOf(Object obj) {
        // Null never passes instanceof, so indexOf(null) is -1 whether or not the list holds
        // nulls.
        if (!(obj instanceof MonthRecordsEntityItem)) {
            return -1;
        }
        return indexOf((MonthRecordsEntityItem) obj);
    }

    public int lastIndexOf(MonthRecordsEntityItem monthRecordsEntityItem) {
        return super.lastIndexOf(monthRecordsEntityItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof MonthRecordsEntityItem)) {
            return -1;
        }
        return lastIndexOf((MonthRecordsEntityItem) obj);
    }

    public final MonthRecordsEntityItem removeByIndex(int i) {
        return removeAt(i);
    }

    /**
     * The argument is an object here, so super.remove resolves to ArrayList.remove(Object) and
     * drops the first equal element, not an index.
     */
    public boolean remove(MonthRecordsEntityItem monthRecordsEntityItem) {
        return super.remove(monthRecordsEntityItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof MonthRecordsEntityItem)) {
            return false;
        }
        return remove((MonthRecordsEntityItem) obj);
    }

    /**
     * An out-of-range index throws as ArrayList.remove(int) does.
     */
    public MonthRecordsEntityItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
