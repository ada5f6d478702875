/*
 * Fills the single trip report screen when its request succeeds. invoke formats the trip's time
 * range into timeTv, then resets reportAdapter's four lists, stores the report, adds view types 1
 * to 4 and adds one or two rank rows. It then saves the report on the activity as singleReport,
 * shows contentView and refreshes the adapter. A null reportAdapter ends in the
 * uninitialized-property exception naming it.
 */
package app.quanoto.report;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.report.ui2.ReportAdapter4;
import app.report.ui.ReportHelpersKt;
import kotlin.jvm.internal.Intrinsics;

import com.report.base.bean.RankEntity;
import com.report.quanoto.QuanotoSingleReportActivity;
import com.report.quanoto.bean.QuanotoSingleReportEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleReportSuccessHandler extends Lambda implements Function1 {
    public final QuanotoSingleReportActivity activity;

    @Override
    public final Object invoke(Object obj) {
        QuanotoSingleReportEntity singleReport = (QuanotoSingleReportEntity) obj;
        String driveTime;
        // The substring ranges read a yyyy-MM-dd HH:mm layout: characters 5 and 6 give the month,
        // 8 and 9 the day, and 11 to 15 the hour and minute. A null report or time gives null
        // month, day and end time, which concatenate as the text null, while a missing start hour
        // becomes empty.
        String m = singleReport != null && (driveTime = singleReport.getDriveStartTime()) != null
                ? driveTime.substring(5, 7) : null;
        String day = singleReport != null && (driveTime = singleReport.getDriveStartTime()) != null
                ? driveTime.substring(8, 10) : null;
        String startHour = singleReport != null && (driveTime = singleReport.getDriveStartTime()) != null
                ? driveTime.substring(11, 16) : "";
        String str = singleReport != null && (driveTime = singleReport.getDriveEndTime()) != null
                ? driveTime.substring(11, 16) : null;
        QuanotoSingleReportActivity quanotoSingleReportActivity = this.activity;
        // The text is month, month suffix, day, day suffix, a space, start hour, a dash and end
        // hour.
        quanotoSingleReportActivity.getBinding().timeTv.setText(m + "月" + day + "日 " + startHour + '-' + str);
        ReportAdapter4 reportAdapter = this.activity.reportAdapter;
        if (reportAdapter != null) {
            // All lists are cleared before refilling, so repeated successes do not accumulate
            // rows.
            reportAdapter.systemList.clear();
            reportAdapter.detailList.clear();
            reportAdapter.rankList.clear();
            reportAdapter.viewTypes.clear();
            reportAdapter.report = singleReport;
            reportAdapter.viewTypes.add(1);
            reportAdapter.viewTypes.add(2);
            reportAdapter.viewTypes.add(3);
            reportAdapter.viewTypes.add(4);
            // An isRanking value of 2 shows rankPercent with a percent sign, so 35 becomes 35%.
            // Any other value shows the national rank between the literal prefix and suffix.
            if (singleReport.isRanking() == 2) {
                ArrayList<RankEntity> arrayList = reportAdapter.rankList;
                StringBuilder sb = new StringBuilder();
                sb.append(singleReport.getRankPercent());
                sb.append('%');
                arrayList.add(new RankEntity(sb.toString(), "本次平均电耗优于考拉车友"));
            } else {
                ArrayList<RankEntity> arrayList2 = reportAdapter.rankList;
                StringBuilder sb2 = ReportHelpersKt.newStringBuilder("第 ");
                sb2.append(singleReport.getRankNationId());
                sb2.append(" 名");
                arrayList2.add(new RankEntity(sb2.toString(), "本次平均电耗排名位列考拉车友"));
            }
            // A tree row is added only when plantTrees is positive, so rankList holds one or two
            // entries.
            if (singleReport.getPlantTrees() > 0.0d) {
                reportAdapter.rankList.add(new RankEntity(singleReport.getPlantTrees() + "棵", "节约碳排放量相当于植树   "));
            }
            QuanotoSingleReportActivity quanotoSingleReportActivity2 = this.activity;
            quanotoSingleReportActivity2.singleReport = singleReport;
            quanotoSingleReportActivity2.getBinding().contentView.setVisibility(View.VISIBLE);
            RecyclerView.Adapter adapter = this.activity.reportAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("reportAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportAdapter");
        throw null;
    }

    public SingleReportSuccessHandler(QuanotoSingleReportActivity quanotoSingleReportActivity) {
        super(1);
        this.activity = quanotoSingleReportActivity;
    }
}
