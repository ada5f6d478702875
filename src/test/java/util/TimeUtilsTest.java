/*
 * Pins TimeUtils' rules with fixed inputs: seconds become a duration label, two timestamps become
 * whole clock minutes, and seconds with kilometres become a rounded speed. For example, 12.5 km
 * over 1500 s gives 30.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The duration and average-speed rules that the report tiles and trip rows show. */
public class TimeUtilsTest {

    @Test
    public void durationsReadAsTheTilesShowThem() {
        assertEquals("0 min", TimeUtils.formatDuration(0));
        assertEquals("≤ 1min", TimeUtils.formatDuration(59));
        assertEquals("2 min", TimeUtils.formatDuration(125));
        assertEquals("1h 1min", TimeUtils.formatDuration(3660));
        assertEquals("2h ", TimeUtils.formatDuration(7200));
    }

    @Test
    public void tripDurationCountsClockMinutes() {
        // 08:59:59 to 10:00:00 is only 3601 seconds, yet it counts 61 because the clock minutes
        // run from 08:59 to 10:00.
        assertEquals(61, TimeUtils.getDurationMinutes("2026-12-01 08:59:59", "2026-12-01 10:00:00"));
        assertEquals("1h 1min", TimeUtils.getDurationText("2026-12-01 08:59:59", "2026-12-01 10:00:00"));
    }

    @Test
    public void averageSpeedRoundsHalfUpAndNeedsDriveTime() {
        assertEquals("30", TimeUtils.averageSpeed(1500, 12.5));
        assertEquals("31", TimeUtils.averageSpeed(1000, 8.5));
        assertEquals("0", TimeUtils.averageSpeed(0, 8.5));
    }
}
