/*
 * Glide target for the car picture of a LordeVoView: a loaded picture goes into imgCar, and both
 * success and failure go on to loadAvatar. The avatar load, and the long-image save after it,
 * therefore run whether or not the car picture arrived.
 */
package app.sharepicture;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide目标，加载车型图片后再加载头像
 */
public class LordeVoAvatarTarget extends ImageViewTarget {
    public final LordeVoView lordeVo;

    public LordeVoAvatarTarget(LordeVoView lordeVo, ImageView target) {
        super(target);
        this.lordeVo = lordeVo;
    }

    @Override
    public void setResource(Object placeholder) {
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        setDrawable(drawable);
        lordeVo.imgCar.setImageDrawable(drawable);
        lordeVo.loadAvatar();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        lordeVo.loadAvatar();
    }
}
