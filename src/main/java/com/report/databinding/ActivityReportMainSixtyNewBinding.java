// View binding of res/layout/activity_report_main_sixty_new.xml, written by hand as the view-binding generator makes it
// (N60 main report: map, bottom sheet with the car, month arrows and title, figures, buttons and chart).
package com.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Wraps a CoordinatorLayout root and eighteen child views. Here error_view and empty_view are
 * bound as TextView, so the layout must declare them as TextView or a subclass of it.
 */
public final class ActivityReportMainSixtyNewBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as CoordinatorLayout.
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
  public final TextView carName;

  @NonNull
  public final MarkView mvDay;

  @NonNull
  public final MarkView mvCity;

  @NonNull
  public final MarkView mvKm;

  @NonNull
  public final TextView maxCityText;

  @NonNull
  public final ImageView beforeImg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final MarkView2 mileageMarkView;

  @NonNull
  public final MarkView2 electricMarkView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final BarChart chtLine;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView emptyView;

  /**
   * Assigns the eighteen views plus the root in bind's lookup order, with no null checks of its
   * own.
   */
  public ActivityReportMainSixtyNewBinding(@NonNull CoordinatorLayout rootView, @NonNull MapView map, @NonNull ImageView mainBack, @NonNull LinearLayout mainLl, @NonNull ImageView imgType, @NonNull TextView carName, @NonNull MarkView mvDay, @NonNull MarkView mvCity, @NonNull MarkView mvKm, @NonNull TextView maxCityText, @NonNull ImageView beforeImg, @NonNull TextView timeTv, @NonNull ImageView nextImg, @NonNull MarkView2 mileageMarkView, @NonNull MarkView2 electricMarkView, @NonNull LinearLayout buttonContainer, @NonNull BarChart chtLine, @NonNull TextView errorView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.map = map;
    this.mainBack = mainBack;
    this.mainLl = mainLl;
    this.imgType = imgType;
    this.carName = carName;
    this.mvDay = mvDay;
    this.mvCity = mvCity;
    this.mvKm = mvKm;
    this.maxCityText = maxCityText;
    this.beforeImg = beforeImg;
    this.timeTv = timeTv;
    this.nextImg = nextImg;
    this.mileageMarkView = mileageMarkView;
    this.electricMarkView = electricMarkView;
    this.buttonContainer = buttonContainer;
    this.chtLine = chtLine;
    this.errorView = errorView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that bind cast from its argument, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static ActivityReportMainSixtyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The caller attaches or sets the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportMainSixtyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached first keeps root as the layout's own top view, which is what bind expects
    // to cast and search.
    View root = inflater.inflate(R.layout.activity_report_main_sixty_new, parent, false);
    if (attachToParent) {
      // parent is required to be non-null on this branch, even though the signature marks it
      // @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportMainSixtyNewBinding bind(@NonNull View rootView) {
    // The ids of the views below; a missing one is reported by name.
    int id;
    // The labelled block is left with break on the first failed lookup. id then names that view,
    // and nothing after it is searched.
    missingId: {
      id = R.id.map;
      // If the layout lacks map, id is R.id.map when control reaches the throw below, so the
      // message names map.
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

      // car_name is bound as TextView in this layout. The generic lookup casts on assignment, so a
      // view of another class fails here with ClassCastException.
      id = R.id.car_name;
      TextView carName = rootView.findViewById(id);
      if (carName == null) {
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

      id = R.id.max_city_text;
      TextView maxCityText = rootView.findViewById(id);
      if (maxCityText == null) {
        break missingId;
      }

      id = R.id.before_img;
      ImageView beforeImg = rootView.findViewById(id);
      if (beforeImg == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.next_img;
      ImageView nextImg = rootView.findViewById(id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.mileage_mark_view;
      MarkView2 mileageMarkView = rootView.findViewById(id);
      if (mileageMarkView == null) {
        break missingId;
      }

      id = R.id.electric_mark_view;
      MarkView2 electricMarkView = rootView.findViewById(id);
      if (electricMarkView == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cht_line;
      BarChart chtLine = rootView.findViewById(id);
      if (chtLine == null) {
        break missingId;
      }

      id = R.id.error_view;
      // A view found under error_view must be a TextView. The same holds for empty_view on the
      // next step.
      TextView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups returned views. The root must also be a
      // CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityReportMainSixtyNewBinding((CoordinatorLayout) rootView, map, mainBack, mainLl, imgType, carName, mvDay, mvCity, mvKm, maxCityText, beforeImg, timeTv, nextImg, mileageMarkView, electricMarkView, buttonContainer, chtLine, errorView, emptyView);
    }
    // id still holds the failed lookup's id, so the name reported is always that of the earliest
    // missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
