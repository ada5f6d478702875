package app.sharepicture;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Glide目标，加载车型图片后再加载头像
 */
public class LordeVoAvatarTarget extends i2.d_2 {
    /**
     * The view whose car image this target fills; its carImage must already be looked up before
     * the image arrives.
     */
    public final LordeVoView lordeVo;

    public LordeVoAvatarTarget(LordeVoView lordeVo, ImageView target) {
        super(target);
        this.lordeVo = lordeVo;
    }

    @Override
    public void j(Object placeholder) {
    }

    /**
     * Shows the car image, then starts the avatar load. Saving starts only after the avatar
     * arrives, so both images end up in the long picture.
     */
    @Override
    public void e(Object resource, j2.b_2 transition) {
        Drawable drawable = (Drawable) resource;
        k(drawable);
        lordeVo.carImage.setImageDrawable(drawable);
        lordeVo.loadAvatar();
    }

}
