// View binding of res/layout/activity_month_trip.xml, written by hand as the view-binding generator makes it
// (N60 month trips: month arrows, the calendar of driving days, the day's trips, no-data placeholder).
package com.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.amy.monthweek.materialcalendarview.materialcalendarview.MonthWeekMaterialCalendarView;
import com.jalrabex.arcfox.R;
import com.report.sixty.view.SlideRecyclerView;

/**
 * Instances come from bind, either directly or through inflate. When bind builds one, every public
 * field is non-null, because each lookup is checked before the constructor runs. The fields are
 * final and keep the same views for the life of the binding.
 */
public final class ActivityMonthTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPageImg;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final MonthWeekMaterialCalendarView slidelayout;

  @NonNull
  public final SlideRecyclerView dataRecycle;

  @NonNull
  public final RelativeLayout defaultRl;

  public ActivityMonthTripBinding(@NonNull LinearLayout rootView, @NonNull ImageView backPageImg, @NonNull ImageView ivLastMonth, @NonNull TextView tvDate, @NonNull ImageView ivNextMonth, @NonNull MonthWeekMaterialCalendarView slidelayout, @NonNull SlideRecyclerView dataRecycle, @NonNull RelativeLayout defaultRl) {
    this.rootView = rootView;
    this.backPageImg = backPageImg;
    this.ivLastMonth = ivLastMonth;
    this.tvDate = tvDate;
    this.ivNextMonth = ivNextMonth;
    this.slidelayout = slidelayout;
    this.dataRecycle = dataRecycle;
    this.defaultRl = defaultRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers get the root's own type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMonthTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against. The new
    // view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. A true value would make inflate return the
    // parent, and bind would then search and cast the parent instead of the new root.
    View root = inflater.inflate(R.layout.activity_month_trip, parent, false);
    if (attachToParent) {
      // The child is added by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthTripBinding bind(@NonNull View rootView) {
    // The ids of the views below; a missing one is reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first view that was not
    // found. The order of steps decides which name is reported: if tv_date and default_rl are both
    // absent, only tv_date is named.
    missingId: {
      id = R.id.back_page_img;
      ImageView backPageImg = rootView.findViewById(id);
      if (backPageImg == null) {
        break missingId;
      }

      id = R.id.iv_last_month;
      ImageView ivLastMonth = rootView.findViewById(id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.slidelayout;
      MonthWeekMaterialCalendarView slidelayout = rootView.findViewById(id);
      if (slidelayout == null) {
        break missingId;
      }

      id = R.id.data_recycle;
      SlideRecyclerView dataRecycle = rootView.findViewById(id);
      if (dataRecycle == null) {
        break missingId;
      }

      id = R.id.default_rl;
      RelativeLayout defaultRl = rootView.findViewById(id);
      if (defaultRl == null) {
        break missingId;
      }

      // The cast runs last. A root that is not a LinearLayout passes every lookup and then fails
      // here with ClassCastException rather than the missing-view message.
      return new ActivityMonthTripBinding((LinearLayout) rootView, backPageImg, ivLastMonth, tvDate, ivNextMonth, slidelayout, dataRecycle, defaultRl);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, such as
    // package:id/default_rl, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
