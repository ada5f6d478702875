// View binding of res/layout/activity_month_report.xml, written by hand as the view-binding generator makes it
// (N60 month report: title bar, report rows, no-data placeholder, share picture area).
package com.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalrabex.arcfox.R;

/**
 * Holds the five required views of the month report layout, found once in bind and exposed as
 * fields.
 */
public final class ActivityMonthReportBinding implements ViewBinding {
  /**
   * The root; bind casts the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView dataRecycle;

  @NonNull
  public final RelativeLayout defaultRl;

  /**
   * Stores the views it is given without checking them; bind is the checked path.
   */
  public ActivityMonthReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv, @NonNull ImageView shareIv, @NonNull ScrollView scrollView, @NonNull RecyclerView dataRecycle, @NonNull RelativeLayout defaultRl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.shareIv = shareIv;
    this.scrollView = scrollView;
    this.dataRecycle = dataRecycle;
    this.defaultRl = defaultRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but never attached by the inflater;
    // addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_month_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same checked bind.
    return bind(root);
  }

  @NonNull
  public static ActivityMonthReportBinding bind(@NonNull View rootView) {
    // The ids of the views below; a missing one is reported by name.
    int id;
    // Lookups run in order and break at the first view not found, with id left at that view's id.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Binding gives the RecyclerView no adapter or layout manager; the screen has to set both
      // before any rows show.
      id = R.id.data_recycle;
      RecyclerView dataRecycle = rootView.findViewById(id);
      if (dataRecycle == null) {
        break missingId;
      }

      id = R.id.default_rl;
      RelativeLayout defaultRl = rootView.findViewById(id);
      if (defaultRl == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMonthReportBinding((LinearLayout) rootView, backIv, shareIv, scrollView, dataRecycle, defaultRl);
    }
    // The message carries the full resource name of the first missing view, such as
    // "...:id/back_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
