/*
 * Builds the single-trip share layout and drives its rendering to an image file. setData() must
 * run first: it binds the inflated views and fills the title, car picture visibility, list
 * adapter, trip time and ranking text from the report entity and ReportApp.carType. loadAvatar()
 * then loads the avatar with Glide and starts a SingleLordeVoTask thread, which reads this
 * object's public fields and snapshots each section through captureLayout(). measureView() gives a
 * view a screen-width layout to capture from.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.fifty.report.ReportAdapter;

import app.ssl.DisplayUtils;
import app.ssl.ImageUtils;

import com.jalrabex.arcfox.R;

import com.bumptech.glide.RequestBuilder;

import com.report.base.ArcReportSDK;
import com.report.base.ReportApp;
import com.report.fifty.bean.FiftyRankEntity;
import com.report.fifty.bean.FiftySingleReportEntity;
import com.report.view.ImageViewPlus;

import com.bumptech.glide.request.target.ImageViewTarget;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

public class SingleReportShareView extends LinearLayout {

    public View contentView;
    public LinearLayout topLayout;
    public LinearLayout contentLayout;
    public LinearLayout bottomLayout;
    public TextView reportTitleText;
    public ImageViewPlus avatarView;
    public TextView userNameText;
    public TextView monthText;
    public ImageView carTopImage;
    public ImageView carBottomImage;
    public TextView rank1Text;
    public TextView rankNumText;
    public TextView rank2Text;
    public RecyclerView recyclerView;
    public FiftySingleReportEntity reportEntity;
    public ReportAdapter adapter;

    /**
     * Section sizes in pixels, all 0 until set. The task stacks the heights on one canvas, so 300,
     * 2000 and 400 give a 2700-pixel-tall image.
     */
    public int topLayoutWidth = 0;
    public int topLayoutHeight = 0;
    public int contentWidth = 0;
    public int contentHeight = 0;
    public int bottomWidth = 0;
    public int bottomHeight = 0;

    public Context context;
    public SingleShareCallback listener;
    public int screenWidth;
    /**
     * Set by the task from the saved file's aspect ratio, and halved on its OutOfMemoryError
     * retry.
     */
    public int targetWidth;

    public SingleReportShareView(Context context) {
        super(context);
        this.context = context;
        context.getApplicationContext().getSharedPreferences("DrawLordeVoUtil", Context.MODE_PRIVATE);
        screenWidth = DisplayUtils.getScreenWidth(context);
        // Inflated with attachToRoot false, so it is not a child of this view and reaches callers
        // through getView().
        contentView = LayoutInflater.from(context).inflate(R.layout.fifty_layout_single_share, this, false);
    }

    /**
     * Must run before loadAvatar(), because it assigns the view fields the render reads. data and
     * its start and end time strings must be non-null, or this throws.
     */
    public void setData(FiftySingleReportEntity data){
        this.reportEntity = data ;
        topLayout = (LinearLayout) contentView.findViewById(R.id.llTopView);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.llContent);
        bottomLayout = (LinearLayout) contentView.findViewById(R.id.llBottomView);
        avatarView = (ImageViewPlus) contentView.findViewById(R.id.imgUserIcon);
        reportTitleText = contentView.findViewById(R.id.report_tv) ;
        userNameText = contentView.findViewById(R.id.tvUserName) ;
        monthText = contentView.findViewById(R.id.report_month_tv) ;
        LinearLayout rankLayout = (LinearLayout) contentView.findViewById(R.id.rank_ll) ;
        rank1Text = (TextView) contentView.findViewById(R.id.tv_rank1);
        rankNumText = (TextView) contentView.findViewById(R.id.tv_rank_num);
        rank2Text = (TextView) contentView.findViewById(R.id.tv_rank2) ;
        carTopImage = contentView.findViewById(R.id.car_show_img_t);
        carBottomImage = contentView.findViewById(R.id.car_show_img_s);
        userNameText.setText(new StringBuilder().append("").toString());
        // A carType containing "50" selects the first title and shows only the top car picture. A
        // null or any other value selects the second title and shows only the bottom one.
        if(ReportApp.carType != null && ReportApp.carType.contains("50")){
            reportTitleText.setText("αT5行程报告");
            carBottomImage.setVisibility(View.GONE);
            carTopImage.setVisibility(View.VISIBLE);
        }else{
            reportTitleText.setText("αS5行程报告");
            carTopImage.setVisibility(View.GONE);
            carBottomImage.setVisibility(View.VISIBLE);
        }

        recyclerView = contentView.findViewById(R.id.data_single_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(context.getDrawable(R.drawable.fifty_report_decoration));
        recyclerView.addItemDecoration(decoration);
        adapter = new ReportAdapter(context);
        FiftySingleReportEntity entity = this.reportEntity;
        adapter.detailItems.clear();
        adapter.systemItems.clear();
        adapter.rankItems.clear();
        adapter.report = entity;
        // Item types are appended in order: 2, then 3 only when getHasAcc() is 1, then 4, so two
        // or three entries are added.
        adapter.itemTypes.add(Integer.valueOf(2));
        if (entity.getHasAcc() == 1) {
            adapter.itemTypes.add(Integer.valueOf(3));
        }
        adapter.itemTypes.add(Integer.valueOf(4));
        // The tree entry is added only for a positive value, so rankItems holds one or two entries
        // with the track entry always last. The numbers are concatenated as Java prints them, so
        // 2.5 gives "2.5棵".
        if (entity.getPlantTrees() > 0.0) {
            adapter.rankItems.add(new FiftyRankEntity(entity.getPlantTrees() + "棵",
                    "节约碳排放量相当于植树   "));
        }
        adapter.rankItems.add(new FiftyRankEntity(entity.getTrackNums() + "圈",
                "行驶里程相当于环绕纽北赛道"));
        recyclerView.setAdapter(adapter);
        // These are fixed character positions: 5–6 give the month, 8–9 the day and 11–15 the start
        // time, and 11–15 of the end string give the end time. A string shorter than 16 characters
        // throws StringIndexOutOfBoundsException.
        String sMon = this.reportEntity.getDriveStartTime().substring(5, 7);
        String sDay = this.reportEntity.getDriveStartTime().substring(8, 10);
        String sTimes = this.reportEntity.getDriveStartTime().substring(11, 16);
        String eTimes = this.reportEntity.getDriveEndTime().substring(11, 16);
        String drivingTimeText = sMon + "月" + sDay + "日 " + sTimes + "-" + eTimes ;
        monthText.setText(drivingTimeText);
        // isRanking() == 2 shows a percentage, so getRankPercent() of 85 gives "85%". Any other
        // value shows the position from getRankNationId() followed by a fixed suffix.
        if(this.reportEntity.isRanking() == 2){
            if(ReportApp.carType != null && ReportApp.carType.contains("50")){
                rank1Text.setText("平均电耗优于");
                rankNumText.setText(this.reportEntity.getRankPercent()+"%");
                rank2Text.setText("的αT5车友");
            }else{
                rank1Text.setText("平均电耗优于");
                rankNumText.setText(this.reportEntity.getRankPercent()+"%");
                rank2Text.setText("的αS5车友");
            }
        }else{
            if(ReportApp.carType != null && ReportApp.carType.contains("50")){
                rank1Text.setText("平均电耗排名位列αT5车友第");
            }else{
                rank1Text.setText("平均电耗排名位列αS5车友第");
            }
            rankNumText.setText(this.reportEntity.getRankNationId()+"");
            rank2Text.setText("名");
        }
    }

    /**
     * Loads the user avatar, or the bundled default when the avatar string is null or at most 3
     * characters long. In either case, setting the image starts a SingleLordeVoTask on a new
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
                    new Thread(new SingleLordeVoTask(SingleReportShareView.this)).start();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed remote avatar still starts the render, leaving avatarView with
                    // whatever super.onLoadFailed() set.
                    new Thread(new SingleLordeVoTask(SingleReportShareView.this)).start();
                }

                @Override
                public void setResource(Object _drawable) {
                    final Drawable drawable = (Drawable) _drawable;
                }
            } ;
        }else{
            builder = Glide.with(context).load(R.mipmap.fifty_default_avtar);
            // There is no onLoadFailed override here, so if the bundled default fails, no task
            // starts and no callback comes from this load.
            target = new ImageViewTarget(avatarView) {
                @Override
                public void onResourceReady(Object _resource, Transition transition) {
                    final Drawable resource = (Drawable) _resource;
                    setDrawable(resource);
                    avatarView.setImageDrawable(resource);
                    new Thread(new SingleLordeVoTask(SingleReportShareView.this)).start();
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
     * with screenWidth and the same height. A zero width or height, the fields' initial value,
     * makes createBitmap throw.
     */
    public final Bitmap captureLayout(LinearLayout layout, int width, int height) {
        Bitmap capture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(capture));
        Bitmap scaleSingleImg = ImageUtils.scaleBitmap(capture, screenWidth, height);

        return scaleSingleImg;
    }

    /**
     * Lays the view out for capture without a window. The width is fixed to the screen width, and
     * the height may reach Integer.MAX_VALUE >> 2, which fits in a MeasureSpec's 30 size bits, so
     * a tall view keeps its full height. The last layout() applies the measured size.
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

    public void setListener(SingleShareCallback listener) {
        this.listener = listener;
    }

    public interface SingleShareCallback {
        void onSucceeded(String filePath);

        void onFailed();
    }
}
