/*
 * A single-method callback that passes a tapped entry's address onward.
 */
package listener;

/**
 * Told which report entry was tapped (MoveView hands on the entry's text, a page address).
 */
public interface OnItemClickListener {
    void openWebPage(String url);
}
