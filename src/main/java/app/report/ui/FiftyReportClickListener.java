/*
 * Handles clicks on the monthly report screen, with the action fixed by actionType at
 * construction: 0 closes the activity, 1 builds the share image, and any other value requests
 * write-storage permission. Type 1 fills a new MonthShareView from the activity's report, dataList
 * and selectedList, and sets up its FiftyReportAdapter. It then attaches the view invisibly to the
 * activity's shareScrollView, measures its three sections, and starts a Glide load of either the
 * car picture or the avatar. The permission rationale snackbar reuses this class with type 2, so
 * its OK button lands in the default branch.
 */
package app.report.ui;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.google.android.material.snackbar.Snackbar;
import com.report.base.ArcReportSDK;
import com.report.base.ReportApp;
import com.report.base.bean.Color;
import com.report.base.bean.DriveInfo;
import com.report.fifty.FiftyMonthReportActivity;
import com.report.fifty.bean.FiftyMonthReportEntity;
import com.report.fifty.bean.FiftyRankEntity;
import com.report.view.ImageViewPlus;
import app.fifty.report.FiftyReportAdapter;
import lordevo.MonthBottomCarTarget;
import lordevo.MonthShareView;
import lordevo.MonthTopCarTarget;

import java.util.ArrayList;
import java.util.List;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ImageViewTarget;
import kotlin.jvm.internal.Intrinsics;
import check.ArgChecker;

public final class FiftyReportClickListener implements View.OnClickListener {
    public final FiftyMonthReportActivity activity;
    /**
     * Selects the branch taken in onClick. It is set once, in the constructor.
     */
    public final int actionType;

    public FiftyReportClickListener(FiftyMonthReportActivity activity, int type) {
        this.actionType = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        String note;
        switch (this.actionType) {
            case 0:
                Activity hostActivity = this.activity;
                Intrinsics.checkNotNullParameter(hostActivity, "this$0");
                hostActivity.finish();
                return;
            case 1:
                FiftyMonthReportActivity hostActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(hostActivity2, "this$0");
                // When ArgChecker.isClickAllowed returns false, the click is dropped before any
                // permission check or view work.
                if (!ArgChecker.isClickAllowed()) {
                    return;
                }
                // Before Android 10, a result other than 0 means write permission is not granted.
                // Nothing is built until it is, so the user must click again after granting.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(hostActivity2, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ImageView it2 = hostActivity2.getBinding().shareIv;
                    // When a rationale is due, only a snackbar is shown. Its OK action is a type 2
                    // listener, which makes the permission request.
                    if (hostActivity2.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        Intrinsics.checkNotNull(it2);
                        Snackbar snackbar = Snackbar.make(it2, "Write permission is required to save image to gallery", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(android.R.string.ok, new FiftyReportClickListener(hostActivity2, 2));
                        snackbar.show();
                        return;
                    }
                    // Without a rationale, the toast is shown and the request goes out at once
                    // with request code 0, the same code the type 2 path uses.
                    Toast toast = Toast.makeText(hostActivity2.getApplicationContext(), "需要存储权限!", Toast.LENGTH_SHORT);
                    toast.show();
                    ActivityCompat.requestPermissions(hostActivity2, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                }
                // Each allowed click makes a new share view and stores it on the activity,
                // replacing any earlier one.
                MonthShareView monthShareView = new MonthShareView(hostActivity2);
                hostActivity2.shareView = monthShareView;
                // The callback is given the activity, so events from the share view are routed
                // back to it.
                monthShareView.setListener(new FiftyMonthShareCallback(hostActivity2));
                MonthShareView monthShareView2 = hostActivity2.shareView;
                Intrinsics.checkNotNull(monthShareView2);
                FiftyMonthReportEntity fiftyMonthReportEntity = hostActivity2.report;
                // The activity's dataList becomes tipItems and selectedList becomes noteItems.
                // They later reach the adapter as dailyMileages and dailyElectricity.
                ArrayList<String> mileList = hostActivity2.dataList;
                ArrayList<String> powerList = hostActivity2.selectedList;
                monthShareView2.reportEntity = fiftyMonthReportEntity;
                monthShareView2.tipItems = mileList;
                monthShareView2.noteItems = powerList;
                // Joins characters 0 to 3 and 5 to 6 of monId with a dot, dropping the character
                // at index 4. A monId shorter than seven characters throws
                // StringIndexOutOfBoundsException.
                monthShareView2.note = fiftyMonthReportEntity.getMonId().substring(0, 4) + "." + fiftyMonthReportEntity.getMonId().substring(5, 7);
                // Every field below is looked up in contentView, so the share layout must contain
                // each of these ids; otherwise the later calls on these fields fail.
                monthShareView2.topLayout = (LinearLayout) monthShareView2.contentView.findViewById(R.id.llTopView);
                monthShareView2.contentLayout = (LinearLayout) monthShareView2.contentView.findViewById(R.id.llContent);
                monthShareView2.bottomLayout = (LinearLayout) monthShareView2.contentView.findViewById(R.id.llBottomView);
                monthShareView2.avatarView = (ImageViewPlus) monthShareView2.contentView.findViewById(R.id.imgUserIcon);
                monthShareView2.reportTitleText = (TextView) monthShareView2.contentView.findViewById(R.id.report_tv);
                monthShareView2.userNameText = (TextView) monthShareView2.contentView.findViewById(R.id.tvUserName);
                monthShareView2.monthText = (TextView) monthShareView2.contentView.findViewById(R.id.report_month_tv);
                LinearLayout rankLayout = (LinearLayout) monthShareView2.contentView.findViewById(R.id.rank_ll);
                monthShareView2.rank1Text = (TextView) monthShareView2.contentView.findViewById(R.id.tv_rank1);
                monthShareView2.rankNumText = (TextView) monthShareView2.contentView.findViewById(R.id.tv_rank_num);
                monthShareView2.rank2Text = (TextView) monthShareView2.contentView.findViewById(R.id.tv_rank2);
                monthShareView2.carTopImage = (ImageView) monthShareView2.contentView.findViewById(R.id.car_show_img_t);
                monthShareView2.carBottomImage = (ImageView) monthShareView2.contentView.findViewById(R.id.car_show_img_s);
                monthShareView2.userNameText.setText("" + ArcReportSDK.getUser().getNickname());
                String carType = ReportApp.carType;
                ImageView carImage;
                // A null car type takes the S5 branch. Exactly one of the two car images stays
                // visible, and carImage points to it.
                if (carType != null && carType.contains("50")) {
                    monthShareView2.reportTitleText.setText("αT5月度报告");
                    monthShareView2.carBottomImage.setVisibility(View.GONE);
                    carImage = monthShareView2.carTopImage;
                } else {
                    monthShareView2.reportTitleText.setText("αS5月度报告");
                    monthShareView2.carTopImage.setVisibility(View.GONE);
                    carImage = monthShareView2.carBottomImage;
                }
                carImage.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = (RecyclerView) monthShareView2.contentView.findViewById(R.id.data_recycler);
                monthShareView2.recyclerView = recyclerView;
                // Lays the sections out vertically, with a divider drawn from the
                // fifty_report_decoration drawable.
                recyclerView.setLayoutManager(new LinearLayoutManager(monthShareView2.context, RecyclerView.VERTICAL, false));
                DividerItemDecoration decoration = new DividerItemDecoration(monthShareView2.context, DividerItemDecoration.VERTICAL);
                Context context = monthShareView2.context;
                decoration.setDrawable(context.getDrawable(R.drawable.fifty_report_decoration));
                monthShareView2.recyclerView.addItemDecoration(decoration);
                FiftyReportAdapter adapter = new FiftyReportAdapter(monthShareView2.context);
                monthShareView2.adapter = adapter;
                FiftyMonthReportEntity data = monthShareView2.reportEntity;
                // The four lists are cleared, but itemTypes is only appended to.
                adapter.systemList.clear();
                adapter.detailList.clear();
                adapter.highlightList.clear();
                adapter.rankList.clear();
                adapter.report = data;
                // Appends item types 2, 3, 4, 5 and 6, in that order.
                for (int i = 2; i < 7; i++) {
                    adapter.itemTypes.add(Integer.valueOf(i));
                }
                adapter.spanCount = 3;
                // remove(1) takes an int, so it removes by position. From [2, 3, 4, 5, 6] the
                // value 3 is dropped, which leaves four types and a span count of 2.
                if (data.getHasAcc() == 0) {
                    adapter.itemTypes.remove(1);
                    adapter.spanCount = 2;
                }
                // The tree entry needs a strictly positive count; zero or less leaves it out.
                if (data.getPlantTrees() > 0.0) {
                    adapter.rankList.add(new FiftyRankEntity(data.getPlantTrees() + "棵", "节约碳排放量相当于植树   "));
                }
                // When isRanking is 2, the percentage is shown. Otherwise the ordinal rank is
                // added only when it is above 0, so a rank of 0 adds no ranking entry.
                if (data.isRanking() == 2) {
                    adapter.rankList.add(new FiftyRankEntity(data.getElectricUseRankPercent() + "%", "本次平均电耗超过阿尔法T车友"));
                } else if (data.getElectricUseRanking() > 0) {
                    adapter.rankList.add(new FiftyRankEntity(String.valueOf(data.getElectricUseRanking()), "本次平均电耗超过阿尔法T车友"));
                }
                // The lap-count entry is always added, and always last.
                adapter.rankList.add(new FiftyRankEntity(data.getTrackNums() + "圈", "行驶里程相当于环绕纽北赛道"));
                FiftyReportAdapter shareAdapter = monthShareView2.adapter;
                List<String> tipItems = monthShareView2.tipItems;
                List<String> noteItems = monthShareView2.noteItems;
                // report was set to data just above, and data has already been dereferenced, so
                // this block runs whenever it is reached.
                if (shareAdapter.report != null) {
                    shareAdapter.dailyMileages = tipItems;
                    shareAdapter.dailyElectricity = noteItems;
                    // The position notified equals spanCount: 3, or 2 when the second type was
                    // removed.
                    shareAdapter.notifyItemChanged(shareAdapter.spanCount);
                }
                monthShareView2.recyclerView.setAdapter(monthShareView2.adapter);
                monthShareView2.monthText.setText(monthShareView2.note);
                // The header rank text follows the same rule: a percentage when isRanking is 2,
                // otherwise the ordinal rank. A null carType gets the S5 text, as in the title.
                if (monthShareView2.reportEntity.isRanking() == 2) {
                    if (carType != null && carType.contains("50")) {
                        monthShareView2.rank1Text.setText("平均电耗优于");
                        monthShareView2.rankNumText.setText(monthShareView2.reportEntity.getElectricUseRankPercent() + "%");
                        note = "的αT5车友";
                    } else {
                        monthShareView2.rank1Text.setText("平均电耗优于");
                        monthShareView2.rankNumText.setText(monthShareView2.reportEntity.getElectricUseRankPercent() + "%");
                        note = "的αS5车友";
                    }
                } else if (carType != null && carType.contains("50")) {
                    monthShareView2.rank1Text.setText("平均电耗排名位列αT5车友第");
                    monthShareView2.rankNumText.setText(monthShareView2.reportEntity.getElectricUseRanking() + "");
                    note = "名";
                } else {
                    monthShareView2.rank1Text.setText("平均电耗排名位列αS5车友第");
                    monthShareView2.rankNumText.setText(monthShareView2.reportEntity.getElectricUseRanking() + "");
                    note = "名";
                }
                monthShareView2.rank2Text.setText(note);
                // Clears any earlier share view from the scroll view, so only the new one is
                // attached.
                hostActivity2.getBinding().shareScrollView.removeAllViews();
                ScrollView scrollView = hostActivity2.getBinding().shareScrollView;
                MonthShareView monthShareView3 = hostActivity2.shareView;
                Intrinsics.checkNotNull(monthShareView3);
                scrollView.addView(monthShareView3.getView());
                // INVISIBLE hides the view but, unlike GONE, keeps it in layout.
                hostActivity2.getBinding().shareScrollView.setVisibility(View.INVISIBLE);
                MonthShareView monthShareView4 = hostActivity2.shareView;
                Intrinsics.checkNotNull(monthShareView4);
                // Each section is measured and its size stored on the share view. measureView must
                // come before the getMeasured calls, which return 0 for a view that was never
                // measured.
                monthShareView4.measureView(monthShareView4.topLayout);
                monthShareView4.measureView(monthShareView4.contentLayout);
                monthShareView4.measureView(monthShareView4.bottomLayout);
                monthShareView4.topLayoutWidth = monthShareView4.topLayout.getMeasuredWidth();
                monthShareView4.topLayoutHeight = monthShareView4.topLayout.getMeasuredHeight();
                monthShareView4.contentHeight = monthShareView4.contentLayout.getMeasuredHeight();
                monthShareView4.contentWidth = monthShareView4.contentLayout.getMeasuredWidth();
                monthShareView4.bottomWidth = monthShareView4.bottomLayout.getMeasuredWidth();
                monthShareView4.bottomHeight = monthShareView4.bottomLayout.getMeasuredHeight();
                DriveInfo carInfo = ReportApp.carInfo;
                // With no car info, or fewer than two colours, only the avatar is loaded and no
                // car picture is requested.
                if (carInfo == null || carInfo.getColor().size() <= 1) {
                    monthShareView4.loadAvatar();
                    return;
                }
                RequestBuilder requestBuilder;
                ImageViewTarget target;
                if (carType != null && carType.contains("50")) {
                    // Entry 0 is used when its pictureType equals "45", otherwise entry 1; this
                    // differs from the main screen's test against "0". For [A with type "45", B],
                    // the URL of A is loaded.
                    String pictureUrl = ((Color) (((Color) ReportApp.carInfo.getColor().get(0)).getPictureType().equals("45") ? ReportApp.carInfo.getColor().get(0) : ReportApp.carInfo.getColor().get(1))).getPictureUrl();
                    requestBuilder = (RequestBuilder) Glide.with(monthShareView4.context).load(pictureUrl).placeholder(R.mipmap.fifty_main_t_default);
                    // The T5 layout loads into carTopImage with the T default placeholder. The S5
                    // branch uses carBottomImage and the S default.
                    target = new MonthTopCarTarget(monthShareView4, monthShareView4.carTopImage);
                } else {
                    String pictureUrl = ((Color) (((Color) ReportApp.carInfo.getColor().get(0)).getPictureType().equals("45") ? ReportApp.carInfo.getColor().get(0) : ReportApp.carInfo.getColor().get(1))).getPictureUrl();
                    requestBuilder = (RequestBuilder) Glide.with(monthShareView4.context).load(pictureUrl).placeholder(R.mipmap.fifty_main_s_default);
                    target = new MonthBottomCarTarget(monthShareView4, monthShareView4.carBottomImage);
                }
                // Glide delivers the image to the target later, after onClick has returned.
                requestBuilder.into(target);
                return;
            default:
                // Reached from the snackbar's OK action (type 2), or from any type other than 0
                // and 1. It requests the permission without showing a rationale or toast.
                FiftyMonthReportActivity hostActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(hostActivity3, "this$0");
                ActivityCompat.requestPermissions(hostActivity3, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                return;
        }
    }
}
