/*
 * Glide target for DrawLordeVoView's second car image. On success it puts the image into imgCarS;
 * on success or failure it then calls loadAvatar, which starts drawing the long picture.
 */
package app.lordevo;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class SecondImageTarget extends ImageViewTarget<Drawable> {
    public final DrawLordeVoView owner;

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        this.setDrawable(resource);
        this.owner.imgCarS.setImageDrawable(resource);
        this.owner.loadAvatar();
    }

    /**
     * Empty because onResourceReady sets the drawable directly without calling the superclass.
     */
    @Override
    public void setResource(Drawable resource) {

    }

    public SecondImageTarget(DrawLordeVoView owner, ImageView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        this.owner.loadAvatar();
    }
}
