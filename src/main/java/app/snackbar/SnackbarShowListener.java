/*
 * Animator listener for showing. At the start, fields a and b of the bar's content layout go from
 * zero to full alpha over 180 ms after a 70 ms delay, and at the end the bar's e method is called.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarShowListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public SnackbarShowListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // This cast throws ClassCastException if field d holds anything other than a
        // SnackbarContentLayout.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout)snackbar.d;
        contentLayout.a.setAlpha(0.0F);
        ViewPropertyAnimator animator1 = contentLayout.a.animate().alpha(1.0F);
        long duration = 180;
        long delay = 70;

        animator1.setDuration(duration).setStartDelay(delay).start();
        // Zero is View.VISIBLE, so b is reset to zero alpha and faded in only when it is visible;
        // a hidden b is left untouched.
        if (contentLayout.b.getVisibility() == 0) {
            contentLayout.b.setAlpha(0.0F);
            contentLayout.b.animate().alpha(1.0F).setDuration(duration).setStartDelay(delay).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        snackbar.e();
    }
}
