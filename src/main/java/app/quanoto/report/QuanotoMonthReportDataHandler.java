/*
 * Success callback for QuanotoMonthReportActivity's month report. It stores the MonthReportEntity
 * on the activity, rebuilds the activity's ReportAdapter from it and refreshes the list. When an
 * app token exists, it then asks the view model for the month's per-day records.
 * ReportClickListener later reads the stored report to build the share picture.
 */
package app.quanoto.report;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.base.bean.RankEntity;
import com.report.quanoto.QuanotoMonthReportActivity;
import com.report.quanoto.bean.MonthReportEntity;

import app.report.ui2.ReportAdapter;
import app.report.ui.ReportHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMonthReportDataHandler extends Lambda implements Function1 {
  public final QuanotoMonthReportActivity activity;

  public QuanotoMonthReportDataHandler(QuanotoMonthReportActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object value) {
    // The report is assumed non-null, because isRanking and the other getters below dereference
    // it.
    MonthReportEntity report = (MonthReportEntity) value;
    this.activity.monthReport = report;
    ReportAdapter adapter = this.activity.quanotoMonthReportAdapter;
    // The adapter must be created before data arrives; otherwise the else branch throws for an
    // uninitialized property.
    if (adapter != null) {
      // All five collections are cleared first, so a repeated delivery replaces the previous rows
      // instead of adding to them.
      adapter.systemList.clear();
      adapter.detailList.clear();
      adapter.highLightList.clear();
      adapter.rankList.clear();
      adapter.itemTypes.clear();
      adapter.monthReport = report;

      // Adds the item types 1 to 7
      for (int type = 1; type < 8; type = ReportHelpersKt.addAndSum(type, adapter.itemTypes, type, 1)) {
      }

      int initialType;
      // When isBaby returns 0, one item type is removed and the list starts at type 3; otherwise
      // all seven stay and it starts at type 4.
      if (ReportApp.Companion.isBaby() != 0) {
        initialType = 4;
      } else {
        adapter.itemTypes.remove(2);
        initialType = 3;
      }

      adapter.initialType = initialType;
      // Ranking mode 2 shows a percentage, e.g. 80 gives "80%"; any other mode puts the place
      // number inside the surrounding label text.
      if (report.isRanking() == 2) {
        adapter.rankList.add(new RankEntity(report.getElectricUseRankPercent() + "%", "当月平均电耗优于考拉车友"));
      } else {
        adapter.rankList.add(new RankEntity(ReportHelpersKt.newStringBuilder("第 ").append(report.getElectricUseRanking()).append(" 名").toString(), "当月平均电耗排名位列考拉车友"));
      }

      // A tree count of zero still adds a row; only a negative value skips it.
      if (report.getPlantTrees() >= 0.0D) {
        adapter.rankList.add(new RankEntity(report.getPlantTrees() + "棵", "节约碳排放量相当于植树   "));
      }

      adapter.notifyDataSetChanged();
      // The per-day request runs only after the adapter refresh and only with a non-null token;
      // owner.month selects the month.
      String tokenApp = ReportApp.Companion.getTokenApp();
      if (tokenApp != null) {
        QuanotoMonthReportActivity owner = this.activity;
        owner.getViewModel().getSumDayRecords(tokenApp, Constant.Companion.getVINCAR(), owner.month);
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("quanotoMonthReportAdapter");
      throw null;
    }

    return Unit.INSTANCE;
  }
}
