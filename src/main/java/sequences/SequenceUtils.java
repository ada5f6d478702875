/*
 * Drains a sequence's iterator into an ArrayList, then passes the list to optimizeReadOnlyList,
 * which returns a compact list for zero or one element.
 */
package sequences;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequenceUtils extends ArrayUtils {
    public static final List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            arrayList.add(item);
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
