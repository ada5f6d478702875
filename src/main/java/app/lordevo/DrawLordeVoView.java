/*
 * Collects the three sections of a long picture and produces it in the background. Callers fill
 * the section views and their sizes, then start a Glide load with FirstImageTarget or
 * SecondImageTarget. Each of those targets calls loadAvatar, and loadAvatar starts a LordeVoTask
 * thread. That task reads the public size fields and calls captureLayout once per section. It
 * reports the saved file through listener. measureView gives a view its natural height at screen
 * width, so the sizes read by the task must be measured before it runs.
 */
package app.lordevo;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.report.base.ArcReportSDK;
import com.report.sixty.bean.MonthReportEntity;
import com.report.view.ImageViewPlus;

import java.util.ArrayList;
import java.util.List;

import app.report.adapter.MonthReportAdapter2;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import app.ssl.DisplayUtils;
import app.ssl.ImageUtils;

/**
 * Renders three stacked layouts into one long picture. The images load first, then the avatar,
 * then LordeVoTask draws and saves the picture.
 */
public class DrawLordeVoView extends LinearLayout {

    public View rootView;
    public Context context;
    public int screenWidth;
    /**
     * Section sizes start at 0 and must be set before the task runs. The task uses them both for
     * its canvas height and for each captureLayout call, and createBitmap rejects a zero width or
     * height.
     */
    public int topWidth = 0;
    public int topHeight = 0;
    public int contentWidth = 0;
    public int contentHeight = 0;
    public int bottomWidth = 0;
    public int bottomHeight = 0;
    /**
     * Set by LordeVoTask from the saved picture's aspect ratio. It is halved there when
     * compression runs out of memory.
     */
    public int outputWidth;
    public List<String> chartLabels = new ArrayList();
    public List<String> chartValues = new ArrayList();
    public LinearLayout llTopView;
    public LinearLayout llContent;
    public LinearLayout llBottomView;
    public LinearLayout llRank;
    public TextView tvReport;
    public TextView tvReportMonth;
    public TextView tvUserName;
    public TextView tvRankNum;
    public TextView tvRank1;
    public ImageViewPlus imgUserIcon;
    public TextView tvRank2;
    public ImageView imgCarT;
    public ImageView imgCarS;
    public RecyclerView dataRecycler;

    public DrawLordeVoView(Context context) {
        super(context);
        this.context = context;
        context.getApplicationContext().getSharedPreferences("DrawLordeVoUtil", 0);
        // The final picture is this many pixels wide, and every section is scaled to this width.
        this.screenWidth = DisplayUtils.getScreenWidth(context);
        // Inflated without attaching to this view, so the layout is only reachable through
        // getView.
        rootView = LayoutInflater.from(context).
                inflate(R.layout.layout_draw_canvas, this, false);
    }

    /**
     * The user's avatar is used only when it is non-null and longer than 3 characters; otherwise
     * the bundled default is loaded. Success and failure both start the drawing task, so a missing
     * avatar never blocks the picture.
     */
    public final void loadAvatar() {
        RequestBuilder requestBuilder;
        if (ArcReportSDK.getUser().getAvatar() != null &&
                ArcReportSDK.getUser().getAvatar().length() > 3) {
            requestBuilder = Glide.with(context).load(ArcReportSDK.getUser().getAvatar());
        } else {
            requestBuilder = Glide.with(context).load(R.mipmap.default_avtar);
        }
        // Once the avatar is shown, draw the long picture off the main thread
        requestBuilder.into(new ImageViewTarget<Drawable>(imgUserIcon) {
            // Left empty because onResourceReady sets the drawable itself and does not call the
            // superclass.
            @Override
            public void setResource(Drawable resource) {

            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                setDrawable(resource);
                imgUserIcon.setImageDrawable(resource);
                // Runs on a new thread, so listener callbacks arrive off the main thread.
                new Thread(new LordeVoTask(DrawLordeVoView.this)).start();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The superclass shows the error drawable, if one was configured, before drawing
                // carries on without an avatar.
                super.onLoadFailed(errorDrawable);
                new Thread(new LordeVoTask(DrawLordeVoView.this)).start();
            }
        });
    }

    /**
     * Draws the layout at its current positions, so it must already be measured and laid out. The
     * result is then scaled to screenWidth wide at the same height; for example, a 1200 by 800
     * capture on a 1080 screen becomes 1080 by 800.
     */
    public final Bitmap captureLayout(LinearLayout layout, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return ImageUtils.scaleBitmap(bitmap, screenWidth, height);
    }

    public final void measureView(View view) {
        int screenWidth = DisplayUtils.getScreenWidth(context);
        int screenHeight = DisplayUtils.getScreenHeight(context);
        view.layout(0, 0, screenWidth, screenHeight);
        // Width is forced to the screen width. Height is bounded only by 536,870,911 px, so the
        // view takes all the height its content needs.
        view.measure(MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST));
        // A second layout pass uses the measured size, so getMeasuredHeight gives the height to
        // use for capture.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    //生成长图监听器
    public interface LordeVoListener {
        /**
         * Receives the absolute path of the compressed JPEG in the cache share folder.
         */
        void onSuccess(String path);

        void onFailure();
    }

    /**
     * May be null; the task checks before every callback.
     */
    public LordeVoListener listener;

    public View getView() {
        return rootView;
    }

    public void setListener(LordeVoListener lordeVoListener) {
        this.listener = lordeVoListener;
    }

    public MonthReportAdapter2 adapter;
    public MonthReportEntity reportEntity;
    public String monthText;
}
