/*
 * Animator listener for hiding. At the start, fields a and b of the bar's content layout go from
 * full to zero alpha over 180 ms with no delay, and at the end the bar's d method receives the
 * stored dismissEvent.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarFadeOutListener extends AnimatorListenerAdapter  {
    public final BaseTransientBottomBar snackbar;
    public final int dismissEvent;

    public SnackbarFadeOutListener(BaseTransientBottomBar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Field d is cast to SnackbarContentLayout, so a bar with any other content throws
        // ClassCastException.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout)snackbar.d;
        contentLayout.a.setAlpha(1.0F);
        ViewPropertyAnimator animator1 = contentLayout.a.animate().alpha(0.0F);
        long duration = 180;
        long delay = 0;
        animator1.setDuration(duration).setStartDelay(delay).start();
        // Zero is View.VISIBLE, so b is faded only when it is visible, and a hidden b keeps its
        // alpha.
        if (contentLayout.b.getVisibility() == 0) {
            contentLayout.b.setAlpha(1.0F);
            contentLayout.b.animate().alpha(0.0F).setDuration(duration).setStartDelay(delay).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        snackbar.d(dismissEvent);
    }
}
