package lordevo;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import i2.d_2;

/**
 * Each completion sets the top car image and calls loadAvatar(). Each completed avatar load then
 * starts another SingleLordeVoTask.
 */
public class SingleTopCarTarget extends d_2 {
    public final SingleReportShareView owner;

    public SingleTopCarTarget(SingleReportShareView owner, ImageView topCarImage) {
        super(topCarImage);
        this.owner = owner;
    }

    @Override
    public void e(Object _resource, j2.b_2 transition) {
        final Drawable resource = (Drawable) _resource;
        k(resource);
        owner.carTopImage.setImageDrawable(resource);
        // Repeated completions therefore render and deliver the long picture more than once.
        owner.loadAvatar();
    }

    @Override
    public void j(Object _drawable) {
        final Drawable drawable = (Drawable) _drawable;
    }
}
