/*
 * Glide target for the single-trip report's top car picture. It shows the drawable in the target
 * view and owner.carTopImage, and both success and failure move on to owner.loadAvatar(), so
 * rendering never waits on this picture succeeding.
 */
package lordevo;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Each completion sets the top car image and calls loadAvatar(). Each completed avatar load then
 * starts another SingleLordeVoTask.
 */
public class SingleTopCarTarget extends ImageViewTarget {
    public final SingleReportShareView owner;

    public SingleTopCarTarget(SingleReportShareView owner, ImageView topCarImage) {
        super(topCarImage);
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Object _resource, Transition transition) {
        final Drawable resource = (Drawable) _resource;
        setDrawable(resource);
        owner.carTopImage.setImageDrawable(resource);
        owner.loadAvatar();
    }

    /**
     * The cast is the whole body; display is handled in onResourceReady.
     */
    @Override
    public void setResource(Object _drawable) {
        final Drawable drawable = (Drawable) _drawable;
    }

    /**
     * super.onLoadFailed() runs first so Glide applies its error handling to the view before the
     * avatar step starts.
     */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        owner.loadAvatar();
    }
}
