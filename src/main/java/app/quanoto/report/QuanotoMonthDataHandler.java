/*
 * Success callback for a HasDayEntity that marks trip days on the month calendar. It parses the
 * year and month from the month id and splits the day flags on "|". It sorts each day number into
 * days without trips and days with trips. Then it calls g() on slidelayout, adds a highlight
 * decorator for empty days and a purple dot decorator for trip days, and finally launches
 * MonthTripRefreshCoroutine. QuanotoMonthStateObserver registers it as the success branch.
 */
package app.quanoto.report;

import com.jalrabex.arcfox.R;
import com.report.quanoto.QuanotoMonthTripActivity;
import com.report.quanoto.bean.HasDayEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import decorator.DayHighlightDecorator;
import decorator.DotColorDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public final class QuanotoMonthDataHandler extends Lambda implements Function1 {
   public final QuanotoMonthTripActivity activity;

   public QuanotoMonthDataHandler(QuanotoMonthTripActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object data) {
      HasDayEntity entity = (HasDayEntity) data;
      String monId;
      if (entity == null) {
         monId = null;
      } else {
         monId = entity.getMonId();
      }
      // A null entity or month id throws here, before any parsing.
      Intrinsics.checkNotNull(monId);
      int index = 0;
      // The month id starts with the year in characters 0-3 and the month in characters 5-6.
      String yearText = monId.substring(0, 4);
      Intrinsics.checkNotNullExpressionValue(yearText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
      // parseInt throws NumberFormatException if these characters are not digits. substring throws
      // if the id is shorter than seven characters.
      int year = Integer.parseInt(yearText);
      String monthId;
      if (entity == null) {
         monthId = null;
      } else {
         monthId = entity.getMonId();
      }
      Intrinsics.checkNotNull(monthId);
      String monthText = monthId.substring(5, 7);
      Intrinsics.checkNotNullExpressionValue(monthText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
      int month = Integer.parseInt(monthText);
      String days;
      List list;
      if (entity != null && (days = entity.getDays()) != null) {
         // Kotlin split with no limit: "0|1|0" gives three flags, and an empty day string gives a
         // single empty flag.
         list = StringsKt.split(days, new String[]{"|"}, false, 0);
      } else {
         list = null;
      }
      ArrayList dayFlags = (ArrayList) list;
      // A missing day string throws here.
      Intrinsics.checkNotNull(dayFlags);
      ArrayList<CalendarDay> emptyDays = new ArrayList<>();
      ArrayList<CalendarDay> tripDays = new ArrayList<>();
      Iterator iterator = dayFlags.iterator();
      // One flag per day of the month; "0" marks a day without trips.
      while (iterator.hasNext()) {
         int day = index + 1;
         String flag = (String) iterator.next();
         // Index 0 is day 1. For "0|1|0", days 1 and 3 go to emptyDays and day 2 goes to tripDays.
         // Any flag other than exactly "0", including an empty one, counts as a trip day.
         if (((String) dayFlags.get(index)).equals("0")) {
            // CalendarDay.from receives month - 1, so month text 03 is passed as 2.
            emptyDays.add(CalendarDay.from(year, month - 1, day));
         } else {
            tripDays.add(CalendarDay.from(year, month - 1, day));
         }
         index = day;
      }

      QuanotoMonthTripActivity host = this.activity;
      // g() is called before the two decorators are added; QuanotoMonthDrawHandler skips this
      // call.
      host.getBinding().slidelayout.g();
      this.activity.getBinding().slidelayout.b(new DayHighlightDecorator(this.activity, emptyDays));
      this.activity.getBinding().slidelayout.b(new DotColorDecoration(this.activity,
            this.activity.getResources().getColor(R.color.quanoto_theme_purple, null), tripDays));
      // Started only after the decorators are added, on GlobalScope with an empty context, so it
      // runs on the default dispatcher. This handler does not wait for it.
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MonthTripRefreshCoroutine(this.activity));
      return Unit.INSTANCE;
   }
}
