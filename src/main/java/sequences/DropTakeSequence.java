/*
 * A sequence whose drop can fold into its own skip count.
 */
package sequences;

import kotlin.sequences.Sequence;

public interface DropTakeSequence<T> extends Sequence<T> {
    Sequence<T> drop(int i);
}
