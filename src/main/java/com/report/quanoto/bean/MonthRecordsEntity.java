/*
 * Holds MonthRecordsEntityItem values in an ArrayList whose Object-typed lookup and removal
 * methods accept only that type. The final overrides answer false or -1 for any other argument,
 * and otherwise cast and call the typed overload, which uses ArrayList's own method.
 */
package com.report.quanoto.bean;

import java.util.ArrayList;

public final class MonthRecordsEntity extends ArrayList<MonthRecordsEntityItem> {
    public boolean contains(MonthRecordsEntityItem item) {
        return super.contains(item);
    }

    @Override
    public final boolean contains(Object o) {
        return !(o instanceof MonthRecordsEntityItem) ? false : this.contains((MonthRecordsEntityItem)o);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(MonthRecordsEntityItem item) {
        return super.indexOf(item);
    }

    @Override
    public final int indexOf(Object o) {
        // A null argument fails instanceof and yields -1 here, so indexOf(null) never finds a null
        // element.
        return !(o instanceof MonthRecordsEntityItem) ? -1 : this.indexOf((MonthRecordsEntityItem)o);
    }

    public int lastIndexOf(MonthRecordsEntityItem item) {
        return super.lastIndexOf(item);
    }

    @Override
    public final int lastIndexOf(Object o) {
        return !(o instanceof MonthRecordsEntityItem) ? -1 : this.lastIndexOf((MonthRecordsEntityItem)o);
    }

    public final MonthRecordsEntityItem removeAtIndex(int index) {
        return this.removeAt(index);
    }

    public boolean remove(MonthRecordsEntityItem item) {
        return super.remove(item);
    }

    @Override
    public final boolean remove(Object o) {
        return !(o instanceof MonthRecordsEntityItem) ? false : this.remove((MonthRecordsEntityItem)o);
    }

    public MonthRecordsEntityItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        // size and getSize give the same count; size routes through getSize, which reads the
        // ArrayList size.
        return this.getSize();
    }
}
