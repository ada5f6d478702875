/*
 * Applies a FiftySingleReportEntity to the single report screen. The typed invoke first builds the
 * title from fixed character positions in the start and end times. It then rebuilds the adapter:
 * it clears all four lists, sets the entity, and adds the section types and ranking rows. Only
 * after that does it store the entity on the activity, show the list and call
 * notifyDataSetChanged. The times must follow a "yyyy-MM-dd HH:mm" layout of at least 16
 * characters, or substring throws.
 */
package app.report.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.fifty.report.FiftyReportAdapter2;
import com.report.base.ReportApp;
import com.report.fifty.FiftySingleReportActivity;
import com.report.fifty.bean.FiftyRankEntity;
import com.report.fifty.bean.FiftySingleReportEntity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FiftySingleSuccessListener extends Lambda implements Function1 {
   public final FiftySingleReportActivity activity;

   public FiftySingleSuccessListener(FiftySingleReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((FiftySingleReportEntity) value);
      return Unit.INSTANCE;
   }

   public final void invoke(FiftySingleReportEntity entity) {
      String monthStartTime;
      if (entity != null) {
         monthStartTime = entity.getDriveStartTime();
      } else {
         monthStartTime = null;
      }

      String month;
      if (monthStartTime != null) {
         // Positions follow "yyyy-MM-dd HH:mm". For "2021-08-15 09:30:00" the month is "08", the
         // day is "15" and the clock is "09:30".
         month = monthStartTime.substring(5, 7);
      } else {
         month = null;
      }

      String dayStartTime;
      if (entity != null) {
         dayStartTime = entity.getDriveStartTime();
      } else {
         dayStartTime = null;
      }

      String day;
      if (dayStartTime != null) {
         day = dayStartTime.substring(8, 10);
      } else {
         day = null;
      }

      String clockStartTime;
      if (entity != null) {
         clockStartTime = entity.getDriveStartTime();
      } else {
         clockStartTime = null;
      }

      String startClock;
      if (clockStartTime != null) {
         startClock = clockStartTime.substring(11, 16);
      } else {
         // A missing start time becomes an empty clock. A missing month, day or end clock is
         // concatenated into the title as the text null.
         startClock = "";
      }

      String endTime;
      if (entity != null) {
         endTime = entity.getDriveEndTime();
      } else {
         endTime = null;
      }

      String endClock;
      if (endTime != null) {
         endClock = endTime.substring(11, 16);
      } else {
         endClock = null;
      }

      // Example: a start of "2021-08-15 09:30" and an end of "2021-08-15 10:05" give 08, 15 and
      // 09:30-10:05, joined with fixed month and day characters.
      this.activity.getBinding().reportTitleTv.setText(month + "\u6708" + day + "\u65e5 " + startClock + "-" + endClock);

      FiftyReportAdapter2 adapter = this.activity.reportAdapter;
      // All lists are cleared before they are refilled, so repeated successes do not pile up rows.
      adapter.systemList.clear();
      adapter.detailList.clear();
      adapter.rankList.clear();
      adapter.typeList.clear();
      adapter.reportEntity = entity;
      // section view types shown by the adapter
      adapter.typeList.add(Integer.valueOf(1));
      adapter.typeList.add(Integer.valueOf(2));
      if (entity.getHasAcc() == 1) {
         adapter.typeList.add(Integer.valueOf(3));
      }
      adapter.typeList.add(Integer.valueOf(4));
      // A ranking flag of 2 shows a percentage row, such as 85%. Any other value shows the
      // national rank number between a fixed prefix and suffix.
      if (entity.isRanking() == 2) {
         ArrayList<FiftyRankEntity> rankItems;
         FiftyRankEntity rankEntity;
         // The two fixed labels differ only in one model letter, chosen by whether
         // ReportApp.carType contains "50". A null car type takes the second label.
         if (ReportApp.carType != null && ReportApp.carType.contains("50")) {
            rankItems = adapter.rankList;
            rankEntity = new FiftyRankEntity(entity.getRankPercent() + "%",
                  "\u672c\u6b21\u5e73\u5747\u7535\u8017\u4f18\u4e8e\u03b1T5\u8f66\u53cb");
         } else {
            rankItems = adapter.rankList;
            rankEntity = new FiftyRankEntity(entity.getRankPercent() + "%",
                  "\u672c\u6b21\u5e73\u5747\u7535\u8017\u4f18\u4e8e\u03b1S5\u8f66\u53cb");
         }
         rankItems.add(rankEntity);
      } else {
         ArrayList<FiftyRankEntity> rankItems;
         FiftyRankEntity rankEntity;
         if (ReportApp.carType != null && ReportApp.carType.contains("50")) {
            rankItems = adapter.rankList;
            rankEntity = new FiftyRankEntity(new StringBuilder("\u7b2c ").append(entity.getRankNationId()).append(" \u540d")
                  .toString(), "\u672c\u6b21\u5e73\u5747\u7535\u8017\u6392\u540d\u4f4d\u5217\u03b1T5\u8f66\u53cb");
         } else {
            rankItems = adapter.rankList;
            rankEntity = new FiftyRankEntity(new StringBuilder("\u7b2c ").append(entity.getRankNationId()).append(" \u540d")
                  .toString(), "\u672c\u6b21\u5e73\u5747\u7535\u8017\u6392\u540d\u4f4d\u5217\u03b1S5\u8f66\u53cb");
         }
         rankItems.add(rankEntity);
      }
      // The tree row is added only for a positive value, so rankList ends with one or two rows.
      if (entity.getPlantTrees() > 0.0) {
         adapter.rankList.add(new FiftyRankEntity(entity.getPlantTrees() + "\u68f5",
               "\u8282\u7ea6\u78b3\u6392\u653e\u91cf\u76f8\u5f53\u4e8e\u690d\u6811   "));
      }

      // The entity is stored and the list shown only after the adapter data is complete.
      // notifyDataSetChanged then redraws every row.
      this.activity.reportEntity = entity;
      this.activity.getBinding().singleRecycle.setVisibility(View.VISIBLE);
      RecyclerView.Adapter<?> dataAdapter = this.activity.reportAdapter;
      dataAdapter.notifyDataSetChanged();
   }
}
