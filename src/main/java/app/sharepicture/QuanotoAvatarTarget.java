package app.sharepicture;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Glide目标，加载车型图片后再加载头像
 */
public class QuanotoAvatarTarget extends i2.d_2 {
    /**
     * The view whose car image this target fills; setData must have run so that carImage is not
     * null.
     */
    public final QuanotoSingleView quanotoView;

    public QuanotoAvatarTarget(QuanotoSingleView quanotoView, ImageView target) {
        super(target);
        this.quanotoView = quanotoView;
    }

    @Override
    public void j(Object placeholder) {
    }

    /**
     * Shows the car image, then starts the avatar load. Saving happens only after the avatar
     * arrives, so both images are captured.
     */
    @Override
    public void e(Object resource, j2.b_2 transition) {
        Drawable drawable = (Drawable) resource;
        k(drawable);
        quanotoView.carImage.setImageDrawable(drawable);
        quanotoView.loadAvatar();
    }

}
