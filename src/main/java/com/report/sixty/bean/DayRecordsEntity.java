/*
 * A list of SingleRecordEntityItem that adds typed overloads next to ArrayList's Object-taking
 * methods. Each Object override first rejects any argument that is not an item, then casts it and
 * calls the typed overload, which hands off to ArrayList. Size and index-based removal are routed
 * the same way, through getSize and removeAt.
 */
package com.report.sixty.bean;

import java.util.ArrayList;

public final class DayRecordsEntity extends ArrayList<SingleRecordEntityItem> {
    public boolean contains(SingleRecordEntityItem singleRecordEntityItem) {
        return super.contains(singleRecordEntityItem);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument also fails instanceof, so contains(null) returns false even if the list
        // holds a null element.
        if (!(obj instanceof SingleRecordEntityItem)) {
            return false;
        }
        // The cast makes the compiler pick the typed overload, so this call does not recurse into
        // itself.
        return contains((SingleRecordEntityItem) obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(SingleRecordEntityItem singleRecordEntityItem) {
        return super.indexOf(singleRecordEntityItem);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof SingleRecordEntityItem)) {
            return -1;
        }
        return indexOf((SingleRecordEntityItem) obj);
    }

    public int lastIndexOf(SingleRecordEntityItem singleRecordEntityItem) {
        return super.lastIndexOf(singleRecordEntityItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof SingleRecordEntityItem)) {
            return -1;
        }
        return lastIndexOf((SingleRecordEntityItem) obj);
    }

    /**
     * Index removal goes removeByIndex, then removeAt, then ArrayList.remove(int), so an
     * out-of-range index throws just as ArrayList does.
     */
    public final SingleRecordEntityItem removeByIndex(int i) {
        return removeAt(i);
    }

    public boolean remove(SingleRecordEntityItem singleRecordEntityItem) {
        return super.remove(singleRecordEntityItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof SingleRecordEntityItem)) {
            return false;
        }
        return remove((SingleRecordEntityItem) obj);
    }

    public SingleRecordEntityItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
