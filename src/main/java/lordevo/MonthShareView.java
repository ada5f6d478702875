/*
 * Holds the views, section sizes and callback for the month report share image, and drives its
 * rendering. loadAvatar() loads the user avatar with Glide and, once the avatar or its fallback is
 * set, starts a MonthLordeVoTask thread that reads this object's public fields. That task
 * snapshots each section with captureLayout(), and measureView() gives a view a screen-width
 * layout to capture from. The size fields start at 0 and must hold measured sizes before a task
 * starts.
 */
package lordevo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fifty.report.FiftyReportAdapter;

import app.ssl.DisplayUtils;
import app.ssl.ImageUtils;

import com.jalrabex.arcfox.R;

import com.bumptech.glide.RequestBuilder;

import com.report.base.ArcReportSDK;
import com.report.fifty.bean.FiftyMonthReportEntity;
import com.report.view.ImageViewPlus;

import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

public class MonthShareView extends LinearLayout {

    public View contentView;
    public LinearLayout topLayout;
    public LinearLayout contentLayout;
    public LinearLayout bottomLayout;
    public ImageViewPlus avatarView;
    public TextView reportTitleText;
    public TextView userNameText;
    public TextView monthText;
    public ImageView carTopImage;
    public ImageView carBottomImage;
    public TextView rank1Text;
    public TextView rankNumText;
    public TextView rank2Text;
    public RecyclerView recyclerView;
    public FiftyMonthReportEntity reportEntity;
    public FiftyReportAdapter adapter;

    /**
     * These are the pixel sizes of the three stacked sections. The task sums the heights for its
     * canvas and passes each pair to captureLayout(), so a 0 left here makes bitmap creation
     * throw.
     */
    public int topLayoutWidth = 0;
    public int topLayoutHeight = 0;
    public int contentWidth = 0;
    public int contentHeight = 0;
    public int bottomWidth = 0;
    public int bottomHeight = 0;

    public Context context;
    public MonthShareCallback listener;
    public int screenWidth;

    public List<String> tipItems = new ArrayList<>();
    public List<String> noteItems = new ArrayList<>();

    /**
     * Written by the render task from the saved file's aspect ratio, and halved on its
     * OutOfMemoryError retry.
     */
    public int targetWidth;
    public String note;

    public MonthShareView(Context context) {
        super(context);
        this.context = context;
        context.getApplicationContext().getSharedPreferences("DrawLordeVoUtil", Context.MODE_PRIVATE);
        screenWidth = DisplayUtils.getScreenWidth(context);
        // The layout is inflated with attachToRoot false, so it is not added as a child of this
        // view and reaches callers only through getView().
        contentView = LayoutInflater.from(context).inflate(R.layout.fifty_layout_draw_canvas, this, false);
    }

    /**
     * Loads the user avatar, or the bundled default when the avatar string is null or at most 3
     * characters long. In either case, setting the image starts a MonthLordeVoTask on a new
     * thread.
     */
    public final void loadAvatar() {
        RequestBuilder builder;
        ImageViewTarget target;
        // ArcReportSDK.getUser() is dereferenced without a check, so it must return a user when
        // this runs.
        if(ArcReportSDK.getUser().getAvatar() != null && ArcReportSDK.getUser().getAvatar().length() > 3){
            builder = Glide.with(context).load(ArcReportSDK.getUser().getAvatar());
            target = new ImageViewTarget( avatarView) {
                @Override
                public void onResourceReady(Object _resource, Transition transition) {
                    final Drawable resource = (Drawable) _resource;
                    setDrawable(resource);
                    avatarView.setImageDrawable(resource);
                    new Thread(new MonthLordeVoTask(MonthShareView.this)).start();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed remote avatar still starts the render, so the share image is
                    // produced with whatever avatarView holds after super.onLoadFailed().
                    new Thread(new MonthLordeVoTask(MonthShareView.this)).start();
                }

                @Override
                public void setResource(Object _drawable) {
                    final Drawable drawable = (Drawable) _drawable;
                }
            } ;
        }else{
            builder = Glide.with(context).load(R.mipmap.fifty_default_avtar);
            // This target has no onLoadFailed override, so if the bundled default fails to load,
            // no task starts and no callback comes from this load.
            target = new ImageViewTarget(avatarView) {
                @Override
                public void onResourceReady(Object _resource, Transition transition) {
                    final Drawable resource = (Drawable) _resource;
                    setDrawable(resource);
                    avatarView.setImageDrawable(resource);
                    new Thread(new MonthLordeVoTask(MonthShareView.this)).start();
                }

                @Override
                public void setResource(Object _drawable) {
                    final Drawable drawable = (Drawable) _drawable;
                }
            };
        }
        builder.into(target);

    }
    
    /**
     * Draws layout into a width × height ARGB bitmap, then passes it to ImageUtils.scaleBitmap
     * with screenWidth and the same height. Width and height must be positive or createBitmap
     * throws.
     */
    public final Bitmap captureLayout(LinearLayout layout, int width, int height) {
        Bitmap capture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(capture));
        Bitmap scaleSingleImg = ImageUtils.scaleBitmap(capture, screenWidth, height);
        return scaleSingleImg;
    }

    /**
     * Lays the view out for capture without a window. The width is fixed to the screen width
     * (EXACTLY), and the height may grow up to Integer.MAX_VALUE >> 2, which fits in a
     * MeasureSpec's 30 size bits, so tall content keeps its full height. The final layout()
     * applies the measured size.
     */
    public final void measureView(View view) {
        int width = DisplayUtils.getScreenWidth(context);
        view.layout(0, 0, width, DisplayUtils.getScreenHeight(context));
        int measuredWidth = View.MeasureSpec
                .makeMeasureSpec(width,
                        View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec
                .makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    
    public View getView() {
        return contentView;
    }
    
    public void setListener(MonthShareCallback listener) {
        this.listener = listener;
    }

    public interface MonthShareCallback {
        void onSucceeded(String filePath);

        void onFailed();
    }
}
