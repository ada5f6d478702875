/*
 * Builds the off-screen report view that LordeVoTask2 turns into a shareable long image. The
 * constructor inflates the share layout into rootView. setData then finds the header, content and
 * footer sections and fills them from the report entity, the current user and the car type,
 * including the list adapter and the rank row. loadUserAvatar loads the avatar with Glide and,
 * once it is handled, starts LordeVoTask2 on a new thread; that task reads the section sizes,
 * screenWidth, context and listener from this object and writes outWidth back. The calls must run
 * in that order, with the section sizes set and the sections laid out before the task starts.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.report.base.ArcReportSDK;
import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.base.bean.RankEntity;
import com.report.sixty.bean.SingleReportEntity;
import com.report.view.ImageViewPlus;

import app.report.adapter.ReportAdapter;
import app.ssl.DisplayUtils;
import app.ssl.ImageUtils;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * 生成长图view
 */
public class SingleReportView extends LinearLayout {
    /**
     * Assigned only in setData; LordeVoTask2 captures the first three, so they are null until
     * setData runs.
     */
    public LinearLayout topLayout, contentLayout, bottomLayout,rankLayout;

    /**
     * Sizes LordeVoTask2 uses for each capture and for the canvas offsets. They stay 0 until
     * the caller sets them, and a 0 width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public int topWidth = 0;
    public int topHeight = 0;
    public int contentWidth = 0;
    public int contentHeight = 0;
    public int bottomWidth = 0;
    public int bottomHeight = 0;
    /**
     * Written by LordeVoTask2 as the width bound for the final compressed image.
     */
    public int outWidth;
    public Context context;
    /**
     * Read once in the constructor; every capture is scaled to this width and the stitched canvas
     * uses it as its width.
     */
    public int screenWidth;
    public ShareCallback listener;

    public View rootView;
    public ImageViewPlus userIcon;
    public TextView userName, monthText,rankLabel1,rankNum,rankLabel2;
    public ImageView carImageT,carImageS;
    public RecyclerView recyclerView;
    public ReportAdapter adapter;
    public SingleReportEntity reportEntity;
    public TextView reportTitle;

    public SingleReportView(Context context) {
        super(context);
        this.context = context;
        context.getApplicationContext().getSharedPreferences("DrawLordeVoUtil", Context.MODE_PRIVATE);
        screenWidth = DisplayUtils.getScreenWidth(context);
        // With attachToRoot false the inflated tree is not added as a child of this LinearLayout;
        // callers reach it through getView, and setData searches inside it.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_single_share, this, false);
    }

    /**
     * Call setData first, because userIcon is only looked up there. Both branches do the same work
     * in the Drawable callback: show the image on userIcon, then start LordeVoTask2 on a new
     * Thread. Nothing else in this class starts the picture composition.
     */
    public final void loadUserAvatar() {
        RequestBuilder<Drawable> load;
        // A null avatar, or one of 3 characters or fewer, falls back to the bundled default image.
        if (ArcReportSDK.getUser().getAvatar() != null && ArcReportSDK.getUser().getAvatar().length() > 3) {
            load = Glide.with(context)
                    .load(ArcReportSDK.getUser().getAvatar());
            load.into(new ImageViewTarget<Drawable>(userIcon) {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    setDrawable(resource);
                    userIcon.setImageDrawable(resource);
                    // The task starts only after the avatar is set on userIcon, so the header
                    // capture can include it.
                    new Thread(new LordeVoTask2(SingleReportView.this)).start();

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed avatar download still produces the long image, with whatever
                    // userIcon already shows.
                    new Thread(new LordeVoTask2(SingleReportView.this)).start();
                }

                @Override
                public void setResource(@Nullable Drawable placeholder) {
                }
            });
        } else {
            load = Glide.with(context)
                    .load(R.mipmap.default_avtar);
            // This branch overrides no onLoadFailed, so LordeVoTask2 starts here only once the
            // default image is ready.
            load.into(new ImageViewTarget<Drawable>(userIcon) {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    setDrawable(resource);
                    userIcon.setImageDrawable(resource);
                    new Thread(new LordeVoTask2(SingleReportView.this)).start();

                }

                @Override
                public void setResource(@Nullable Drawable placeholder) {
                }
            });
        }


    }

    public void setData(SingleReportEntity reportEntity) {
        this.reportEntity = reportEntity;
        // These lookups must come before any capture, because LordeVoTask2 draws topLayout,
        // contentLayout and bottomLayout.
        topLayout = rootView.findViewById(R.id.llTopView);
        contentLayout = rootView.findViewById(R.id.llContent);
        bottomLayout = rootView.findViewById(R.id.llBottomView);
        this.userIcon = rootView.findViewById(R.id.imgUserIcon);
        reportTitle = rootView.findViewById(R.id.report_tv);
        this.userName = rootView.findViewById(R.id.tvUserName);
        monthText = rootView.findViewById(R.id.report_month_tv);
        rankLayout = rootView.findViewById(R.id.rank_ll);
        rankLabel1 = rootView.findViewById(R.id.tv_rank1);
        rankNum = rootView.findViewById(R.id.tv_rank_num);
        rankLabel2 = rootView.findViewById(R.id.tv_rank2);
        carImageT = rootView.findViewById(R.id.car_show_img_t);
        carImageS = rootView.findViewById(R.id.car_show_img_s);
        userName.setText(ArcReportSDK.getUser().getNickname() + "");
        // A car type containing "60" selects the αT title and car picture; any other value,
        // including null, selects αS.
        if (ReportApp.carType!=null&&ReportApp.carType.contains("60")){
            reportTitle.setText("αT行程报告");
            carImageS.setVisibility(GONE);
            carImageT.setVisibility(VISIBLE);
        }else {
            reportTitle.setText("αS行程报告");
            carImageT.setVisibility(GONE);
            carImageS.setVisibility(VISIBLE);
        }
        recyclerView = rootView.findViewById(R.id.data_single_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));//线性排列
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(context.getDrawable(R.drawable.report_decoration));
        recyclerView.addItemDecoration(itemDecoration);//每个item中间添加间隔线
        //适配
        adapter = new ReportAdapter(context);
        adapter.detailList.clear();
        adapter.systemList.clear();
        adapter.rankList.clear();
        adapter.report = reportEntity;
        // Item types by data version: V1 adds 2, V2 adds 2 and 4, and V3 adds 2, 3 and 4; any
        // other version adds none.
        if (reportEntity.getDataVersion().equals("V3")) {
            adapter.itemTypes.add(2);
            adapter.itemTypes.add(3);
            adapter.itemTypes.add(4);
        }
        if (adapter.report.getDataVersion().equals("V1")) {
            adapter.itemTypes.add(2);
        }
        if (adapter.report.getDataVersion().equals("V2")) {
            adapter.itemTypes.add(2);
            adapter.itemTypes.add(4);
        }
        // The tree line appears only for a positive count, while the track-laps line is always
        // added, so rankList ends with one or two entries.
        if (reportEntity.getPlantTrees() > 0.0) {
            adapter.rankList.add(new RankEntity(reportEntity.getPlantTrees() + "棵", "节约碳排放量相当于植树   "));
        }
        adapter.rankList.add(new RankEntity(reportEntity.getTrackNums() + "圈", "行驶里程相当于环绕纽北赛道"));
        recyclerView.setAdapter(adapter);

        // Fixed positions read characters 5-6 as month, 8-9 as day and 11-15 as hour:minute,
        // giving text of the form MM月dd日 HH:mm-HH:mm; a start or end string shorter than 16
        // characters throws StringIndexOutOfBoundsException.
        String month = reportEntity.getDriveStartTime().substring(5, 7);
        String day = reportEntity.getDriveStartTime().substring(8, 10);
        String startTime = reportEntity.getDriveStartTime().substring(11, 16);
        String endTime = reportEntity.getDriveEndTime().substring(11, 16);
        String time = month + "月" + day + "日" + " " + startTime + "-" + endTime;
        monthText.setText(time);

        if (reportEntity.getDataVersion().equals("V1") || reportEntity.getRankNationId()<=0){
            // INVISIBLE rather than GONE keeps the row's space, so the section height is the same
            // with or without a rank.
            rankLayout.setVisibility(INVISIBLE);//V1版本或无排名时不展示排名信息
        }else {
            // A rank id above RANK_STAND shows a percentage instead of a position, e.g.
            // rankPercent 85 becomes "85%"; otherwise the rank id itself is shown, followed by 名.
            if (reportEntity.getRankNationId()>Constant.Companion.getRANK_STAND()){
           //没有排名
                if (ReportApp.carType!=null&&ReportApp.carType.contains("60")){
                    rankLabel1.setText("平均电耗优于");
                    rankNum.setText(reportEntity.getRankPercent()+"%");
                    rankLabel2.setText("的αT车友");
                }else {
                    rankLabel1.setText("平均电耗优于");
                    rankNum.setText(reportEntity.getRankPercent()+"%");
                    rankLabel2.setText("的αS车友");
                }

            }else {
                //有排名
                if (ReportApp.carType!=null&&ReportApp.carType.contains("60")){
                    rankLabel1.setText("平均电耗排名位列αT车友第");
                    rankNum.setText(reportEntity.getRankNationId()+"");
                }else {
                    rankLabel1.setText("平均电耗排名位列αS车友第");
                    rankNum.setText(reportEntity.getRankNationId()+"");
                }
                rankLabel2.setText("名");
            }
        }

    }

    /**
     * Draws itemView at its current layout into a width x height bitmap, then scales it to
     * screenWidth wide with the height kept. Every section therefore lines up with the full-width
     * canvas in LordeVoTask2.
     */
    public final Bitmap captureLayout(LinearLayout itemView, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        itemView.draw(canvas);
        // Width and height must both be positive or createBitmap throws; height is passed to
        // scaleBitmap unchanged, so the result still matches the offsets LordeVoTask2 computes
        // from the height fields.
        return ImageUtils.scaleBitmap(bitmap, screenWidth, height);
    }


    public final void measureView(View view) {
        int screenWidth = DisplayUtils.getScreenWidth(context);
        int screenHeight = DisplayUtils.getScreenHeight(context);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY);
        // Width is fixed to the screen, while the AT_MOST bound of (1 << 29) - 1 lets the height
        // grow to the full content; e.g. a 1080-wide screen yields a view 1080 wide and as tall as
        // its children need.
        int heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST);

        view.layout(0, 0, screenWidth, screenHeight);
        view.measure(widthSpec, heightSpec);
        // The second layout call uses the measured size, so a later draw covers the whole content
        // rather than one screen height.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }


    public View getView() {
        return rootView;
    }

    public void setListener(ShareCallback listener) {
        this.listener = listener;
    }

    /**
     * onSuccess receives the absolute path of the compressed image, and onFailure follows a failed
     * JPEG write or an IOException; neither runs on the main thread.
     */
    public interface ShareCallback {
        public void onSuccess(String path);

        public void onFailure();
    }
}
