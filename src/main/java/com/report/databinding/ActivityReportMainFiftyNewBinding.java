// View binding of res/layout/activity_report_main_fifty_new.xml, written by hand as the view-binding generator makes it
// (N50 main report: map of visited cities under a bottom sheet of month figures).
package com.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.amap.api.maps.MapView;
import com.github.mikephil.datacharting.charts.BarChart;
import com.jalrabex.arcfox.R;
import com.report.sixty.view.MarkView;
import com.report.sixty.view.MarkView2;

/**
 * Wraps a CoordinatorLayout root and twenty child views. bind either finds all of them or throws,
 * so a binding never holds a partly found set.
 */
public final class ActivityReportMainFiftyNewBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, and it returns the root with its concrete type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView mainBack;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvMaxCity;

  @NonNull
  public final MarkView mvDay;

  @NonNull
  public final MarkView mvCity;

  @NonNull
  public final MarkView mvKm;

  @NonNull
  public final ImageView previousMonthView;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final ImageView nextMonthView;

  @NonNull
  public final MarkView2 mvMileage;

  @NonNull
  public final MarkView2 mvElectric;

  @NonNull
  public final BarChart chtLine;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout defaultRl;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final FrameLayout clickImg;

  /**
   * Parameters follow the same order in which bind looks the views up. Nothing is checked here, so
   * only bind guarantees that none of the twenty is null.
   */
  public ActivityReportMainFiftyNewBinding(@NonNull CoordinatorLayout rootView, @NonNull MapView map, @NonNull ImageView mainBack, @NonNull LinearLayout mainLl, @NonNull ImageView imgType, @NonNull TextView tvCarType, @NonNull TextView tvMaxCity, @NonNull MarkView mvDay, @NonNull MarkView mvCity, @NonNull MarkView mvKm, @NonNull ImageView previousMonthView, @NonNull TextView monthTitle, @NonNull ImageView nextMonthView, @NonNull MarkView2 mvMileage, @NonNull MarkView2 mvElectric, @NonNull BarChart chtLine, @NonNull LinearLayout llButtons, @NonNull RelativeLayout defaultRl, @NonNull FrameLayout errorLayout, @NonNull FrameLayout emptyView, @NonNull FrameLayout clickImg) {
    this.rootView = rootView;
    this.map = map;
    this.mainBack = mainBack;
    this.mainLl = mainLl;
    this.imgType = imgType;
    this.tvCarType = tvCarType;
    this.tvMaxCity = tvMaxCity;
    this.mvDay = mvDay;
    this.mvCity = mvCity;
    this.mvKm = mvKm;
    this.previousMonthView = previousMonthView;
    this.monthTitle = monthTitle;
    this.nextMonthView = nextMonthView;
    this.mvMileage = mvMileage;
    this.mvElectric = mvElectric;
    this.chtLine = chtLine;
    this.llButtons = llButtons;
    this.defaultRl = defaultRl;
    this.errorLayout = errorLayout;
    this.emptyView = emptyView;
    this.clickImg = clickImg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Covariant override, so callers get CoordinatorLayout without casting the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityReportMainFiftyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The result is a detached
    // root whose layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportMainFiftyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its LayoutParams can be built from the root's layout_ attributes.
    // attachToRoot still stays false, so that inflate returns the new CoordinatorLayout and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_report_main_fifty_new, parent, false);
    if (attachToParent) {
      // Adding the child afterwards gives the same tree as attaching during inflation while root
      // still points at the new view. A null parent with attachToParent set fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportMainFiftyNewBinding bind(@NonNull View rootView) {
    // The ids of the views below; a missing one is reported by name.
    int id;
    // findViewById searches the whole tree under rootView depth first and returns the first view
    // with a matching id. An id that appears twice therefore resolves to whichever copy comes
    // first in that walk.
    missingId: {
      id = R.id.map;
      // The first check happens before any other lookup. If map is absent, id still holds R.id.map
      // when the block is left, and the message names map.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.main_back;
      ImageView mainBack = rootView.findViewById(id);
      if (mainBack == null) {
        break missingId;
      }

      id = R.id.main_ll;
      LinearLayout mainLl = rootView.findViewById(id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = rootView.findViewById(id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_max_city;
      TextView tvMaxCity = rootView.findViewById(id);
      if (tvMaxCity == null) {
        break missingId;
      }

      id = R.id.mv_day;
      MarkView mvDay = rootView.findViewById(id);
      if (mvDay == null) {
        break missingId;
      }

      id = R.id.mv_city;
      MarkView mvCity = rootView.findViewById(id);
      if (mvCity == null) {
        break missingId;
      }

      id = R.id.mv_km;
      MarkView mvKm = rootView.findViewById(id);
      if (mvKm == null) {
        break missingId;
      }

      id = R.id.previous_month_view;
      ImageView previousMonthView = rootView.findViewById(id);
      if (previousMonthView == null) {
        break missingId;
      }

      id = R.id.month_title;
      TextView monthTitle = rootView.findViewById(id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.next_month_view;
      ImageView nextMonthView = rootView.findViewById(id);
      if (nextMonthView == null) {
        break missingId;
      }

      id = R.id.mv_mileage;
      MarkView2 mvMileage = rootView.findViewById(id);
      if (mvMileage == null) {
        break missingId;
      }

      id = R.id.mv_electric;
      MarkView2 mvElectric = rootView.findViewById(id);
      if (mvElectric == null) {
        break missingId;
      }

      id = R.id.cht_line;
      // findViewById is generic, so the BarChart type comes from this assignment. A view with this
      // id but of an unrelated class fails here with ClassCastException, not with the missing-view
      // message.
      BarChart chtLine = rootView.findViewById(id);
      if (chtLine == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.default_rl;
      RelativeLayout defaultRl = rootView.findViewById(id);
      if (defaultRl == null) {
        break missingId;
      }

      id = R.id.error_layout;
      FrameLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twenty views were found.
      id = R.id.click_img;
      FrameLayout clickImg = rootView.findViewById(id);
      if (clickImg == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every lookup has succeeded.
      return new ActivityReportMainFiftyNewBinding((CoordinatorLayout) rootView, map, mainBack, mainLl, imgType, tvCarType, tvMaxCity, mvDay, mvCity, mvKm, previousMonthView, monthTitle, nextMonthView, mvMileage, mvElectric, chtLine, llButtons, defaultRl, errorLayout, emptyView, clickImg);
    }
    // Worked case: if only empty_view is missing, the seventeen earlier lookups succeed and id is
    // left at R.id.empty_view. The message then ends in id/empty_view, and click_img is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException. getResourceName itself throws
    // Resources.NotFoundException when id has no entry in the resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
