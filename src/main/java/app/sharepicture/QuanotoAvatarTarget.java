/*
 * Glide target for the car picture of a QuanotoSingleView: on success the picture goes into
 * carImage before loadAvatar is called, and on failure loadAvatar is called anyway. The avatar
 * load, and the saver that follows it, therefore run in both cases. carImage must already have
 * been looked up by setData.
 */
package app.sharepicture;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide目标，加载车型图片后再加载头像
 */
public class QuanotoAvatarTarget extends ImageViewTarget {
    public final QuanotoSingleView quanotoView;

    public QuanotoAvatarTarget(QuanotoSingleView quanotoView, ImageView target) {
        super(target);
        this.quanotoView = quanotoView;
    }

    @Override
    public void setResource(Object placeholder) {
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        setDrawable(drawable);
        quanotoView.carImage.setImageDrawable(drawable);
        quanotoView.loadAvatar();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        quanotoView.loadAvatar();
    }
}
