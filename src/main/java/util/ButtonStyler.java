/*
 * Stateless static helpers, each acting only on its arguments. Some set a view's text, params or
 * style, and others return a computed number for the caller to apply.
 */
package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * View helpers shared by the report adapters and screens: item inflation, the consumption bar's
 * last part, percent labels, the month buttons and day counts.
 */
public final class ButtonStyler {

    public static View inflate(ViewGroup parent, String name, int layoutId, ViewGroup root, boolean attachToRoot) {
        // Fails if parent is null, using name as the parameter name in the error. Otherwise it
        // inflates with parent's context.
        Intrinsics.checkNotNullParameter(parent, name);
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Gives the view its layout params and returns the value floored, so 42.7 gives 42.0.
     */
    public static double setParamsAndFloor(View view, ViewGroup.LayoutParams params, double value) {
        view.setLayoutParams(params);
        return Math.floor(value);
    }

    public static void setTextWithSuffix(int value, String suffix, TextView view) {
        // Value 12 with suffix "%" shows "12%".
        view.setText(value + suffix);
    }

    public static void setupButton(int width, int height, Button button, String text, boolean allCaps) {
        // Width and height are pixels or the LayoutParams constants MATCH_PARENT and WRAP_CONTENT.
        button.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        button.setText(text);
        button.setAllCaps(allCaps);
    }

    /**
     * Closes the label with the given character, e.g. "当月行程(12" and ')' give "当月行程(12)".
     */
    public static void setupLabelButton(StringBuilder label, char close, Button button, boolean allCaps, float textSize) {
        // Appends to the caller's builder in place, so the builder keeps the closing character
        // after the call.
        label.append(close);
        button.setText(label.toString());
        button.setAllCaps(allCaps);
        button.setTextSize(textSize);
    }

    /**
     * Whole days from the time until now. The four factors multiply to the milliseconds of a day
     * (1000, 60, 60, 24), so a time 36 hours ago gives 1.
     */
    public static long millisToDays(long time, long millis, long seconds, long minutes, long hours) {
        // Each division truncates toward zero, so a time less than a day ahead also gives 0. A
        // zero factor throws ArithmeticException.
        return (System.currentTimeMillis() - time) / millis / seconds / minutes / hours;
    }

    /**
     * The step from origin towards value, scaled by the fraction and added to base: with base at
     * the origin, fraction 0 stays on the origin and 1 reaches the value.
     */
    public static float computeOffset(float value, float origin, float fraction, float base) {
        // Base 10, value 30, origin 20 and fraction 0.5 give 10 + 10 × 0.5 = 15.
        return base + (value - origin) * fraction;
    }
}
