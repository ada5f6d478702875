/*
 * Click handling for QuanotoMonthReportActivity, with the action fixed at construction. Action 0
 * closes the activity. Action 1 builds the shareable month picture: it creates a LordeVoView as
 * the activity's helper and fills it from the activity's monthReport, selectedDates and
 * selectedTags. It then attaches the view invisibly to the svLordeVo scroll view, measures its
 * three sections and starts loading the car or avatar image. Where the storage permission is still
 * needed, it either shows a Snackbar whose OK button is a second instance with action 2, or
 * requests the permission at once. Any action other than 0 or 1 requests it.
 */
package app.quanoto.report;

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

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.report.base.ArcReportSDK;
import com.report.base.ReportApp;
import com.report.base.bean.Color;
import com.report.base.bean.DriveInfo;
import com.report.base.bean.RankEntity;
import com.report.quanoto.QuanotoMonthReportActivity;
import com.report.quanoto.bean.MonthReportEntity;
import com.report.view.ImageViewPlus;

import java.util.ArrayList;
import java.util.List;

import app.report.ui2.ReportAdapter2;
import app.sharepicture.LordeVoAvatarTarget;
import app.sharepicture.LordeVoView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import check.ArgChecker;

public final class ReportClickListener implements View.OnClickListener {
	public final int action;
	public final QuanotoMonthReportActivity activity;

	public ReportClickListener(QuanotoMonthReportActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	// 0: close the page, 1: build and save the report picture, other: request the storage permission
	@Override
	public final void onClick(View view) {
		int action = this.action;
		// Index for the car color scan below; only the picture branch uses it.
		int colorIndex = 0;
		QuanotoMonthReportActivity reportActivity;
		switch (action) {
			case 0:
				Activity owner = this.activity;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				owner.finish();
				break;

			case 1:
				reportActivity = this.activity;
				Intrinsics.checkNotNullParameter(reportActivity, "this$0");
				// When ArgChecker.isClickAllowed returns false, the press does nothing at all.
				if (ArgChecker.isClickAllowed()) {
					// From Android 10, or when the permission is granted, the picture is built; any
					// other result goes to the permission prompt below.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(reportActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
						// A new LordeVoView replaces the helper on every press, which is why
						// the scroll view is emptied before the new view is attached.
						reportActivity.helper = new LordeVoView(reportActivity);
						// MonthReportDownloadListener receives the activity and is set on the
						// helper as soon as the helper exists.
						reportActivity.helper.setListener(new MonthReportDownloadListener(reportActivity));
						LordeVoView pictureView = reportActivity.helper;
						Intrinsics.checkNotNull(pictureView);
						// monthReport must already be set, which QuanotoMonthReportDataHandler
						// does on success; a press before that throws at getMonId below.
						MonthReportEntity monthReport = reportActivity.monthReport;
						ArrayList<String> selectedDates = reportActivity.selectedDates;
						ArrayList<String> selectedTags = reportActivity.selectedTags;
						pictureView.monthReport = monthReport;
						pictureView.selectedDates = selectedDates;
						pictureView.selectedTags = selectedTags;
						// Example: an id whose first four characters are the year and whose
						// characters 5 and 6 are the month becomes year, dot, month, dropping the
						// separator at index 4.
						pictureView.monthText = monthReport.getMonId().substring(0, 4) + "."
								+ monthReport.getMonId().substring(5, 7);
						// Every view is looked up through rootView, so these ids must exist in the
						// layout that LordeVoView holds.
						pictureView.llTopView = (LinearLayout) pictureView.rootView.findViewById(R.id.llTopView);
						pictureView.llContent = (LinearLayout) pictureView.rootView.findViewById(R.id.llContent);
						pictureView.llBottomView = (LinearLayout) pictureView.rootView.findViewById(R.id.llBottomView);
						pictureView.avatarView = (ImageViewPlus) pictureView.rootView.findViewById(R.id.imgUserIcon);
						pictureView.tvReport = (TextView) pictureView.rootView.findViewById(R.id.report_tv);
						pictureView.tvUserName = (TextView) pictureView.rootView.findViewById(R.id.tvUserName);
						pictureView.tvReportMonth = (TextView) pictureView.rootView.findViewById(R.id.report_month_tv);
						LinearLayout rankLayout = (LinearLayout) pictureView.rootView.findViewById(R.id.rank_ll);
						pictureView.tvRank1 = (TextView) pictureView.rootView.findViewById(R.id.tv_rank1);
						pictureView.tvRankNum = (TextView) pictureView.rootView.findViewById(R.id.tv_rank_num);
						pictureView.tvRank2 = (TextView) pictureView.rootView.findViewById(R.id.tv_rank2);
						pictureView.imgCar = (ImageView) pictureView.rootView.findViewById(R.id.car_show_img_quanoto);
						// String concatenation turns a null nickname into the text "null" instead
						// of throwing.
						pictureView.tvUserName.setText("" + ArcReportSDK.getUser().getNickname());
						pictureView.tvReport.setText("考拉月度报告");
						pictureView.imgCar.setVisibility(View.VISIBLE);
						(pictureView.dataRecycler = (RecyclerView) pictureView.rootView.findViewById(R.id.data_recycler))
								.setLayoutManager(new LinearLayoutManager(pictureView.context, RecyclerView.VERTICAL, false));
						DividerItemDecoration decoration = new DividerItemDecoration(pictureView.context, DividerItemDecoration.VERTICAL);
						Context context = pictureView.context;
						decoration.setDrawable(context.getDrawable(R.drawable.quanoto_report_decoration2));
						pictureView.dataRecycler.addItemDecoration(decoration);
						// A separate ReportAdapter2 is filled much like the on-screen adapter in
						// QuanotoMonthReportDataHandler. Here, though, the tree row comes first
						// and needs a count above zero. The rank row is skipped when the ranking
						// mode is not 2 and the place is 0 or less.
						ReportAdapter2 reportAdapter = new ReportAdapter2(pictureView.context);
						pictureView.adapter = reportAdapter;
						MonthReportEntity report = pictureView.monthReport;
						reportAdapter.systemEntities.clear();
						reportAdapter.detailEntities.clear();
						reportAdapter.highlightEntities.clear();
						reportAdapter.rankEntities.clear();
						reportAdapter.reportEntity = report;
						for (int type = 1; type < 8; type++) {
							reportAdapter.itemTypes.add(Integer.valueOf(type));
						}
						ReportApp.Companion companion = ReportApp.Companion;
						int initialType;
						// isBaby returning 0 removes one item type and starts at type 3; any other
						// value keeps all seven and starts at type 4.
						if (companion.isBaby() == 0) {
							reportAdapter.itemTypes.remove(2);
							initialType = 3;
						} else {
							initialType = 4;
						}
						reportAdapter.initialType = initialType;
						if (report.getPlantTrees() > 0.0) {
							reportAdapter.rankEntities.add(new RankEntity(report.getPlantTrees() + "棵",
									"节约碳排放量相当于植树   "));
						}
						// Example: mode 2 with a percent of 80 gives "80%"; another mode with
						// place 5 gives "5"; another mode with place 0 adds no rank row.
						if (report.isRanking() == 2) {
							reportAdapter.rankEntities.add(new RankEntity(report.getElectricUseRankPercent() + "%",
									"本次平均电耗超过考拉车友"));
						} else if (report.getElectricUseRanking() > 0) {
							reportAdapter.rankEntities.add(new RankEntity("" + report.getElectricUseRanking(),
									"本次平均电耗超过考拉车友"));
						}
						ReportAdapter2 adapter = pictureView.adapter;
						List<String> dates = pictureView.selectedDates;
						List<String> tags = pictureView.selectedTags;
						// The dates and tags reach the adapter, and its rows are built from
						// initialType, only when it holds a report.
						if (adapter.reportEntity != null) {
							adapter.dailyMileages = dates;
							adapter.dailyElectricities = tags;
							adapter.updateItems(adapter.initialType);
						}
						pictureView.dataRecycler.setAdapter(pictureView.adapter);
						pictureView.tvReportMonth.setText(pictureView.monthText);
						// The heading splits the rank over three text views: a percentage in mode
						// 2, otherwise the place number.
						if (pictureView.monthReport.isRanking() == 2) {
							pictureView.tvRank1.setText("平均电耗优于");
							pictureView.tvRankNum.setText(pictureView.monthReport.getElectricUseRankPercent() + "%");
							pictureView.tvRank2.setText("的考拉车友");
						} else {
							pictureView.tvRank1.setText("平均电耗排名位列考拉车友第");
							pictureView.tvRankNum.setText("" + pictureView.monthReport.getElectricUseRanking());
							pictureView.tvRank2.setText("名");
						}
						// The long picture is laid out hidden inside the scroll view
						reportActivity.getBinding().svLordeVo.removeAllViews();
						ScrollView scrollView = reportActivity.getBinding().svLordeVo;
						LordeVoView attachedView = reportActivity.helper;
						Intrinsics.checkNotNull(attachedView);
						scrollView.addView(attachedView.getView());
						reportActivity.getBinding().svLordeVo.setVisibility(View.INVISIBLE);
						LordeVoView picture = reportActivity.helper;
						Intrinsics.checkNotNull(picture);
						// Each section must be measured first, since the measured sizes read next
						// come from the most recent measure pass.
						picture.measureView(picture.llTopView);
						picture.measureView(picture.llContent);
						picture.measureView(picture.llBottomView);
						picture.topWidth = picture.llTopView.getMeasuredWidth();
						picture.topHeight = picture.llTopView.getMeasuredHeight();
						picture.contentHeight = picture.llContent.getMeasuredHeight();
						picture.contentWidth = picture.llContent.getMeasuredWidth();
						picture.bottomWidth = picture.llBottomView.getMeasuredWidth();
						picture.bottomHeight = picture.llBottomView.getMeasuredHeight();
						DriveInfo carInfo = companion.getCarInfo();
						// The color scan runs only with more than one color entry; a single entry
						// or missing car info falls back to loadAvatar.
						if (carInfo != null && carInfo.getColor().size() > 1) {
							// Uses the last car picture of type "29"
							int pictureIndex = 0;
							for (; colorIndex < carInfo.getColor().size(); colorIndex++) {
								// Example: picture types "10", "29", "29" select index 2; with no
								// "29", index 0 is used.
								if (((Color) carInfo.getColor().get(colorIndex)).getPictureType().equals("29")) {
									pictureIndex = colorIndex;
								}
							}
							String pictureUrl = ((Color) carInfo.getColor().get(pictureIndex)).getPictureUrl();
							RequestBuilder requestBuilder = (RequestBuilder) Glide.with(picture.context)
									.load(pictureUrl).placeholder(R.mipmap.main_default_quanoto);
							// Glide shows the default picture while loading and delivers the
							// result to a LordeVoAvatarTarget holding the picture view and its car
							// image view.
							requestBuilder.into(new LordeVoAvatarTarget(picture, picture.imgCar));
						} else {
							picture.loadAvatar();
						}
					} else {
						ImageView saveView = reportActivity.getBinding().shareIv;
						// When the system advises explaining the request, an indefinite Snackbar
						// on the save icon waits for OK, whose action 2 requests the permission.
						// Otherwise a short toast shows and the request is made directly.
						if (reportActivity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
							Intrinsics.checkNotNull(saveView);
							Snackbar snackbar = Snackbar.make(saveView,
									"Write permission is required to save image to gallery", Snackbar.LENGTH_INDEFINITE);
							snackbar.setAction(android.R.string.ok, new ReportClickListener(reportActivity, 2));
							snackbar.show();
						} else {
							Toast.makeText(reportActivity.getApplicationContext(), "需要存储权限!", Toast.LENGTH_SHORT).show();
							ActivityCompat.requestPermissions(reportActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
						}
					}
				}
				break;

			default:
				reportActivity = this.activity;
				Intrinsics.checkNotNullParameter(reportActivity, "this$0");
				// Uses request code 0, the same as the direct request above, so both paths report
				// back under one code.
				ActivityCompat.requestPermissions(reportActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
		}

	}
}
