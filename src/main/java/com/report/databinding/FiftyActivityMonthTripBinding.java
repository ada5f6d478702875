// View binding of res/layout/fifty_activity_month_trip.xml, written by hand as the view-binding generator makes it
// (N50 month trips: month arrows, the calendar of driving days, the day's trips).
package com.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.amy.monthweek.materialcalendarview.materialcalendarview.MonthWeekMaterialCalendarView;
import com.jalrabex.arcfox.R;

/**
 * Keeps direct references to the eight views of the month-trip layout and its LinearLayout root,
 * so callers need no lookups of their own. An instance comes from inflate or bind, and because the
 * constructor is public it can also be built from views found some other way.
 */
public final class FiftyActivityMonthTripBinding implements ViewBinding {
  /**
   * The layout's outermost view, handed out only through getRoot; bind casts the root it is given
   * to LinearLayout, so the layout must have a LinearLayout at its top.
   */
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
  public final ImageView illustrationImg;

  /**
   * Bound from R.id.calendar_view; the assignment in bind casts the lookup result, so the layout
   * must declare this calendar class or a subclass there, or bind fails with ClassCastException.
   */
  @NonNull
  public final MonthWeekMaterialCalendarView calendarView;

  @NonNull
  public final RecyclerView dataRecycle;

  @NonNull
  public final FrameLayout errorLayout;

  /**
   * Stores the views as given and checks nothing; the NonNull markers hold only when the views
   * come from bind, which calls this after every lookup succeeded.
   */
  public FiftyActivityMonthTripBinding(@NonNull LinearLayout rootView, @NonNull ImageView backPageImg, @NonNull ImageView ivLastMonth, @NonNull TextView tvDate, @NonNull ImageView ivNextMonth, @NonNull ImageView illustrationImg, @NonNull MonthWeekMaterialCalendarView calendarView, @NonNull RecyclerView dataRecycle, @NonNull FrameLayout errorLayout) {
    this.rootView = rootView;
    this.backPageImg = backPageImg;
    this.ivLastMonth = ivLastMonth;
    this.tvDate = tvDate;
    this.ivNextMonth = ivNextMonth;
    this.illustrationImg = illustrationImg;
    this.calendarView = calendarView;
    this.dataRecycle = dataRecycle;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_* attributes on the layout's root element have no parent to build
   * LayoutParams from during inflation.
   */
  @NonNull
  public static FiftyActivityMonthTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiftyActivityMonthTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because with attach true
    // the inflater returns the parent instead of the layout's root, and bind needs the root; the
    // parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fifty_activity_month_trip, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so attachToParent true needs a non-null parent or
      // this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiftyActivityMonthTripBinding bind(@NonNull View rootView) {
    // The ids of the views below; a missing one is reported by name.
    int id;
    // Each lookup stores its id before searching and breaks out of this block on a miss, so the
    // statements after the block run only on a miss, with id naming the first view not found in
    // the order listed; later views are not searched.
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

      id = R.id.illustration_img;
      ImageView illustrationImg = rootView.findViewById(id);
      if (illustrationImg == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      MonthWeekMaterialCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.data_recycle;
      RecyclerView dataRecycle = rootView.findViewById(id);
      if (dataRecycle == null) {
        break missingId;
      }

      id = R.id.error_layout;
      FrameLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // bind was handed a root that is not a LinearLayout.
      return new FiftyActivityMonthTripBinding((LinearLayout) rootView, backPageImg, ivLastMonth, tvDate, ivNextMonth, illustrationImg, calendarView, dataRecycle, errorLayout);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so a missing
    // tv_date gives "Missing required view with ID: <package>:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
