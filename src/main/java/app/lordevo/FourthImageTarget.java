/*
 * Glide target for SingleReportView's carImageS. On success it shows the loaded drawable there.
 * Both a finished and a failed load then hand control to loadUserAvatar, so the chain goes on even
 * without this image.
 */
package app.lordevo;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class FourthImageTarget extends ImageViewTarget<Drawable> {

    public final SingleReportView owner;

    /**
     * Empty because onResourceReady applies the drawable itself instead of calling the superclass.
     */
    @Override
    public void setResource(Drawable resource) {
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        this.setDrawable(resource);
        this.owner.carImageS.setImageDrawable(resource);
        this.owner.loadUserAvatar();
    }

    public FourthImageTarget(SingleReportView owner, ImageView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        this.owner.loadUserAvatar();
    }
}
