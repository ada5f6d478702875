// Generated-style view binding for layout quanoto_activity_single_report.xml (hand-written, as the view-binding generator makes it).
package com.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalrabex.arcfox.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the seven views of this single-report layout under a LinearLayout root: the back and time
 * texts, a share button, the content area, the report list, a ScrollView container and a progress
 * bar. The constructor is private, so only bind, called directly or via inflate, creates
 * instances, and only when every view exists.
 */
public final class KaolaActivitySingleReportBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared TextView, so the element with id back_iv in this layout must be a TextView or
   * subclass.
   */
  @NonNull
  public final TextView backIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView singleRecycle;

  /**
   * Bound from R.id.share_container and declared ScrollView; a different element type there makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ScrollView shareContainer;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Only bind calls this, with views already confirmed non-null, in the same order as the lookups.
   */
  private KaolaActivitySingleReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backIv,
      @NonNull TextView timeTv,
      @NonNull ImageView shareIv,
      @NonNull LinearLayout contentView,
      @NonNull RecyclerView singleRecycle,
      @NonNull ScrollView shareContainer,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.timeTv = timeTv;
    this.shareIv = shareIv;
    this.contentView = contentView;
    this.singleRecycle = singleRecycle;
    this.shareContainer = shareContainer;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaolaActivitySingleReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaolaActivitySingleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's root rather than the parent;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.quanoto_activity_single_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaolaActivitySingleReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run back_iv, time_tv, share_iv, content_view, single_recycle, share_container,
    // loading_view; the first one missing ends the block with id set to it, and later views are
    // not searched.
    missingId: {
      id = R.id.back_iv;
      TextView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.single_recycle;
      RecyclerView singleRecycle = rootView.findViewById(id);
      if (singleRecycle == null) {
        break missingId;
      }

      id = R.id.share_container;
      ScrollView shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout for the
      // cast.
      return new KaolaActivitySingleReportBinding((LinearLayout) rootView, backIv, timeTv, shareIv, contentView, singleRecycle, shareContainer, loadingView);
    }
    // Converts the id to "package:id/name", so an absent time_tv gives "Missing required view with
    // ID: <package>:id/time_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
