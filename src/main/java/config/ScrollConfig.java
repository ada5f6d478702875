/*
 * Holds one static flag that any class can read or set directly.
 */
package config;

/**
 * Shared scroll state: ScrollLayout records here whether it has reached its top state (1).
 */
public class ScrollConfig {
    public static boolean recyclerViewLastY;
}
