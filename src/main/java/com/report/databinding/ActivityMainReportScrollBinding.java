// View binding of res/layout/activity_main_report_scroll.xml, written by hand as the view-binding generator makes it
// (older N60 main report: map, sheet with the car, figures, year report entries, month arrows, buttons and chart).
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
import androidx.viewbinding.ViewBinding;
import com.amap.api.maps.MapView;
import com.github.mikephil.datacharting.charts.BarChart;
import com.jalrabex.arcfox.R;
import com.report.sixty.view.MarkView;
import com.report.sixty.view.MarkView2;
import com.report.sixty.view.show.MoveView;
import com.report.view.ClickMoveImageView;
import com.report.view.scroll.ScrollLayout;

/**
 * Holds every required view of the main report layout, found once in bind, so screens read them as
 * fields instead of looking them up.
 */
public final class ActivityMainReportScrollBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns; bind casts the view it is given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A map view; as with any AMap MapView, the activity has to forward its lifecycle calls to it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ScrollLayout refreshView;

  @NonNull
  public final ClickMoveImageView imgType;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final MarkView daysMark;

  @NonNull
  public final MarkView citiesMark;

  @NonNull
  public final MarkView mileageMark;

  @NonNull
  public final TextView maxCityText;

  @NonNull
  public final MoveView yearReportView;

  @NonNull
  public final ImageView previousMonthView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final MarkView2 mileageMarkView;

  @NonNull
  public final MarkView2 electricMarkView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final BarChart chtLine;

  @NonNull
  public final ImageView mainBack;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView emptyView;

  /**
   * Takes views that were already found and checks none of them, so any caller other than bind
   * must pass non-null views that match the layout.
   */
  public ActivityMainReportScrollBinding(@NonNull FrameLayout rootView, @NonNull MapView map, @NonNull ScrollLayout refreshView, @NonNull ClickMoveImageView imgType, @NonNull TextView carTypeText, @NonNull MarkView daysMark, @NonNull MarkView citiesMark, @NonNull MarkView mileageMark, @NonNull TextView maxCityText, @NonNull MoveView yearReportView, @NonNull ImageView previousMonthView, @NonNull TextView timeTv, @NonNull ImageView nextArrow, @NonNull MarkView2 mileageMarkView, @NonNull MarkView2 electricMarkView, @NonNull LinearLayout buttonContainer, @NonNull BarChart chtLine, @NonNull ImageView mainBack, @NonNull TextView errorView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.map = map;
    this.refreshView = refreshView;
    this.imgType = imgType;
    this.carTypeText = carTypeText;
    this.daysMark = daysMark;
    this.citiesMark = citiesMark;
    this.mileageMark = mileageMark;
    this.maxCityText = maxCityText;
    this.yearReportView = yearReportView;
    this.previousMonthView = previousMonthView;
    this.timeTv = timeTv;
    this.nextArrow = nextArrow;
    this.mileageMarkView = mileageMarkView;
    this.electricMarkView = electricMarkView;
    this.buttonContainer = buttonContainer;
    this.chtLine = chtLine;
    this.mainBack = mainBack;
    this.errorView = errorView;
    this.emptyView = emptyView;
  }

  /**
   * Narrows ViewBinding's View return to FrameLayout, so callers get the root's real type without
   * casting; it is the same instance that was inflated or bound.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainReportScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainReportScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater use the parent's layout params without
    // attaching the view; attachToParent true needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_main_report_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout gets the same missing-view check as
    // one that is bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityMainReportScrollBinding bind(@NonNull View rootView) {
    // The ids of the views below; a missing one is reported by name.
    int id;
    // The labeled block runs the lookups in order and breaks at the first view not found, leaving
    // id set to that view's id.
    missingId: {
      id = R.id.map;
      // findViewById searches the whole tree under the root, root included, so the view may sit at
      // any depth; the result is cast to the declared type, so a different view class under this
      // id fails with ClassCastException.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      // Each later lookup follows the same pattern; their order decides which id is reported when
      // several are missing.
      id = R.id.refresh_view;
      ScrollLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.img_type;
      ClickMoveImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.car_type_text;
      TextView carTypeText = rootView.findViewById(id);
      if (carTypeText == null) {
        break missingId;
      }

      id = R.id.days_mark;
      MarkView daysMark = rootView.findViewById(id);
      if (daysMark == null) {
        break missingId;
      }

      id = R.id.cities_mark;
      MarkView citiesMark = rootView.findViewById(id);
      if (citiesMark == null) {
        break missingId;
      }

      id = R.id.mileage_mark;
      MarkView mileageMark = rootView.findViewById(id);
      if (mileageMark == null) {
        break missingId;
      }

      id = R.id.max_city_text;
      TextView maxCityText = rootView.findViewById(id);
      if (maxCityText == null) {
        break missingId;
      }

      id = R.id.year_report_view;
      MoveView yearReportView = rootView.findViewById(id);
      if (yearReportView == null) {
        break missingId;
      }

      id = R.id.previous_month_view;
      ImageView previousMonthView = rootView.findViewById(id);
      if (previousMonthView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.next_arrow;
      ImageView nextArrow = rootView.findViewById(id);
      if (nextArrow == null) {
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

      id = R.id.main_back;
      ImageView mainBack = rootView.findViewById(id);
      if (mainBack == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityMainReportScrollBinding((FrameLayout) rootView, map, refreshView, imgType, carTypeText, daysMark, citiesMark, mileageMark, maxCityText, yearReportView, previousMonthView, timeTv, nextArrow, mileageMarkView, electricMarkView, buttonContainer, chtLine, mainBack, errorView, emptyView);
    }
    // getResourceName gives the full name in package:id/entry form, so a missing map reads as
    // "...:id/map" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout lacking any of these views fails at once rather than on
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
