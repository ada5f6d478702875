/*
 * Glide target for the month report's bottom car picture: when the image arrives it is shown in
 * the target view and in owner.carBottomImage, then owner.loadAvatar() runs. A failed load also
 * goes on to loadAvatar(), so the avatar load and the long-image render follow either way.
 */
package lordevo;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class MonthBottomCarTarget extends ImageViewTarget {
    public final MonthShareView owner;

    public MonthBottomCarTarget(MonthShareView owner, ImageView monthBottomImg) {
        super(monthBottomImg);
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Object _resource, Transition transition) {
        final Drawable resource = (Drawable) _resource;
        setDrawable(resource);
        owner.carBottomImage.setImageDrawable(resource);
        // Same chain as the top target: every completion calls loadAvatar(), which then starts
        // another MonthLordeVoTask on a new thread.
        owner.loadAvatar();
    }

    /**
     * The body only casts the value and changes no view, because onResourceReady shows the
     * drawable itself.
     */
    @Override
    public void setResource(Object _drawable) {
        final Drawable drawable = (Drawable) _drawable;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        owner.loadAvatar();
    }
}
