/*
 * Handles a successful monthly report load. It stores the report on the activity, where the
 * long-picture click later reads it. It then rebuilds the adapter's item types and rank cards from
 * the report's data version, ranking and tree value, and redraws the list. Last, it requests the
 * day records for the activity's month when a token exists. The adapter property must already be
 * set, or Kotlin's uninitialized-property exception is thrown.
 */
package app.report.ui3;

import androidx.recyclerview.widget.RecyclerView;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.base.bean.RankEntity;
import com.report.sixty.SixtyMonthReportActivity;
import com.report.sixty.bean.MonthReportEntity;
import app.report.adapter.MonthReportAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonthReportSuccessHandler extends Lambda implements Function1 {
    public final SixtyMonthReportActivity activity;

    @Override
    public Object invoke(Object o) {
        MonthReportEntity mReportEntity = (MonthReportEntity) o;
        SixtyMonthReportActivity sixtyMonthReportActivity2 = this.activity;
        sixtyMonthReportActivity2.monthReport = mReportEntity;
        String sss = Intrinsics.stringPlus("onSus-mReportEntity", mReportEntity);
        System.out.println(sss);
        MonthReportAdapter monthReportAdapter = sixtyMonthReportActivity2.sixtyMonthReportAdapter;
        // The Kotlin helper throws by itself, so the throw null after it is never reached.
        if (monthReportAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sixtyMonthReportAdapter");
            throw null;
        }
        // The four lists and itemTypes are cleared, so the version branches start from empty.
        monthReportAdapter.systemList.clear();
        monthReportAdapter.detailList.clear();
        monthReportAdapter.highlightList.clear();
        monthReportAdapter.rankList.clear();
        monthReportAdapter.itemTypes.clear();
        monthReportAdapter.monthReport = mReportEntity;
        // The three version blocks are separate ifs, but one string matches at most one of them.
        // Any other version leaves itemTypes empty and columnCount unchanged. V3 gets types 1 to 6
        // in three columns.
        if (mReportEntity.getBase().getDataVersion().equals("V3")) {
            for (int i = 1; i < 7; i++) {
                monthReportAdapter.itemTypes.add(Integer.valueOf(i));
            }
            monthReportAdapter.columnCount = 3;
        }
        if (monthReportAdapter.monthReport.getBase().getDataVersion().equals("V2")) {
            for (int i = 1; i < 7; i++) {
                monthReportAdapter.itemTypes.add(Integer.valueOf(i));
            }
            // With an int argument a List removes by index, so [1,2,3,4,5,6] becomes [1,2,4,5,6].
            monthReportAdapter.itemTypes.remove(2);
            monthReportAdapter.columnCount = 2;
        }
        if (monthReportAdapter.monthReport.getBase().getDataVersion().equals("V1")) {
            // V1 shows only types 1, 2, 4 and 6.
            monthReportAdapter.itemTypes.add(Integer.valueOf(1));
            monthReportAdapter.itemTypes.add(Integer.valueOf(2));
            monthReportAdapter.itemTypes.add(Integer.valueOf(4));
            monthReportAdapter.itemTypes.add(Integer.valueOf(6));
            monthReportAdapter.columnCount = 2;
        }
        // For every version but V1, one ranking card is added. Above RANK_STAND it shows the
        // percent with a % sign; otherwise it shows the rank number between two fixed text parts.
        // A carType containing "60" picks one caption of each pair, and any other carType or null
        // picks the other.
        if (!monthReportAdapter.monthReport.getBase().getDataVersion().equals("V1")) {
            if (mReportEntity.getBase().getElectricUseRanking() > Constant.Companion.getRANK_STAND()) {
                if (ReportApp.carType != null && ReportApp.carType.contains("60")) {
                    monthReportAdapter.rankList.add(new RankEntity(mReportEntity.getBase().getElectricUseRankPercent() + "%",
                            "\u5f53\u6708\u5e73\u5747\u7535\u8017\u4f18\u4e8e\u03b1T\u8f66\u53cb"));
                } else {
                    monthReportAdapter.rankList.add(new RankEntity(mReportEntity.getBase().getElectricUseRankPercent() + "%",
                            "\u5f53\u6708\u5e73\u5747\u7535\u8017\u4f18\u4e8e\u03b1S\u8f66\u53cb"));
                }
            } else if (ReportApp.carType != null && ReportApp.carType.contains("60")) {
                monthReportAdapter.rankList.add(new RankEntity("\u7b2c " + mReportEntity.getBase().getElectricUseRanking() + " \u540d",
                        "\u5f53\u6708\u5e73\u5747\u7535\u8017\u6392\u540d\u4f4d\u5217\u03b1T\u8f66\u53cb"));
            } else {
                monthReportAdapter.rankList.add(new RankEntity("\u7b2c " + mReportEntity.getBase().getElectricUseRanking() + " \u540d",
                        "\u5f53\u6708\u5e73\u5747\u7535\u8017\u6392\u540d\u4f4d\u5217\u03b1S\u8f66\u53cb"));
            }
        }
        // Added after the ranking card. Zero also qualifies; only a negative value skips it.
        if (mReportEntity.getBase().getPlantTrees() >= 0.0) {
            monthReportAdapter.rankList.add(new RankEntity(mReportEntity.getBase().getPlantTrees() + "\u68f5",
                    "\u8282\u7ea6\u78b3\u6392\u653e\u91cf\u76f8\u5f53\u4e8e\u690d\u6811   "));
        }
        // The same lateinit check runs on this second read, before the whole list is redrawn.
        RecyclerView.Adapter sixtyMonthReportAdapter = this.activity.sixtyMonthReportAdapter;
        if (sixtyMonthReportAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sixtyMonthReportAdapter");
            throw null;
        }
        sixtyMonthReportAdapter.notifyDataSetChanged();
        String string2 = ReportApp.Companion.getTokenApp();
        // Without a token the day records are not requested; with one, the view model is asked
        // using the VIN from Constant and the activity's month.
        if (string2 != null) {
            SixtyMonthReportActivity sixtyMonthReportActivity = this.activity;
            sixtyMonthReportActivity.getViewModel().getSumDayRecords(string2, Constant.Companion.getVINCAR(), sixtyMonthReportActivity.month);
        }
        return Unit.INSTANCE;
    }

    public MonthReportSuccessHandler(SixtyMonthReportActivity activity) {
        super(1);
        this.activity = activity;
    }
}
