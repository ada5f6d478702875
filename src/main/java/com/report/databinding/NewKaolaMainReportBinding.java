// Generated-style view binding for layout new_quanoto_main_report.xml (hand-written, as the view-binding generator makes it).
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.amap.api.maps.MapView;
import com.github.mikephil.datacharting.charts.BarChart;
import com.jalrabex.arcfox.R;
import com.report.quanoto.view.MarkView;
import com.report.quanoto.view.MarkView2;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed holder for the views of one inflated report layout, so callers read fields instead of
 * calling findViewById themselves. The constructor is private and only bind calls it, after every
 * listed view was found, so every instance holds a complete set of non-null views.
 */
public final class NewKaolaMainReportBinding implements ViewBinding {
  /**
   * The layout's root, handed back by getRoot. bind casts the view it is given to
   * CoordinatorLayout, so the layout's root element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every view field is final and set exactly once by the constructor, so it keeps pointing at the
   * same view object for the life of the binding, even if that view is later removed from the
   * hierarchy.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView mainBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout babyLayout;

  @NonNull
  public final TextView guardDaysText;

  @NonNull
  public final TextView maxCityText;

  @NonNull
  public final MarkView mvDay;

  @NonNull
  public final MarkView mvCity;

  @NonNull
  public final MarkView mvKm;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final MarkView2 monthMileageView;

  @NonNull
  public final MarkView2 avgConsumptionView;

  @NonNull
  public final BarChart chtLine;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Parameters follow the field order, and bind passes them in that same order. Adding a view to
   * the layout means adding a field, a parameter here, a lookup in bind and an argument in bind's
   * constructor call.
   */
  private NewKaolaMainReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapView map,
      @NonNull RelativeLayout emptyView,
      @NonNull TextView mainBack,
      @NonNull TextView titleText,
      @NonNull LinearLayout babyLayout,
      @NonNull TextView guardDaysText,
      @NonNull TextView maxCityText,
      @NonNull MarkView mvDay,
      @NonNull MarkView mvCity,
      @NonNull MarkView mvKm,
      @NonNull ImageView imgType,
      @NonNull LinearLayout mainLl,
      @NonNull TextView leftButton,
      @NonNull TextView tvDate,
      @NonNull TextView rightButton,
      @NonNull MarkView2 monthMileageView,
      @NonNull MarkView2 avgConsumptionView,
      @NonNull BarChart chtLine,
      @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.map = map;
    this.emptyView = emptyView;
    this.mainBack = mainBack;
    this.titleText = titleText;
    this.babyLayout = babyLayout;
    this.guardDaysText = guardDaysText;
    this.maxCityText = maxCityText;
    this.mvDay = mvDay;
    this.mvCity = mvCity;
    this.mvKm = mvKm;
    this.imgType = imgType;
    this.mainLl = mainLl;
    this.leftButton = leftButton;
    this.tvDate = tvDate;
    this.rightButton = rightButton;
    this.monthMileageView = monthMileageView;
    this.avgConsumptionView = avgConsumptionView;
    this.chtLine = chtLine;
    this.buttonLayout = buttonLayout;
  }

  /**
   * Returns the view given to bind, which is the inflated layout itself, never the parent passed
   * to inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes have no parent
   * to resolve against; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static NewKaolaMainReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static NewKaolaMainReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so it can be bound below; with
    // true, LayoutInflater would return the parent instead. A non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.new_quanoto_main_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order with findViewById on rootView, which searches rootView and
   * all its descendants. The first lookup that returns null ends the search, and the views after
   * it are not looked up.
   */
  @NonNull
  public static NewKaolaMainReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so when a break leaves this block, id still holds the ID
    // of the view that was not found, and the code after the block reports that one.
    missingId: {
      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.main_back;
      TextView mainBack = rootView.findViewById(id);
      if (mainBack == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.baby_layout;
      LinearLayout babyLayout = rootView.findViewById(id);
      if (babyLayout == null) {
        break missingId;
      }

      id = R.id.guard_days_text;
      TextView guardDaysText = rootView.findViewById(id);
      if (guardDaysText == null) {
        break missingId;
      }

      id = R.id.max_city_text;
      TextView maxCityText = rootView.findViewById(id);
      if (maxCityText == null) {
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

      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.main_ll;
      LinearLayout mainLl = rootView.findViewById(id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.month_mileage_view;
      MarkView2 monthMileageView = rootView.findViewById(id);
      if (monthMileageView == null) {
        break missingId;
      }

      id = R.id.avg_consumption_view;
      MarkView2 avgConsumptionView = rootView.findViewById(id);
      if (avgConsumptionView == null) {
        break missingId;
      }

      id = R.id.cht_line;
      BarChart chtLine = rootView.findViewById(id);
      if (chtLine == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even when all
      // nineteen child views were found.
      return new NewKaolaMainReportBinding((CoordinatorLayout) rootView, map, emptyView, mainBack, titleText, babyLayout, guardDaysText, maxCityText, mvDay, mvCity, mvKm, imgType, mainLl, leftButton, tvDate, rightButton, monthMileageView, avgConsumptionView, chtLine, buttonLayout);
    }
    // getResourceName gives the full name of the ID in package:type/entry form, so a missing map
    // view yields a message ending in id/map.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so callers get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
