/*
 * One static timestamp, guarded by the class lock, is shared by every caller.
 */
package check;

import android.os.SystemClock;

/**
 * The click throttle shared by the report screens: a click counts only when the previous
 * counted click lies at least MIN_CLICK_INTERVAL ms back.
 */
public final class ArgChecker {
    public static final long MIN_CLICK_INTERVAL = 500L;
    /**
     * Starting at minus the interval lets the first click pass, as elapsedRealtime is never
     * negative.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    private ArgChecker() {
    }

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            // A rejected click leaves lastClickTime as is: clicks at 0, 300 and 600 ms give true,
            // false, true.
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
