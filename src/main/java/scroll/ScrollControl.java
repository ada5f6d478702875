/*
 * Same shape as control.ScrollControl but a separate type, so neither can stand in for the other.
 */
package scroll;

/**
 * A layout manager whose scrolling can be switched on and off.
 */
public interface ScrollControl {
    void setScrollEnabled(boolean enabled);
}
