/*
 * Checks ArgChecker's click throttle against the main looper's clock. After an allowed click,
 * further clicks are refused until exactly MIN_CLICK_INTERVAL milliseconds have passed. The
 * refused click at one millisecond short does not restart the wait, because the click one
 * millisecond later is allowed.
 */
package check;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The click throttle that guards the screens' buttons against double taps. */
@RunWith(RobolectricTestRunner.class)
public class ArgCheckerTest {

    @Test
    public void aSecondClickWithinTheIntervalIsRefused() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ArgChecker.isClickAllowed());
        assertFalse(ArgChecker.isClickAllowed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ArgChecker.MIN_CLICK_INTERVAL - 1));
        assertFalse(ArgChecker.isClickAllowed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ArgChecker.isClickAllowed());
    }
}
