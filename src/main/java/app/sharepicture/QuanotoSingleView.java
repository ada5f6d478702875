/*
 * Fills the off-screen single-trip share layout from a report and holds the state its save chain
 * reads. setData looks up the section layouts and text views, fills the title, trip time and rank
 * lines, and gives ReportAdapter3 the report and its rank rows. loadAvatar then loads the avatar
 * and starts a QuanotoSingleSaver on a new thread; the saver snapshots each section through
 * captureLayout and reports to the listener. The section sizes are public fields left at 0 here,
 * so callers must set them before the saver runs.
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

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.RequestBuilder;
import com.report.base.ArcReportSDK;
import com.report.base.bean.RankEntity;
import com.report.quanoto.bean.QuanotoSingleReportEntity;
import com.report.view.ImageViewPlus;

import app.report.ui2.ReportAdapter3;
import app.ssl.DisplayUtils;
import app.ssl.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Off-screen single-trip share layout whose top, content and bottom sections QuanotoSingleSaver
 * stacks into one tall bitmap. setData must run before loadAvatar, because it looks up avatarView
 * and carImage.
 */
public class QuanotoSingleView extends LinearLayout {

    public Context context;
    public View shareView;
    public ReportAdapter3 adapter;
    public QuanotoSingleListener listener;
    public QuanotoSingleReportEntity report;
    public LinearLayout topView, contentView, bottomView;
    public int topWidth = 0, topHeight = 0;
    public int contentWidth = 0, contentHeight = 0;
    public int bottomWidth = 0, bottomHeight = 0;

    // 顶部控件，包含背景、头像，车型图片，月报告日期，用户名，报告标题
    public RecyclerView recyclerView;
    public ImageView carImage;
    public ImageViewPlus avatarView;
    public TextView reportTitle, userNameText, monthText, rankNumText, rank1Text, rank2Text;
    /**
     * screenWidth is fixed at construction and is the width every section snapshot is scaled to;
     * outputWidth is written by the saver.
     */
    public int screenWidth, outputWidth;

    public QuanotoSingleView(Context context) {
        super(context);
        this.context = context;
        context.getApplicationContext().getSharedPreferences("DrawLordeVoUtil", Context.MODE_PRIVATE);
        screenWidth = DisplayUtils.getScreenWidth(context);
        // The layout is inflated without being attached to this LinearLayout; callers reach it
        // through getView.
        shareView = LayoutInflater.from(context).inflate(R.layout.quanoto_layout_single_share, this, false);
    }

    public void setData(QuanotoSingleReportEntity report) {
        this.report = report;
        topView = shareView.findViewById(R.id.llTopView);
        contentView = shareView.findViewById(R.id.llContent);
        bottomView = shareView.findViewById(R.id.llBottomView);
        avatarView = shareView.findViewById(R.id.imgUserIcon);
        carImage = shareView.findViewById(R.id.car_show_img_quanoto);
        reportTitle = shareView.findViewById(R.id.report_tv);
        userNameText = shareView.findViewById(R.id.tvUserName);
        monthText = shareView.findViewById(R.id.report_month_tv);
        LinearLayout rankLayout = shareView.findViewById(R.id.rank_ll);
        rank1Text = shareView.findViewById(R.id.tv_rank1);
        rankNumText = shareView.findViewById(R.id.tv_rank_num);
        rank2Text = shareView.findViewById(R.id.tv_rank2);

        userNameText.setText("");
        reportTitle.setText("考拉行程报告");

        recyclerView = shareView.findViewById(R.id.data_single_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(context, LinearLayout.VERTICAL);
        decoration.setDrawable(context.getDrawable(R.drawable.quanoto_report_decoration2));
        recyclerView.addItemDecoration(decoration);
        // A new adapter has its three lists cleared, receives the report, and gets item types 2, 3
        // and 4 in that order before rows are added.
        adapter = new ReportAdapter3(context);
        adapter.systemList.clear();
        adapter.detailList.clear();
        adapter.rankList.clear();
        adapter.report = report;
        adapter.itemTypes.add(2);
        adapter.itemTypes.add(3);
        adapter.itemTypes.add(4);
        // 植树数量为正时才展示该项
        if (report.getPlantTrees() > 0.0) {
            adapter.rankList.add(new RankEntity(report.getPlantTrees() + "棵",
                    "节约碳排放量相当于植树   "));
        }
        adapter.rankList.add(new RankEntity(report.getTrackNums() + "圈",
                "行驶里程相当于环绕纽北赛道"));
        recyclerView.setAdapter(adapter);

        // Times are cut at fixed character positions: 5–6 for month, 8–9 for day, 11–15 for hour
        // and minute. A trip from 08:30 to 09:15 therefore shows as "MM月DD日 08:30-09:15", and a
        // string shorter than 16 characters throws StringIndexOutOfBoundsException.
        String month = report.getDriveStartTime().substring(5, 7);
        String day = report.getDriveStartTime().substring(8, 10);
        String start = report.getDriveStartTime().substring(11, 16);
        String end = report.getDriveEndTime().substring(11, 16);
        monthText.setText(month + "月" + day + "日 " + start + "-" + end);
        // Only a value of 2 selects the percentage wording, so 85 shows "85%"; any other value
        // shows the national rank, so 12 reads "第12名" across the three views.
        boolean isRanking = report.isRanking() == 2;
        if (isRanking) {
            rank1Text.setText("平均电耗优于");
            rankNumText.setText(report.getRankPercent() + "%");
            rank2Text.setText("的考拉车友");
        } else {
            rank1Text.setText("平均电耗排名位列考拉车友第");
            rankNumText.setText(report.getRankNationId() + "");
            rank2Text.setText("名");
        }

    }

    /**
     * 加载头像，完成后在子线程生成长图并保存
     * */
    public final void loadAvatar() {
        // avatarView must already be set by setData. The remote avatar is used only when it is
        // non-null and longer than 3 characters; otherwise the bundled default is loaded.
        if (ArcReportSDK.getUser().getAvatar() != null && ArcReportSDK.getUser().getAvatar().length() > 3) {
            RequestBuilder glide = Glide.with(context).load(ArcReportSDK.getUser().getAvatar());
            glide.into(new ImageViewTarget(avatarView) {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    Drawable drawable = (Drawable) resource;
                    setDrawable(drawable);
                    avatarView.setImageDrawable(drawable);
                    new Thread(new QuanotoSingleSaver(QuanotoSingleView.this)).start();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed avatar load still starts the saver, so the image is made without
                    // the avatar.
                    super.onLoadFailed(errorDrawable);
                    new Thread(new QuanotoSingleSaver(QuanotoSingleView.this)).start();
                }

                @Override
                public void setResource(Object placeholder) {

                }
            });
        } else {
            RequestBuilder glide = Glide.with(context).load(R.mipmap.default_avtar);
            // Without an onLoadFailed override, a failure of the bundled default starts no saver
            // and leaves the listener uncalled.
            glide.into(new ImageViewTarget(avatarView) {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    Drawable drawable = (Drawable) resource;
                    setDrawable(drawable);
                    avatarView.setImageDrawable(drawable);
                    new Thread(new QuanotoSingleSaver(QuanotoSingleView.this)).start();
                }

                @Override
                public void setResource(Object placeholder) {

                }
            });
        }
    }

    public View getView() {
        return shareView;
    }

    /**
     * 执行capture操作
     */
    public final Bitmap captureLayout(LinearLayout layout, int width, int height) {
        // Width and height must be positive. The layout draws at its laid-out size, and the result
        // is scaled to screenWidth with the height unchanged, so 540 x 300 becomes 1080 x 300.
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
        // The view first gets screen-sized bounds, is then measured at exactly screen width with a
        // height of at most 536,870,911 px, and is laid out again at its measured size so that
        // drawing covers all its content.
        contentLinear.layout(0, 0, w, h);
        contentLinear.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST));
        contentLinear.layout(0, 0, contentLinear.getMeasuredWidth(), contentLinear.getMeasuredHeight());
    }

    public interface QuanotoSingleListener {
        /**
         * onSuccess receives the absolute path of the compressed JPEG in cache/share; both methods
         * run on the saver's thread, not the main thread.
         */
        void onSuccess(String path);
        void onFailed();
    }

    /**
     * 长图生成回调
     * */
    public void setListener(QuanotoSingleListener listener) {
        this.listener = listener;
    }

}
