/*
 * Static array and sequence helpers shaped like Kotlin standard-library extensions. Each helper
 * first checks its receiver argument for null through Intrinsics. The copy helpers return the
 * destination array they wrote into. SequenceUtils extends this class and inherits these helpers.
 */
package sequences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class ArrayUtils {
    /**
     * Returns the only element; an empty array throws NoSuchElementException, and two or more
     * elements throw IllegalArgumentException.
     */
    public static final char single(char[] array) {
        switch (array.length) {
            case 0:
                throw new NoSuchElementException("Array is empty.");
            case 1:
                return array[0];
            default:
                throw new IllegalArgumentException("Array has more than one element.");
        }
    }

    public static final byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "$this$copyOfRangeImpl");
        // Arrays.copyOfRange would pad with zeros past the end, so a toIndex beyond the length is
        // rejected here; fromIndex errors are left to Arrays.copyOfRange.
        if (toIndex > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + array.length + ").");
        }
        byte[] copyOfRange = Arrays.copyOfRange(array, fromIndex, toIndex);
        Intrinsics.checkNotNullExpressionValue(copyOfRange, "java.util.Arrays.copyOfR\u2026this, fromIndex, toIndex)");
        return copyOfRange;
    }

    public static final Sequence asSequence(Iterator iterator) {
        Intrinsics.checkNotNullParameter(iterator, "$this$asSequence");
        Sequence iteratorSequence = new IteratorSequence(iterator);
        // Wrapping in ConstrainedOnceSequence makes a second iteration throw instead of silently
        // yielding nothing from the already-used iterator.
        return iteratorSequence instanceof ConstrainedOnceSequence ? (Sequence) iteratorSequence : new ConstrainedOnceSequence((Sequence) iteratorSequence);
    }

    // Set bits of n mark the arguments left at their defaults
    public static byte[] copyInto$default(byte[] source, byte[] destination, int i, int startIndex, int endIndex, int n) {
        // For example n = 6 defaults the destination offset and startIndex to 0 and keeps
        // endIndex; bit 1 is never read. The copied length is endIndex minus startIndex.
        int i2 = (n & 2) != 0 ? 0 : i;
        int startIndex2 = (n & 4) != 0 ? 0 : startIndex;
        int endIndex2 = (n & 8) != 0 ? source.length : endIndex;
        Intrinsics.checkNotNullParameter(source, "$this$copyInto");
        Intrinsics.checkNotNullParameter(destination, "destination");
        java.lang.System.arraycopy(source, startIndex2, destination, i2, endIndex2 - startIndex2);
        return destination;
    }

    public static final byte[] copyInto(byte[] array, byte[] destination, int i, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(array, "$this$copyInto");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // A negative length or an out-of-range index makes System.arraycopy throw
        // IndexOutOfBoundsException.
        java.lang.System.arraycopy(array, startIndex, destination, i, endIndex - startIndex);
        return destination;
    }

    // Set bits of n mark the arguments left at their defaults
    public static Object[] copyInto$default(Object[] source, Object[] objArr, int i, int i2, int i3, int n) {
        int i4 = (n & 2) != 0 ? 0 : i;
        int i5 = (n & 4) != 0 ? 0 : i2;
        int i6 = (n & 8) != 0 ? source.length : i3;
        Intrinsics.checkNotNullParameter(source, "$this$copyInto");
        java.lang.System.arraycopy(source, i5, objArr, i4, i6 - i5);
        return objArr;
    }

    public static final List asList(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$asList");
        // Arrays.asList gives a fixed-size list backed by the array, so writes through it change
        // the array, and adding or removing elements throws.
        List list = Arrays.asList(array);
        Intrinsics.checkNotNullExpressionValue(list, "ArraysUtilJVM.asList(this)");
        return list;
    }
}
