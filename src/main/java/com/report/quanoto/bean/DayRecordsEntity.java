/*
 * Keeps a list of SingleRecordEntityItem and narrows ArrayList's Object-typed contains, indexOf,
 * lastIndexOf and remove to that element type. Each final Object overload rejects other types and
 * otherwise delegates to a typed overload that calls the ArrayList method.
 */
package com.report.quanoto.bean;

import java.util.ArrayList;

public final class DayRecordsEntity extends ArrayList<SingleRecordEntityItem> {
    public boolean contains(SingleRecordEntityItem item) {
        return super.contains(item);
    }

    @Override
    public final boolean contains(Object o) {
        // null fails the instanceof test, so contains(null) returns false even when a null element
        // has been added.
        return !(o instanceof SingleRecordEntityItem) ? false : this.contains((SingleRecordEntityItem)o);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(SingleRecordEntityItem item) {
        return super.indexOf(item);
    }

    @Override
    public final int indexOf(Object o) {
        return !(o instanceof SingleRecordEntityItem) ? -1 : this.indexOf((SingleRecordEntityItem)o);
    }

    public int lastIndexOf(SingleRecordEntityItem item) {
        return super.lastIndexOf(item);
    }

    @Override
    public final int lastIndexOf(Object o) {
        return !(o instanceof SingleRecordEntityItem) ? -1 : this.lastIndexOf((SingleRecordEntityItem)o);
    }

    /**
     * Removes by position, unlike remove(Object), which removes by equality; both paths end in
     * ArrayList.
     */
    public final SingleRecordEntityItem removeAtIndex(int index) {
        return this.removeAt(index);
    }

    public boolean remove(SingleRecordEntityItem item) {
        return super.remove(item);
    }

    @Override
    public final boolean remove(Object o) {
        return !(o instanceof SingleRecordEntityItem) ? false : this.remove((SingleRecordEntityItem)o);
    }

    public SingleRecordEntityItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return this.getSize();
    }
}
