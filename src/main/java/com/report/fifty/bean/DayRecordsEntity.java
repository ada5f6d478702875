/*
 * Holds SingleRecordEntityItem values in an ArrayList. Each Object-typed contains, indexOf,
 * lastIndexOf and remove first checks the argument's type. If it matches, the call goes to a typed
 * overload that runs the ArrayList version; otherwise it answers false or -1 without scanning the
 * list. size() reaches super.size() through getSize(), and removeByIndex goes through removeAt to
 * ArrayList.remove(int).
 */
package com.report.fifty.bean;

import java.util.ArrayList;

public final class DayRecordsEntity extends ArrayList<SingleRecordEntityItem> {
    public boolean contains(SingleRecordEntityItem singleRecordEntityItem) {
        return super.contains(singleRecordEntityItem);
    }

    @Override
    public final boolean contains(Object singleRecordEntityItem) {
        // Null or any other type returns false at once, even though the list could hold a null.
        // The cast selects the typed overload, so this never calls itself again.
        return !(singleRecordEntityItem instanceof SingleRecordEntityItem) ? false : contains((SingleRecordEntityItem) singleRecordEntityItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(SingleRecordEntityItem singleRecordEntityItem) {
        return super.indexOf(singleRecordEntityItem);
    }

    @Override
    public final int indexOf(Object singleRecordEntityItem) {
        // A non-item argument, null included, gives -1. The cast makes the call bind to
        // indexOf(SingleRecordEntityItem) rather than back here.
        return !(singleRecordEntityItem instanceof SingleRecordEntityItem) ? -1 : indexOf((SingleRecordEntityItem) singleRecordEntityItem);
    }

    public int lastIndexOf(SingleRecordEntityItem singleRecordEntityItem) {
        return super.lastIndexOf(singleRecordEntityItem);
    }

    @Override
    public final int lastIndexOf(Object singleRecordEntityItem) {
        return !(singleRecordEntityItem instanceof SingleRecordEntityItem) ? -1 : lastIndexOf((SingleRecordEntityItem) singleRecordEntityItem);
    }

    /**
     * Forwards to removeAt. An index outside 0..size()-1 throws IndexOutOfBoundsException from
     * ArrayList.
     */
    public final SingleRecordEntityItem removeByIndex(int i) {
        return removeAt(i);
    }

    public boolean remove(SingleRecordEntityItem singleRecordEntityItem) {
        return super.remove(singleRecordEntityItem);
    }

    @Override
    public final boolean remove(Object o) {
        return !(o instanceof  SingleRecordEntityItem) ? false : remove((SingleRecordEntityItem) o);
    }

    public SingleRecordEntityItem removeAt(int i) {
        // The int argument makes this resolve to ArrayList.remove(int), which shifts later items
        // left by one. It does not resolve to the remove(Object) overload.
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
