// View binding of res/layout/activity_single_report.xml, written by hand as the view-binding generator makes it
// (N60 single trip report: title bar, report rows, share picture area).
package com.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalrabex.arcfox.R;

/**
 * Wraps a ConstraintLayout root and five views. bind either returns a binding with all five set or
 * throws naming the first one missing.
 */
public final class ActivitySingleReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ScrollView previewRl;

  @NonNull
  public final TextView reportTitleTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final RecyclerView singleRecycle;

  /**
   * Stores the root and the five views unchecked; only bind checks each one for null.
   */
  public ActivitySingleReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv, @NonNull ScrollView previewRl, @NonNull TextView reportTitleTv, @NonNull ImageView shareIv, @NonNull RecyclerView singleRecycle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.previewRl = previewRl;
    this.reportTitleTv = reportTitleTv;
    this.shareIv = shareIv;
    this.singleRecycle = singleRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root with its own type, so no cast is needed at the call site.
    return rootView;
  }

  @NonNull
  public static ActivitySingleReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root. The child is then added to
    // parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleReportBinding bind(@NonNull View rootView) {
    // The ids of the views below; a missing one is reported by name.
    int id;
    // Five lookups in a fixed order; the first null breaks out with id set to that view's id.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.preview_rl;
      // The view under preview_rl is assigned to a ScrollView, so the layout must declare a
      // ScrollView or subclass there, or the assignment throws ClassCastException.
      ScrollView previewRl = rootView.findViewById(id);
      if (previewRl == null) {
        break missingId;
      }

      id = R.id.report_title_tv;
      TextView reportTitleTv = rootView.findViewById(id);
      if (reportTitleTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.single_recycle;
      RecyclerView singleRecycle = rootView.findViewById(id);
      if (singleRecycle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five views were found.
      return new ActivitySingleReportBinding((ConstraintLayout) rootView, backIv, previewRl, reportTitleTv, shareIv, singleRecycle);
    }
    // For example, a missing share_iv stops the block before single_recycle is searched, and the
    // message ends in id/share_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
