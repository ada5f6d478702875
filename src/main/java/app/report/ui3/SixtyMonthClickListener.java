/*
 * Handles taps on the monthly report screen by action code. For the long picture, it builds a
 * DrawLordeVoView from the report, chart labels and chart values the activity already holds. It
 * fills the view's header, rank row and a MonthReportAdapter2 list, places it hidden inside the
 * activity's scroll view, and records the measured sizes of its three sections. It then either
 * loads a car image through Glide or calls loadAvatar. Below Android 10, when write access is
 * missing, it asks for it; the Snackbar's OK button reuses this class with code 2 to send the
 * request.
 */
package app.report.ui3;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lordevo.DrawLordeVoView;
import app.lordevo.FirstImageTarget;
import app.lordevo.SecondImageTarget;
import app.report.adapter.MonthReportAdapter2;
import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.report.base.ArcReportSDK;
import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.base.bean.Color;
import com.report.base.bean.DriveInfo;
import com.report.base.bean.RankEntity;
import com.report.sixty.SixtyMonthReportActivity;
import com.report.sixty.bean.MonthReportEntity;
import com.report.view.ImageViewPlus;

import java.util.ArrayList;
import java.util.List;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.request.target.ImageViewTarget;
import kotlin.jvm.internal.Intrinsics;
import check.ArgChecker;

/**
 * Click actions of the monthly report screen: 0 closes the screen, 1 builds the long picture,
 * any other value requests the storage permission.
 */
public final class SixtyMonthClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; onClick branches on it on every tap.
     */
    public final int actionType;
    /**
     * The screen this listener acts on. It also supplies the report data and owns drawLordeVoView,
     * which case 1 replaces on each run.
     */
    public final SixtyMonthReportActivity activity;

    /**
     * Any int is accepted, and every value other than 0 and 1 means a permission request.
     */
    public SixtyMonthClickListener(SixtyMonthReportActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                Activity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                SixtyMonthReportActivity activity = this.activity;
                // When ArgChecker.isClickAllowed() returns false, the tap is dropped with no
                // feedback.
                if (ArgChecker.isClickAllowed()) {
                    // From Android 10 (API 29) the write permission is not checked at all. Below
                    // that it must already be granted, or the else branch asks for it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        (activity.drawLordeVoView = new DrawLordeVoView(activity))
                                .setListener(new MonthShareCallback(activity));
                        // The picture view created just above replaces activity.drawLordeVoView on
                        // every allowed tap, with a MonthShareCallback on the activity as its
                        // listener.
                        DrawLordeVoView pictureView = activity.drawLordeVoView;
                        Intrinsics.checkNotNull(pictureView);
                        // activity.monthReport must already be set, as MonthReportSuccessHandler
                        // does, because the month text below reads it at once.
                        MonthReportEntity report = activity.monthReport;
                        ArrayList<String> labels = activity.chartLabels;
                        ArrayList<String> values = activity.chartValues;
                        pictureView.reportEntity = report;
                        pictureView.chartLabels = labels;
                        pictureView.chartValues = values;
                        // monId needs at least seven characters. Characters 0 to 3 and 5 to 6 are
                        // kept and joined by a dot, so "1234-56" becomes "1234.56" and the
                        // character at index 4 is dropped. Shorter ids throw
                        // StringIndexOutOfBoundsException.
                        pictureView.monthText = report.getBase().getMonId().substring(0, 4) + "."
                                + report.getBase().getMonId().substring(5, 7);
                        // Every child view is looked up under the picture view's own rootView, not
                        // the activity layout, so these ids must exist under that root.
                        pictureView.llTopView = (LinearLayout) pictureView.rootView.findViewById(R.id.llTopView);
                        pictureView.llContent = (LinearLayout) pictureView.rootView.findViewById(R.id.llContent);
                        pictureView.llBottomView = (LinearLayout) pictureView.rootView.findViewById(R.id.llBottomView);
                        pictureView.imgUserIcon = (ImageViewPlus) pictureView.rootView.findViewById(R.id.imgUserIcon);
                        pictureView.tvReport = (TextView) pictureView.rootView.findViewById(R.id.report_tv);
                        pictureView.tvUserName = (TextView) pictureView.rootView.findViewById(R.id.tvUserName);
                        pictureView.tvReportMonth = (TextView) pictureView.rootView.findViewById(R.id.report_month_tv);
                        pictureView.llRank = (LinearLayout) pictureView.rootView.findViewById(R.id.rank_ll);
                        pictureView.tvRank1 = (TextView) pictureView.rootView.findViewById(R.id.tv_rank1);
                        pictureView.tvRankNum = (TextView) pictureView.rootView.findViewById(R.id.tv_rank_num);
                        pictureView.tvRank2 = (TextView) pictureView.rootView.findViewById(R.id.tv_rank2);
                        pictureView.imgCarT = (ImageView) pictureView.rootView.findViewById(R.id.car_show_img_t);
                        pictureView.imgCarS = (ImageView) pictureView.rootView.findViewById(R.id.car_show_img_s);
                        // String concatenation turns a null nickname into the text null instead of
                        // failing.
                        pictureView.tvUserName.setText("" + ArcReportSDK.getUser().getNickname());
                        String carType = ReportApp.carType;
                        ImageView carImage;
                        // A carType containing "60" selects the first title and imgCarT and hides
                        // imgCarS. Anything else, including null, selects the second title and
                        // imgCarS. The chosen image is then made visible.
                        if (carType != null && carType.contains("60")) {
                            pictureView.tvReport.setText("\u03b1T\u6708\u5ea6\u62a5\u544a");
                            pictureView.imgCarS.setVisibility(View.GONE);
                            carImage = pictureView.imgCarT;
                        } else {
                            pictureView.tvReport.setText("\u03b1S\u6708\u5ea6\u62a5\u544a");
                            pictureView.imgCarT.setVisibility(View.GONE);
                            carImage = pictureView.imgCarS;
                        }
                        carImage.setVisibility(View.VISIBLE);
                        (pictureView.dataRecycler = (RecyclerView) pictureView.rootView.findViewById(R.id.data_recycler))
                                .setLayoutManager(new LinearLayoutManager(pictureView.context, RecyclerView.VERTICAL, false));
                        // Vertical list with a report_decoration divider drawn between rows.
                        DividerItemDecoration divider = new DividerItemDecoration(pictureView.context, DividerItemDecoration.VERTICAL);
                        Context context = pictureView.context;
                        divider.setDrawable(context.getDrawable(R.drawable.report_decoration));
                        pictureView.dataRecycler.addItemDecoration(divider);
                        // A new adapter is built for the picture instead of reusing the screen's
                        // adapter, so all its lists are filled here from the report.
                        MonthReportAdapter2 adapter = new MonthReportAdapter2(pictureView.context);
                        pictureView.adapter = adapter;
                        MonthReportEntity entity = pictureView.reportEntity;
                        adapter.systemList.clear();
                        adapter.detailList.clear();
                        adapter.highlightList.clear();
                        adapter.rankList.clear();
                        adapter.report = entity;
                        // Types here start at 2, unlike the screen list. Starting from an empty
                        // list, V3 gives [2,3,4,5,6] with three columns. V2 builds [2,3,4,5,6] and
                        // removes index 1, giving [2,4,5,6]. V1 gives [2,4,6], and other versions
                        // add nothing.
                        if (entity.getBase().getDataVersion().equals("V3")) {
                            for (int i = 2; i < 7; i++) {
                                adapter.itemTypes.add(Integer.valueOf(i));
                            }
                            adapter.spanCount = 3;
                        }
                        if (adapter.report.getBase().getDataVersion().equals("V2")) {
                            for (int i = 2; i < 7; i++) {
                                adapter.itemTypes.add(Integer.valueOf(i));
                            }
                            adapter.itemTypes.remove(1);
                            adapter.spanCount = 2;
                        }
                        if (adapter.report.getBase().getDataVersion().equals("V1")) {
                            adapter.itemTypes.add(Integer.valueOf(2));
                            adapter.itemTypes.add(Integer.valueOf(4));
                            adapter.itemTypes.add(Integer.valueOf(6));
                            adapter.spanCount = 2;
                        }
                        // Cards here come in a different order from the screen list: the tree card
                        // first, only when the value is above zero, then the ranking card, then
                        // the track card.
                        if (entity.getBase().getPlantTrees() > 0.0) {
                            adapter.rankList.add(new RankEntity(entity.getBase().getPlantTrees() + "\u68f5",
                                    "\u8282\u7ea6\u78b3\u6392\u653e\u91cf\u76f8\u5f53\u4e8e\u690d\u6811   "));
                        }
                        ArrayList<RankEntity> rankList;
                        RankEntity rankEntity;
                        // A ranking above 99 shows the percent with a % sign, 1 to 99 shows the
                        // raw rank, and zero or below adds no card. Both cards use the same
                        // caption. For example, 120 uses the percent and 42 gives the text 42.
                        // This fixed 99 limit is separate from the RANK_STAND limit used for the
                        // rank row.
                        if (entity.getBase().getElectricUseRanking() > 99) {
                            rankList = adapter.rankList;
                            rankEntity = new RankEntity(entity.getBase().getElectricUseRankPercent() + "%",
                                    "\u672c\u6b21\u5e73\u5747\u7535\u8017\u8d85\u8fc7\u963f\u5c14\u6cd5T\u8f66\u53cb");
                            rankList.add(rankEntity);
                        } else if (entity.getBase().getElectricUseRanking() > 0) {
                            rankList = adapter.rankList;
                            rankEntity = new RankEntity("" + entity.getBase().getElectricUseRanking(),
                                    "\u672c\u6b21\u5e73\u5747\u7535\u8017\u8d85\u8fc7\u963f\u5c14\u6cd5T\u8f66\u53cb");
                            rankList.add(rankEntity);
                        }
                        // Added in every case, so the list always ends with the track-count card.
                        adapter.rankList.add(new RankEntity(entity.getBase().getTrackNums() + "\u5708",
                                "\u884c\u9a76\u91cc\u7a0b\u76f8\u5f53\u4e8e\u73af\u7ed5\u7ebd\u5317\u8d5b\u9053"));
                        MonthReportAdapter2 reportAdapter = pictureView.adapter;
                        List<String> labelList = pictureView.chartLabels;
                        List<String> valueList = pictureView.chartValues;
                        MonthReportEntity adapterReport = reportAdapter.report;
                        // entity.getBase() was already read above, so any report that reaches here
                        // gets the chart labels and values as mileageList and electricList before
                        // the refresh.
                        if (adapterReport != null && adapterReport.getBase() != null) {
                            reportAdapter.mileageList = labelList;
                            reportAdapter.electricList = valueList;
                            reportAdapter.notifyDataSetChanged();
                        }
                        // Attached only after all its lists are filled.
                        pictureView.dataRecycler.setAdapter(pictureView.adapter);
                        pictureView.tvReportMonth.setText(pictureView.monthText);
                        // The rank row is filled only for non-V1 reports with a positive ranking.
                        // Otherwise it is made INVISIBLE, which hides it but keeps its space in
                        // the layout.
                        if (!pictureView.reportEntity.getBase().getDataVersion().equals("V1")
                                && pictureView.reportEntity.getBase().getElectricUseRanking() > 0) {
                            TextView rankTail;
                            String rankText;
                            // Above RANK_STAND the three text views read a fixed prefix, the
                            // percent with a % sign, and a carType-specific suffix. At or below it
                            // they read a carType-specific prefix, the plain rank number and a
                            // fixed suffix.
                            if (pictureView.reportEntity.getBase().getElectricUseRanking() > Constant.Companion.getRANK_STAND()) {
                                if (carType != null && carType.contains("60")) {
                                    pictureView.tvRank1.setText("\u5e73\u5747\u7535\u8017\u4f18\u4e8e");
                                    pictureView.tvRankNum.setText(pictureView.reportEntity.getBase().getElectricUseRankPercent() + "%");
                                    rankTail = pictureView.tvRank2;
                                    rankText = "\u7684\u03b1T\u8f66\u53cb";
                                } else {
                                    pictureView.tvRank1.setText("\u5e73\u5747\u7535\u8017\u4f18\u4e8e");
                                    pictureView.tvRankNum.setText(pictureView.reportEntity.getBase().getElectricUseRankPercent() + "%");
                                    rankTail = pictureView.tvRank2;
                                    rankText = "\u7684\u03b1S\u8f66\u53cb";
                                }
                            } else {
                                TextView rankNum;
                                StringBuilder builder;
                                if (carType != null && carType.contains("60")) {
                                    pictureView.tvRank1.setText("\u5e73\u5747\u7535\u8017\u6392\u540d\u4f4d\u5217\u03b1T\u8f66\u53cb\u7b2c");
                                    rankNum = pictureView.tvRankNum;
                                    builder = new StringBuilder();
                                } else {
                                    pictureView.tvRank1.setText("\u5e73\u5747\u7535\u8017\u4f4d\u5217\u03b1S\u8f66\u53cb\u7b2c");
                                    rankNum = pictureView.tvRankNum;
                                    builder = new StringBuilder();
                                }
                                // Appending the empty string leaves the number's text as it is; a
                                // ranking of 7 at or below RANK_STAND shows as 7.
                                rankNum.setText(builder.append(pictureView.reportEntity.getBase().getElectricUseRanking()).append("")
                                        .toString());
                                rankTail = pictureView.tvRank2;
                                rankText = "\u540d";
                            }
                            rankTail.setText(rankText);
                        } else {
                            pictureView.llRank.setVisibility(View.INVISIBLE);
                        }
                        // A ScrollView may hold only one direct child, so the old content must be
                        // removed first, or addView throws IllegalStateException.
                        activity.getReportBinding().scrollView.removeAllViews();
                        ScrollView scrollView = activity.getReportBinding().scrollView;
                        DrawLordeVoView shownView = activity.drawLordeVoView;
                        Intrinsics.checkNotNull(shownView);
                        scrollView.addView(shownView.getView());
                        // INVISIBLE rather than GONE keeps the picture view attached and laid out
                        // while the user does not see it.
                        activity.getReportBinding().scrollView.setVisibility(View.INVISIBLE);
                        DrawLordeVoView measuredView = activity.drawLordeVoView;
                        Intrinsics.checkNotNull(measuredView);
                        // The three sections are measured before their sizes are read, so the
                        // widths and heights stored next come from that measure pass.
                        measuredView.measureView(measuredView.llTopView);
                        measuredView.measureView(measuredView.llContent);
                        measuredView.measureView(measuredView.llBottomView);
                        measuredView.topWidth = measuredView.llTopView.getMeasuredWidth();
                        measuredView.topHeight = measuredView.llTopView.getMeasuredHeight();
                        measuredView.contentHeight = measuredView.llContent.getMeasuredHeight();
                        measuredView.contentWidth = measuredView.llContent.getMeasuredWidth();
                        measuredView.bottomWidth = measuredView.llBottomView.getMeasuredWidth();
                        measuredView.bottomHeight = measuredView.llBottomView.getMeasuredHeight();
                        // A car image is loaded only when carInfo exists and has more than one
                        // color, which also ensures index 1 exists; otherwise loadAvatar is called
                        // directly.
                        DriveInfo carInfo = ReportApp.carInfo;
                        if (carInfo != null && carInfo.getColor().size() > 1) {
                            RequestBuilder requestBuilder;
                            ImageViewTarget target;
                            if (carType != null && carType.contains("60")) {
                                // Color 0 is used when its pictureType equals "29"; otherwise
                                // color 1 is used, whatever its type. For example, types
                                // ["12","29"] select the second entry and ["29","12"] the first.
                                String pictureUrl = ((Color) (((Color) ReportApp.carInfo.getColor().get(0))
                                        .getPictureType().equals("29") ? ReportApp.carInfo.getColor().get(0)
                                        : ReportApp.carInfo.getColor().get(1))).getPictureUrl();
                                // main_t_default shows while loading, and the result is delivered
                                // to a FirstImageTarget built with the picture view and imgCarT.
                                requestBuilder = (RequestBuilder) Glide.with(measuredView.context).load(pictureUrl)
                                        .placeholder(R.mipmap.main_t_default);
                                target = new FirstImageTarget(measuredView, measuredView.imgCarT);
                            } else {
                                String pictureUrl = ((Color) (((Color) ReportApp.carInfo.getColor().get(0))
                                        .getPictureType().equals("29") ? ReportApp.carInfo.getColor().get(0)
                                        : ReportApp.carInfo.getColor().get(1))).getPictureUrl();
                                // Same color choice as above, with main_s_default as placeholder
                                // and a SecondImageTarget on imgCarS.
                                requestBuilder = (RequestBuilder) Glide.with(measuredView.context).load(pictureUrl)
                                        .placeholder(R.mipmap.main_s_default);
                                target = new SecondImageTarget(measuredView, measuredView.imgCarS);
                            }
                            requestBuilder.into(target);
                        } else {
                            measuredView.loadAvatar();
                        }
                    } else {
                        // The share image view anchors the Snackbar; checkNotNull throws if the
                        // binding left it null.
                        ImageView saveView = activity.getReportBinding().shareIv;
                        // When a rationale should be shown, an indefinite Snackbar explains the
                        // need. Its OK action is a new listener with code 2, which reaches the
                        // default branch and requests the permission.
                        if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            Intrinsics.checkNotNull(saveView);
                            Snackbar snackbar = Snackbar.make(saveView,
                                    "Write permission is required to save image to gallery", Snackbar.LENGTH_INDEFINITE);
                            snackbar.setAction(android.R.string.ok, new SixtyMonthClickListener(activity, 2));
                            snackbar.show();
                        } else {
                            // Otherwise a short toast is shown and the permission is requested at
                            // once, with the same request code 0 as the default branch.
                            Toast.makeText(activity.getApplicationContext(), "\u9700\u8981\u5b58\u50a8\u6743\u9650!", Toast.LENGTH_SHORT)
                                    .show();
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                        }
                    }
                }
                return;
            }
            default: {
                SixtyMonthReportActivity activity = this.activity;
                // Reached from the Snackbar action. It requests the write permission with code 0
                // without the click gate or any check that it is already granted.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                return;
            }
        }
    }
}
