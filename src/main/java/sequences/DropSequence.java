/*
 * Lazily skips the first count elements of a wrapped sequence. Repeated drops fold into one
 * DropSequence by adding their counts. Each iterator discards its leading elements on its first
 * hasNext or next call.
 */
package sequences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, DropTakeSequence<T> {
    public final int count;
    public final Sequence<T> sequence;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public Sequence<T> drop(int n) {
        // Merging counts avoids nested wrappers: dropping 2 from a sequence that already drops 3
        // yields one DropSequence that drops 5 from the original.
        int n2 = this.count + n;
        // On overflow wrap this sequence instead of adding the counts
        return n2 < 0 ? new DropSequence(this, n) : new DropSequence(this.sequence, n2);
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private final Iterator<T> iterator;
            private int remaining;

            {
                this.iterator = DropSequence.this.sequence.iterator();
                this.remaining = DropSequence.this.count;
            }

            // Skips until remaining reaches 0 or the source runs out, so a count larger than the
            // source leaves an empty iterator; later calls find remaining at 0 and do nothing.
            private final void dropRemaining() {
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
            }

            @Override
            public boolean hasNext() {
                dropRemaining();
                return this.iterator.hasNext();
            }

            @Override
            public T next() {
                dropRemaining();
                return (T) this.iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
