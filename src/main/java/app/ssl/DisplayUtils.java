/*
 * Static helpers that read the passed context's display metrics afresh on every call, so results
 * follow that context's resources.
 */
package app.ssl;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Unit conversions and screen size from the context's display metrics.
 */
public final class DisplayUtils {

    /**
     * Rounded to the nearest pixel: 15dp at density 1.5 gives 23.
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds only positive values; a negative dp truncates
        // toward zero, so -15dp at density 1.5 gives -22.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Not rounded; scaledDensity includes the user's font size setting.
     */
    public static float spToPx(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
