package sequences;

/**
 * A sequence that can fold a further drop into itself instead of nesting.
 */
public interface DropTakeSequence<T> extends Sequence<T> {
    Sequence<T> drop(int i);
}
