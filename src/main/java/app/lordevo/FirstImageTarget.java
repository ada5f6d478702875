/*
 * Glide target for DrawLordeVoView's first car image. On success it puts the image into imgCarT;
 * on success or failure it then calls loadAvatar, so a failed car image still leads to the long
 * picture being drawn.
 */
package app.lordevo;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class FirstImageTarget extends ImageViewTarget<Drawable> {
    public final DrawLordeVoView owner;

    public FirstImageTarget(DrawLordeVoView owner, ImageView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        this.setDrawable(resource);
        this.owner.imgCarT.setImageDrawable(resource);
        this.owner.loadAvatar();
    }

    /**
     * Empty because onResourceReady sets the drawable directly without calling the superclass.
     */
    @Override
    public void setResource(Drawable resource) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        this.owner.loadAvatar();
    }
}
