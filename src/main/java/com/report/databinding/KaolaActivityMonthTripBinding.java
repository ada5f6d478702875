// Generated-style view binding for layout quanoto_activity_month_trip.xml (hand-written, as the view-binding generator makes it).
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
import com.amy.monthweek.materialcalendarview.materialcalendarview.MonthWeekMaterialCalendarView;
import com.jalrabex.arcfox.R;
import com.report.quanoto.view.SlideRecyclerView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the nine views of this month-trip layout under a LinearLayout root: back, month-step and
 * date controls all typed TextView, a calendar view bound from R.id.slidelayout, a content frame,
 * a SlideRecyclerView list and an empty-state layout. The constructor is private, so instances
 * come only from bind, directly or through inflate.
 */
public final class KaolaActivityMonthTripBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared TextView, so the layout element with id back_page_img must be a TextView or subclass;
   * the same holds for illustration_img, iv_last_month and iv_next_month.
   */
  @NonNull
  public final TextView backPageImg;

  @NonNull
  public final TextView illustrationImg;

  @NonNull
  public final TextView ivLastMonth;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView ivNextMonth;

  /**
   * The calendar from the external calendar library, bound from R.id.slidelayout; the layout must
   * declare that class or a subclass there.
   */
  @NonNull
  public final MonthWeekMaterialCalendarView slidelayout;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Declared as the app's SlideRecyclerView and bound from R.id.data_recycle; a plain RecyclerView
   * in the layout would make bind throw ClassCastException.
   */
  @NonNull
  public final SlideRecyclerView dataRecycle;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Called only by bind once every view is confirmed; the parameters follow the lookup order in
   * bind, not the field order, with illustrationImg second.
   */
  private KaolaActivityMonthTripBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backPageImg,
      @NonNull TextView illustrationImg,
      @NonNull TextView ivLastMonth,
      @NonNull TextView tvDate,
      @NonNull TextView ivNextMonth,
      @NonNull MonthWeekMaterialCalendarView slidelayout,
      @NonNull FrameLayout contentFrame,
      @NonNull SlideRecyclerView dataRecycle,
      @NonNull RelativeLayout emptyView) {
    this.rootView = rootView;
    this.backPageImg = backPageImg;
    this.illustrationImg = illustrationImg;
    this.ivLastMonth = ivLastMonth;
    this.tvDate = tvDate;
    this.ivNextMonth = ivNextMonth;
    this.slidelayout = slidelayout;
    this.contentFrame = contentFrame;
    this.dataRecycle = dataRecycle;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaolaActivityMonthTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaolaActivityMonthTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout's own root; attaching afterwards by
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quanoto_activity_month_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaolaActivityMonthTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run back_page_img, illustration_img, iv_last_month, tv_date, iv_next_month,
    // slidelayout, content_frame, data_recycle, empty_view; the first miss breaks out with id
    // naming that view and skips the rest.
    missingId: {
      id = R.id.back_page_img;
      TextView backPageImg = rootView.findViewById(id);
      if (backPageImg == null) {
        break missingId;
      }

      id = R.id.illustration_img;
      TextView illustrationImg = rootView.findViewById(id);
      if (illustrationImg == null) {
        break missingId;
      }

      id = R.id.iv_last_month;
      TextView ivLastMonth = rootView.findViewById(id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      TextView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.slidelayout;
      MonthWeekMaterialCalendarView slidelayout = rootView.findViewById(id);
      if (slidelayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.data_recycle;
      SlideRecyclerView dataRecycle = rootView.findViewById(id);
      if (dataRecycle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires a LinearLayout root.
      return new KaolaActivityMonthTripBinding((LinearLayout) rootView, backPageImg, illustrationImg, ivLastMonth, tvDate, ivNextMonth, slidelayout, contentFrame, dataRecycle, emptyView);
    }
    // Reports the missing view by resource name, e.g. "Missing required view with ID:
    // <package>:id/slidelayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
