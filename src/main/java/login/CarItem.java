/*
 * An immutable row model: the title is fixed at construction and only read afterwards.
 */
package login;

/**
 * One row of the sign-in screen's car list: the text the row shows.
 */
public final class CarItem {
    private final String title;

    public CarItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
