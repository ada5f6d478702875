package lordevo;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import i2.d_2;

public class MonthBottomCarTarget extends d_2 {
    public final MonthShareView owner;

    public MonthBottomCarTarget(MonthShareView owner, ImageView monthBottomImg) {
        super(monthBottomImg);
        this.owner = owner;
    }

    @Override
    public void e(Object _resource, j2.b_2 transition) {
        final Drawable resource = (Drawable) _resource;
        k(resource);
        owner.carBottomImage.setImageDrawable(resource);
        // Same chain as the top target: every completion calls loadAvatar(), which then starts
        // another MonthLordeVoTask on a new thread.
        owner.loadAvatar();
    }

    @Override
    public void j(Object _drawable) {
        final Drawable drawable = (Drawable) _drawable;
    }
}
