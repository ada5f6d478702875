/*
 * Holds the state that the share-image chain reads: the section layouts and their sizes, the
 * screen and output widths, and the result listener. LordeVoAvatarTarget shows the car picture and
 * calls loadAvatar, which loads the avatar and then starts a LordeVoSaver on a new thread. The
 * saver calls captureLayout once per section and reports to the listener. measureView lays a view
 * out at screen width with an open height, so its measured size can be read afterwards.
 */
package app.sharepicture;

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

import com.jalrabex.arcfox.R;
import com.bumptech.glide.RequestBuilder;
import com.report.base.ArcReportSDK;
import com.report.quanoto.bean.MonthReportEntity;
import com.report.view.ImageViewPlus;

import app.report.ui2.ReportAdapter2;
import app.ssl.DisplayUtils;
import app.ssl.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Off-screen share layout split into top, content and bottom sections, which LordeVoSaver
 * stacks into one tall bitmap. All section widths and heights start at 0 and must be set above
 * zero before saving starts.
 */
public class LordeVoView extends LinearLayout {

    public Context context;
    public View rootView;
    public ReportAdapter2 adapter;
    public LordeVoListener listener;
    public MonthReportEntity monthReport;
    public LinearLayout llTopView, llContent, llBottomView;
    public int topWidth = 0, topHeight = 0;
    public int contentWidth = 0, contentHeight = 0;
    public int bottomWidth = 0, bottomHeight = 0;

    public String monthText;

    public List<String> selectedDates = new ArrayList<>();
    public List<String> selectedTags = new ArrayList<>();

    // 顶部控件，包含背景、头像，车型图片，月报告日期，用户名，报告标题
    public RecyclerView dataRecycler;
    public ImageView imgCar;
    public ImageViewPlus avatarView;
    public TextView tvReport, tvUserName, tvReportMonth, tvRankNum, tvRank1, tvRank2;
    /**
     * screenWidth is read once in the constructor and is the width every section is scaled to; the
     * saver chooses outputWidth later.
     */
    public int screenWidth, outputWidth;

    public LordeVoView(Context context) {
        super(context);
        this.context = context;
        context.getApplicationContext().getSharedPreferences("DrawLordeVoUtil", Context.MODE_PRIVATE);
        screenWidth = DisplayUtils.getScreenWidth(context);
        // The layout is inflated without being attached, so it is not a child of this
        // LinearLayout; callers get it from getView.
        rootView = LayoutInflater.from(context).inflate(R.layout.quanoto_layout_draw_canvas, this, false);
    }

    /**
     * 加载头像，完成后在子线程生成长图并保存
     * */
    public final void loadAvatar() {
        // The remote avatar is used only when the string is non-null and longer than 3 characters;
        // null, empty or "abc" fall back to the bundled default.
        if (ArcReportSDK.getUser().getAvatar() != null && ArcReportSDK.getUser().getAvatar().length() > 3) {
            RequestBuilder glide = Glide.with(context).load(ArcReportSDK.getUser().getAvatar());
            glide.into(new ImageViewTarget(avatarView) {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    Drawable drawable = (Drawable) resource;
                    setDrawable(drawable);
                    avatarView.setImageDrawable(drawable);
                    new Thread(new LordeVoSaver(LordeVoView.this)).start();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed avatar load still starts the save, so the share image is produced
                    // without the avatar.
                    super.onLoadFailed(errorDrawable);
                    new Thread(new LordeVoSaver(LordeVoView.this)).start();
                }

                @Override
                public void setResource(Object placeholder) {

                }
            });
        } else {
            RequestBuilder glide = Glide.with(context).load(R.mipmap.default_avtar);
            // This target does not override onLoadFailed, so if the default image fails, no saver
            // starts and the listener receives no callback.
            glide.into(new ImageViewTarget(avatarView) {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    Drawable drawable = (Drawable) resource;
                    setDrawable(drawable);
                    avatarView.setImageDrawable(drawable);
                    new Thread(new LordeVoSaver(LordeVoView.this)).start();
                }

                @Override
                public void setResource(Object placeholder) {

                }
            });
        }
    }

    public View getView() {
        return rootView;
    }

    /**
     * 执行capture操作
     */
    public final Bitmap captureLayout(LinearLayout layout, int width, int height) {
        // Width and height must be above zero or createBitmap throws. The layout draws at its
        // current laid-out size, and the snapshot is then scaled to screenWidth with the height
        // kept, so 720 x 400 becomes 1080 x 400.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        // 把view中的内容绘制在画布上
        layout.draw(canvas);
        // 按屏幕宽度缩放
        return ImageUtils.scaleBitmap(bitmap, screenWidth, height);
    }

    public final void measureView(View contentLinear) {
        int w = DisplayUtils.getScreenWidth(context);
        int h = DisplayUtils.getScreenHeight(context);
        // The first layout gives the view screen-sized bounds. The measure fixes the width to the
        // screen and lets the height grow up to 536,870,911 px. The second layout applies the
        // measured size, so draw covers the full content.
        contentLinear.layout(0, 0, w, h);
        contentLinear.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST));
        contentLinear.layout(0, 0, contentLinear.getMeasuredWidth(), contentLinear.getMeasuredHeight());
    }

    public interface LordeVoListener {
        /**
         * onSuccess receives the absolute path of the compressed JPEG under cache/share; both
         * methods are called from the saver's thread.
         */
        void onSuccess(String path);
        void onFailed();
    }

    /**
     * 长图生成回调
     * */
    public void setListener(LordeVoListener listener) {
        this.listener = listener;
    }

}
