// View binding of res/layout/fifty_activity_main_report_scroll.xml, written by hand as the view-binding generator makes it
// (N50 main report (older): map, car header and month figures in a sliding sheet).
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
 * Wraps a FrameLayout root and twenty-one child views. Several of them are app classes: MoveView,
 * ScrollLayout, ClickMoveImageView, MarkView and MarkView2. bind casts each one to the class its
 * field names.
 */
public final class FiftyActivityMainReportScrollBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView mainBack;

  @NonNull
  public final MoveView yearReportView;

  @NonNull
  public final ScrollLayout refreshView;

  @NonNull
  public final ClickMoveImageView imgType;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvMaxCity;

  @NonNull
  public final MarkView mvDay;

  @NonNull
  public final MarkView mvCity;

  @NonNull
  public final MarkView mvKm;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView previousMonth;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final MarkView2 mileageMark;

  @NonNull
  public final MarkView2 electricMark;

  @NonNull
  public final BarChart chtLine;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout defaultRl;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final FrameLayout includeLoading;

  /**
   * Parameters follow bind's lookup order. The constructor checks nothing, so only bind guarantees
   * that none of the twenty-one fields is null.
   */
  public FiftyActivityMainReportScrollBinding(@NonNull FrameLayout rootView, @NonNull MapView map, @NonNull ImageView mainBack, @NonNull MoveView yearReportView, @NonNull ScrollLayout refreshView, @NonNull ClickMoveImageView imgType, @NonNull TextView tvCarName, @NonNull TextView tvMaxCity, @NonNull MarkView mvDay, @NonNull MarkView mvCity, @NonNull MarkView mvKm, @NonNull LinearLayout contentView, @NonNull ImageView previousMonth, @NonNull TextView monthTitle, @NonNull ImageView nextMonth, @NonNull MarkView2 mileageMark, @NonNull MarkView2 electricMark, @NonNull BarChart chtLine, @NonNull LinearLayout buttonLayout, @NonNull RelativeLayout defaultRl, @NonNull FrameLayout errorLayout, @NonNull FrameLayout includeLoading) {
    this.rootView = rootView;
    this.map = map;
    this.mainBack = mainBack;
    this.yearReportView = yearReportView;
    this.refreshView = refreshView;
    this.imgType = imgType;
    this.tvCarName = tvCarName;
    this.tvMaxCity = tvMaxCity;
    this.mvDay = mvDay;
    this.mvCity = mvCity;
    this.mvKm = mvKm;
    this.contentView = contentView;
    this.previousMonth = previousMonth;
    this.monthTitle = monthTitle;
    this.nextMonth = nextMonth;
    this.mileageMark = mileageMark;
    this.electricMark = electricMark;
    this.chtLine = chtLine;
    this.buttonLayout = buttonLayout;
    this.defaultRl = defaultRl;
    this.errorLayout = errorLayout;
    this.includeLoading = includeLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the return type from View to FrameLayout.
    return rootView;
  }

  @NonNull
  public static FiftyActivityMainReportScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiftyActivityMainReportScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new FrameLayout, so bind searches and
    // casts the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fifty_activity_main_report_scroll, parent, false);
    if (attachToParent) {
      // Adds the inflated root to parent by hand. parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiftyActivityMainReportScrollBinding bind(@NonNull View rootView) {
    // The ids of the views below; a missing one is reported by name.
    int id;
    // Each lookup assigns id first, so when the block is left by break, id names the first view
    // that was not found. The views after it are never searched.
    missingId: {
      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.main_back;
      ImageView mainBack = rootView.findViewById(id);
      if (mainBack == null) {
        break missingId;
      }

      id = R.id.year_report_view;
      // The result is assigned to MoveView, so a view of another class under year_report_view
      // fails here with ClassCastException rather than the missing-view message.
      MoveView yearReportView = rootView.findViewById(id);
      if (yearReportView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      ScrollLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.img_type;
      // img_type is bound as ClickMoveImageView in this layout, while the other bindings shown
      // bind their img_type as ImageView. Each binding's type follows its own layout.
      ClickMoveImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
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

      id = R.id.content_view;
      // content_view must be a LinearLayout; the generic lookup casts on assignment.
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.previous_month;
      ImageView previousMonth = rootView.findViewById(id);
      if (previousMonth == null) {
        break missingId;
      }

      id = R.id.month_title;
      TextView monthTitle = rootView.findViewById(id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.next_month;
      ImageView nextMonth = rootView.findViewById(id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.mileage_mark;
      MarkView2 mileageMark = rootView.findViewById(id);
      if (mileageMark == null) {
        break missingId;
      }

      id = R.id.electric_mark;
      MarkView2 electricMark = rootView.findViewById(id);
      if (electricMark == null) {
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

      id = R.id.include_loading;
      // Last of the twenty-one lookups. Past this check every local is non-null.
      FrameLayout includeLoading = rootView.findViewById(id);
      if (includeLoading == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only now, after all lookups have succeeded.
      return new FiftyActivityMainReportScrollBinding((FrameLayout) rootView, map, mainBack, yearReportView, refreshView, imgType, tvCarName, tvMaxCity, mvDay, mvCity, mvKm, contentView, previousMonth, monthTitle, nextMonth, mileageMark, electricMark, chtLine, buttonLayout, defaultRl, errorLayout, includeLoading);
    }
    // Worked case: if the layout has no include_loading, the first twenty lookups pass and id is
    // left at R.id.include_loading. The message then ends in id/include_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
