/*
 * An ArrayList of MonthRecordsEntityItem. The Object-typed contains, indexOf, lastIndexOf and
 * remove answer false or -1 for anything that is not an item, null included. Matching arguments
 * are cast to a typed overload that delegates to ArrayList. size() is routed through getSize(),
 * and removeByIndex goes through removeAt to the index-based ArrayList.remove.
 */
package com.report.fifty.bean;

import java.util.ArrayList;

public final class MonthRecordsEntity extends ArrayList<MonthRecordsEntityItem>{

    public boolean contains(MonthRecordsEntityItem singleRecordEntityItem) {
        return super.contains(singleRecordEntityItem);
    }

    @Override
    public final boolean contains(Object singleRecordEntityItem) {
        // The instanceof test comes before the cast, so a wrong type never raises
        // ClassCastException. The cast also makes the call bind to the typed overload instead of
        // recursing.
        return !(singleRecordEntityItem instanceof MonthRecordsEntityItem) ? false : contains((MonthRecordsEntityItem) singleRecordEntityItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(MonthRecordsEntityItem singleRecordEntityItem) {
        return super.indexOf(singleRecordEntityItem);
    }

    @Override
    public final int indexOf(Object singleRecordEntityItem) {
        // Returns -1 for a non-item argument without scanning the list.
        return !(singleRecordEntityItem instanceof MonthRecordsEntityItem) ? -1 : indexOf((MonthRecordsEntityItem) singleRecordEntityItem);
    }

    public int lastIndexOf(MonthRecordsEntityItem singleRecordEntityItem) {
        return super.lastIndexOf(singleRecordEntityItem);
    }

    @Override
    public final int lastIndexOf(Object singleRecordEntityItem) {
        return !(singleRecordEntityItem instanceof MonthRecordsEntityItem) ? -1 : lastIndexOf((MonthRecordsEntityItem) singleRecordEntityItem);
    }

    public final MonthRecordsEntityItem removeByIndex(int i) {
        return removeAt(i);
    }

    public boolean remove(MonthRecordsEntityItem singleRecordEntityItem) {
        return super.remove(singleRecordEntityItem);
    }

    @Override
    public final boolean remove(Object o) {
        // Only a MonthRecordsEntityItem can be removed by value. Anything else leaves the list
        // unchanged and returns false.
        return !(o instanceof MonthRecordsEntityItem) ? false : remove((MonthRecordsEntityItem) o);
    }

    public MonthRecordsEntityItem removeAt(int i) {
        // The int argument selects ArrayList.remove(int). An out-of-range index throws
        // IndexOutOfBoundsException.
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
