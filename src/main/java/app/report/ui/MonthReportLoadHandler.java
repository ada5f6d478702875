/*
 * Runs when the month report arrives. It stores the report on the activity, rebuilds the
 * activity's MonthReportAdapter state from it, and tells the adapter to redraw. Only after that,
 * and only when an app token exists, does it ask the activity's view model for the month's daily
 * sum records, using the activity's monthDate.
 */
package app.report.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.fifty.FiftyMonthReportActivity;
import com.report.fifty.bean.FiftyMonthReportEntity;
import com.report.fifty.bean.FiftyRankEntity;

import app.fifty.report.MonthReportAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonthReportLoadHandler extends Lambda implements Function1 {
    public final FiftyMonthReportActivity activity;

    public MonthReportLoadHandler(FiftyMonthReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        FiftyMonthReportEntity it = (FiftyMonthReportEntity) obj;
        // Stored first, so the share click path can read activity.report.
        this.activity.report = it;
        System.out.println((Object) Intrinsics.stringPlus("onSus-mReportEntity", it));
        MonthReportAdapter monthReportAdapter = this.activity.fiftyMonthReportAdapter;
        if (monthReportAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fiftyMonthReportAdapter");
            throw null;
        }
        // All lists and itemTypes are cleared first, so a repeated delivery replaces entries
        // instead of adding to them.
        monthReportAdapter.systemList.clear();
        monthReportAdapter.detailList.clear();
        monthReportAdapter.highlightList.clear();
        monthReportAdapter.rankList.clear();
        monthReportAdapter.itemTypes.clear();
        monthReportAdapter.monthReport = it;
        // The loop body is empty. addAndSum receives the list and returns the next i, and the loop
        // stops once that value reaches 7.
        for (int i = 1; i < 7; i = ReportHelpersKt.addAndSum(i, monthReportAdapter.itemTypes, i, 1)) {
        }
        monthReportAdapter.spanCount = 3;
        if (it.getHasAcc() == 0) {
            // remove(2) removes by position, dropping the third entry, and the span count falls
            // from 3 to 2.
            monthReportAdapter.itemTypes.remove(2);
            monthReportAdapter.spanCount = 2;
        }
        // Exactly one ranking entry is added: a percentage when isRanking is 2, otherwise the
        // ordinal rank. The car type only picks the label, and a null car type gets the S5 label.
        if (it.isRanking() == 2) {
            if (ReportApp.carType != null && ReportApp.carType.contains("50")) {
                monthReportAdapter.rankList.add(new FiftyRankEntity(it.getElectricUseRankPercent() + "%", "当月平均电耗优于αT5车友"));
            } else {
                monthReportAdapter.rankList.add(new FiftyRankEntity(it.getElectricUseRankPercent() + "%", "当月平均电耗优于αS5车友"));
            }
        } else if (ReportApp.carType != null && ReportApp.carType.contains("50")) {
            monthReportAdapter.rankList.add(new FiftyRankEntity(ReportHelpersKt.newStringBuilder("第 ").append(it.getElectricUseRanking()).append(" 名").toString(), "当月平均电耗排名位列αT5车友"));
        } else {
            monthReportAdapter.rankList.add(new FiftyRankEntity(ReportHelpersKt.newStringBuilder("第 ").append(it.getElectricUseRanking()).append(" 名").toString(), "当月平均电耗排名位列αS5车友"));
        }
        // A tree count of exactly zero is still listed here, and the tree entry comes after the
        // ranking entry.
        if (it.getPlantTrees() >= 0.0d) {
            monthReportAdapter.rankList.add(new FiftyRankEntity(it.getPlantTrees() + "棵", "节约碳排放量相当于植树   "));
        }
        RecyclerView.Adapter recyclerAdapter = this.activity.fiftyMonthReportAdapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fiftyMonthReportAdapter");
            throw null;
        }
        // Redraws every item, since the types and span count may have changed.
        recyclerAdapter.notifyDataSetChanged();
        String tokenApp = ReportApp.Companion.getTokenApp();
        // Without a token, the daily records are not requested.
        if (tokenApp != null) {
            FiftyMonthReportActivity fiftyMonthReportActivity = this.activity;
            fiftyMonthReportActivity.getViewModel().getSumDayRecords(tokenApp, Constant.Companion.getVINCAR(), fiftyMonthReportActivity.monthDate);
        }
        return Unit.INSTANCE;
    }
}
