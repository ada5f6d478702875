// Generated-style view binding for layout quanoto_activity_main_report_scroll.xml (hand-written, as the view-binding generator makes it).
package com.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.amap.api.maps.MapView;
import com.github.mikephil.datacharting.charts.BarChart;
import com.jalrabex.arcfox.R;
import com.report.quanoto.view.MarkView;
import com.report.quanoto.view.MarkView2;
import com.report.sixty.view.show.MoveView;
import com.report.view.ClickMoveImageView;
import com.report.view.scroll.ScrollLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the twenty-one views of the main report scroll layout under a FrameLayout root, among them
 * a map, a bar chart and several custom views. The constructor is private, so an instance exists
 * only through bind, called directly or from inflate, and therefore only after every view was
 * found.
 */
public final class KaolaActivityMainReportScrollBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; bind casts the root to FrameLayout, so the layout must
   * have one at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.map; this class only holds the reference and forwards no lifecycle calls to
   * the map, so anything the map needs must come from whoever owns the binding.
   */
  @NonNull
  public final MapView map;

  /**
   * Declared as the app's ScrollLayout; the element with id refresh_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollLayout refreshView;

  @NonNull
  public final LinearLayout koalaInfoLl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout babyLayout;

  @NonNull
  public final TextView tvGuardDays;

  @NonNull
  public final TextView tvMaxCity;

  /**
   * mvDay, mvCity and mvKm share the MarkView type but are bound from their own ids, mv_day,
   * mv_city and mv_km, so swapping ids in the layout swaps which field each view lands in without
   * any error.
   */
  @NonNull
  public final MarkView mvDay;

  @NonNull
  public final MarkView mvCity;

  @NonNull
  public final MarkView mvKm;

  /**
   * Declared ClickMoveImageView and bound from R.id.img_type; the layout must declare that class
   * or a subclass there.
   */
  @NonNull
  public final ClickMoveImageView imgType;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView rightButton;

  /**
   * mileageMarkView and energyMarkView are typed MarkView2, a separate type from the MarkView
   * fields, and are bound from mileage_mark_view and energy_mark_view.
   */
  @NonNull
  public final MarkView2 mileageMarkView;

  @NonNull
  public final MarkView2 energyMarkView;

  /**
   * Typed BarChart from the charting library and bound from R.id.cht_line; the element must be a
   * BarChart or subclass.
   */
  @NonNull
  public final BarChart chtLine;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Declared MoveView and bound from R.id.scroller_l.
   */
  @NonNull
  public final MoveView scrollerL;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView mainBack;

  /**
   * Only bind calls this, after all twenty-one lookups succeeded, so every field is non-null; the
   * argument order must match the call in bind exactly, since many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private KaolaActivityMainReportScrollBinding(@NonNull FrameLayout rootView,
      @NonNull MapView map,
      @NonNull ScrollLayout refreshView,
      @NonNull LinearLayout koalaInfoLl,
      @NonNull TextView tvTitle,
      @NonNull LinearLayout babyLayout,
      @NonNull TextView tvGuardDays,
      @NonNull TextView tvMaxCity,
      @NonNull MarkView mvDay,
      @NonNull MarkView mvCity,
      @NonNull MarkView mvKm,
      @NonNull ClickMoveImageView imgType,
      @NonNull TextView leftButton,
      @NonNull TextView tvDate,
      @NonNull TextView rightButton,
      @NonNull MarkView2 mileageMarkView,
      @NonNull MarkView2 energyMarkView,
      @NonNull BarChart chtLine,
      @NonNull LinearLayout buttonLayout,
      @NonNull MoveView scrollerL,
      @NonNull RelativeLayout emptyView,
      @NonNull TextView mainBack) {
    this.rootView = rootView;
    this.map = map;
    this.refreshView = refreshView;
    this.koalaInfoLl = koalaInfoLl;
    this.tvTitle = tvTitle;
    this.babyLayout = babyLayout;
    this.tvGuardDays = tvGuardDays;
    this.tvMaxCity = tvMaxCity;
    this.mvDay = mvDay;
    this.mvCity = mvCity;
    this.mvKm = mvKm;
    this.imgType = imgType;
    this.leftButton = leftButton;
    this.tvDate = tvDate;
    this.rightButton = rightButton;
    this.mileageMarkView = mileageMarkView;
    this.energyMarkView = energyMarkView;
    this.chtLine = chtLine;
    this.buttonLayout = buttonLayout;
    this.scrollerL = scrollerL;
    this.emptyView = emptyView;
    this.mainBack = mainBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaolaActivityMainReportScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the layout's root, not the parent, is what bind receives;
   * attaching is then done by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static KaolaActivityMainReportScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quanoto_activity_main_report_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaolaActivityMainReportScrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twenty-one lookups in fixed order from map to main_back, each storing its id first; the
    // first miss leaves the block with id naming that view, the remaining lookups are skipped, and
    // the code after the block builds the error message.
    missingId: {
      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      ScrollLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.koala_info_ll;
      LinearLayout koalaInfoLl = rootView.findViewById(id);
      if (koalaInfoLl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.baby_layout;
      LinearLayout babyLayout = rootView.findViewById(id);
      if (babyLayout == null) {
        break missingId;
      }

      id = R.id.tv_guard_days;
      TextView tvGuardDays = rootView.findViewById(id);
      if (tvGuardDays == null) {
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

      id = R.id.img_type;
      ClickMoveImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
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

      id = R.id.mileage_mark_view;
      MarkView2 mileageMarkView = rootView.findViewById(id);
      if (mileageMarkView == null) {
        break missingId;
      }

      id = R.id.energy_mark_view;
      MarkView2 energyMarkView = rootView.findViewById(id);
      if (energyMarkView == null) {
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

      id = R.id.scroller_l;
      MoveView scrollerL = rootView.findViewById(id);
      if (scrollerL == null) {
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

      // Reached only when every lookup succeeded; the FrameLayout cast throws ClassCastException
      // for a root of another type.
      return new KaolaActivityMainReportScrollBinding((FrameLayout) rootView, map, refreshView, koalaInfoLl, tvTitle, babyLayout, tvGuardDays, tvMaxCity, mvDay, mvCity, mvKm, imgType, leftButton, tvDate, rightButton, mileageMarkView, energyMarkView, chtLine, buttonLayout, scrollerL, emptyView, mainBack);
    }
    // Turns the numeric id into its full resource name, so a missing cht_line reads "Missing
    // required view with ID: <package>:id/cht_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
