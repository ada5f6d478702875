/*
 * Applies a loaded single trip report to the activity. It builds the title from the trip's start
 * and end times, then rebuilds the ReportAdapter2 lists and item types from the entity's data
 * version, rank and tree values. It stores the entity on both the adapter and the activity, then
 * reveals the list and refreshes it. The adapter must be assigned before the first result arrives,
 * or an exception is thrown.
 */
package app.report.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.base.bean.RankEntity;
import com.report.sixty.SixtySingleReportActivity;
import com.report.sixty.bean.SingleReportEntity;

import app.report.adapter.ReportAdapter2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleReportSuccessHandler extends Lambda implements Function1 {
    public final SixtySingleReportActivity activity;
    public SingleReportSuccessHandler(SixtySingleReportActivity singleReportActivity) {
        super(1);
        this.activity = singleReportActivity;
    }
    @Override
    public Object invoke(Object obj) {
        SingleReportEntity singleReportEntity = (SingleReportEntity) obj;
        String startTime;
        // The title takes fixed positions of the time strings, matching month, day and HH:mm in a
        // yyyy-MM-dd HH:mm layout. A missing start time leaves the month and day null and the
        // clock empty, and a missing end time gives null, which string concatenation prints as
        // null.
        String month = singleReportEntity != null && (startTime = singleReportEntity.getDriveStartTime()) != null ? startTime.substring(5, 7) : null;
        String day = singleReportEntity != null && (startTime = singleReportEntity.getDriveStartTime()) != null ? startTime.substring(8, 10) : null;
        String time = singleReportEntity != null && (startTime = singleReportEntity.getDriveStartTime()) != null ? startTime.substring(11, 16) : "";
        String endTime;
        String endClock = singleReportEntity != null && (endTime = singleReportEntity.getDriveEndTime()) != null ? endTime.substring(11, 16) : null;
        this.activity.getBinding().reportTitleTv.setText(month + "月" + day + "日 " + time + "-" + endClock);
        ReportAdapter2 reportAdapter = this.activity.reportAdapter;
        if (reportAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reportAdapter");
            throw null;
        }
        // The lists and item types are cleared on each result so repeated loads do not append rows.
        reportAdapter.systemList.clear();
        reportAdapter.detailList.clear();
        reportAdapter.rankList.clear();
        reportAdapter.itemTypes.clear();
        reportAdapter.reportEntity = singleReportEntity;
        // Item types by version: V3 gives 1, 2, 3, 4; V1 gives 1, 2; V2 gives 1, 2, 4; any other
        // version adds none, leaving the list empty.
        if (singleReportEntity.getDataVersion().equals("V3")) {
            reportAdapter.itemTypes.add(1);
            reportAdapter.itemTypes.add(2);
            reportAdapter.itemTypes.add(3);
            reportAdapter.itemTypes.add(4);
        }
        if (reportAdapter.reportEntity.getDataVersion().equals("V1")) {
            reportAdapter.itemTypes.add(1);
            reportAdapter.itemTypes.add(2);
        }
        if (reportAdapter.reportEntity.getDataVersion().equals("V2")) {
            reportAdapter.itemTypes.add(1);
            reportAdapter.itemTypes.add(2);
            reportAdapter.itemTypes.add(4);
        }
        // A rank row is added only for non-V1 data with a nonzero nation rank or percent. A rank
        // above RANK_STAND shows the percent instead, e.g. percent 85 becomes 85%, while a rank at
        // or below it shows the place number; the caption depends on whether carType contains 60.
        if (!reportAdapter.reportEntity.getDataVersion().equals("V1") && (singleReportEntity.getRankNationId() != 0 || singleReportEntity.getRankPercent() != 0)) {
            if (singleReportEntity.getRankNationId() > Constant.Companion.getRANK_STAND()) {
                if (ReportApp.carType != null && ReportApp.carType.contains("60")) {
                    reportAdapter.rankList.add(new RankEntity(singleReportEntity.getRankPercent() + "%", "本次平均电耗优于αT车友"));
                } else {
                    reportAdapter.rankList.add(new RankEntity(singleReportEntity.getRankPercent() + "%", "本次平均电耗优于αS车友"));
                }
            } else {
                if (ReportApp.carType != null && ReportApp.carType.contains("60")) {
                    reportAdapter.rankList.add(new RankEntity(new StringBuilder("第 ").append(singleReportEntity.getRankNationId()).append(" 名").toString(), "本次平均电耗排名位列αT车友"));
                } else {
                    reportAdapter.rankList.add(new RankEntity(new StringBuilder("第 ").append(singleReportEntity.getRankNationId()).append(" 名").toString(), "本次平均电耗排名位列αS车友"));
                }
            }
        }
        // A tree row is added only for a positive count, after any rank row, so rankList ends with
        // zero to two entries.
        if (singleReportEntity.getPlantTrees() > 0.0d) {
            reportAdapter.rankList.add(new RankEntity(singleReportEntity.getPlantTrees() + "棵", "节约碳排放量相当于植树   "));
        }
        this.activity.reportEntity = singleReportEntity;
        this.activity.getBinding().singleRecycle.setVisibility(View.VISIBLE);
        RecyclerView.Adapter adapter = this.activity.reportAdapter;
        if (adapter != null) {
            // notifyDataSetChanged runs last so the adapter redraws from the fully rebuilt lists.
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportAdapter");
        throw null;
    }
}
