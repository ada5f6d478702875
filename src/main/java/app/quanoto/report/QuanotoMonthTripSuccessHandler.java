/*
 * Marks a month's days on QuanotoMonthTripActivity's calendar from a HasDayEntity. It reads the
 * year and month from monId and splits days on "|" into one flag per day. The days are sorted into
 * plain and colored lists, which go to the binding's slidelayout inside a DayHighlightDecorator
 * and a theme-purple DotColorDecoration.
 */
package app.quanoto.report;

import com.jalrabex.arcfox.R;
import com.report.base.BaseActivity;
import com.report.quanoto.QuanotoMonthTripActivity;
import com.report.quanoto.bean.HasDayEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import decorator.DotColorDecoration;
import decorator.DayHighlightDecorator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public final class QuanotoMonthTripSuccessHandler extends Lambda implements Function1 {
  public final QuanotoMonthTripActivity activity;

  public QuanotoMonthTripSuccessHandler(QuanotoMonthTripActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object value) {
    HasDayEntity entity = (HasDayEntity) value;
    // monId must hold the year in characters 0 to 3 and the month in characters 5 and 6. A null
    // entity or monId throws, and a shorter value fails in substring.
    String monId = entity == null ? null : entity.getMonId();
    Intrinsics.checkNotNull(monId);
    int year = Integer.parseInt(monId.substring(0, 4));
    monId = entity == null ? null : entity.getMonId();
    Intrinsics.checkNotNull(monId);
    int month = Integer.parseInt(monId.substring(5, 7));
    List dayList;
    if (entity != null) {
      String days = entity.getDays();
      if (days != null) {
        dayList = StringsKt.split(days, new String[]{"|"}, false, 0);
      } else {
        dayList = null;
      }
    } else {
      dayList = null;
    }

    // A null entity or a null days string throws here.
    ArrayList dayFlags = (ArrayList) dayList;
    Intrinsics.checkNotNull(dayFlags);
    ArrayList<CalendarDay> plainDays = new ArrayList<>();
    ArrayList<CalendarDay> coloredDays = new ArrayList<>();
    int index = 0;
    Iterator iterator = dayFlags.iterator();

    // Each entry of the "|"-separated list belongs to one day of the month, starting at day 1
    while (iterator.hasNext()) {
      int day = index + 1;
      // The iterator only counts entries; the flag itself is read by position, and only exactly
      // "0" counts as plain. For "0|1|0", days 1 and 3 are plain and day 2 is colored; an empty
      // days string gives one empty entry, so day 1 is colored.
      iterator.next();
      if (((String) dayFlags.get(index)).equals("0")) {
        plainDays.add(CalendarDay.from(year, month - 1, day));
      } else {
        coloredDays.add(CalendarDay.from(year, month - 1, day));
      }

      index = day;
    }

    QuanotoMonthTripActivity owner = this.activity;
    owner.getBinding().slidelayout.b(new DayHighlightDecorator(this.activity, plainDays));
    BaseActivity baseActivity = this.activity;
    this.activity.getBinding().slidelayout.b(new DotColorDecoration(baseActivity,
        baseActivity.getResources().getColor(R.color.quanoto_theme_purple, null), coloredDays));
    return Unit.INSTANCE;
  }
}
