// View binding of res/layout/fifty_activity_month_report.xml, written by hand as the view-binding generator makes it
// (N50 month report: title bar, report rows, off-screen share holder).
package com.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalrabex.arcfox.R;

/**
 * Wraps a FrameLayout root and nine fields. rootLayout is not a child: it is the root itself, so
 * rootView and rootLayout always refer to the same view when built by bind.
 */
public final class FiftyActivityMonthReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ScrollView shareScrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final RecyclerView dataRecycle;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final FrameLayout clickImg;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * Stores the values as passed. Only bind ties rootLayout to the root and checks the other views
   * for null.
   */
  public FiftyActivityMonthReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout, @NonNull ScrollView shareScrollView, @NonNull LinearLayout contentLayout, @NonNull ImageView backIv, @NonNull ImageView shareIv, @NonNull RecyclerView dataRecycle, @NonNull FrameLayout emptyView, @NonNull FrameLayout clickImg, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.shareScrollView = shareScrollView;
    this.contentLayout = contentLayout;
    this.backIv = backIv;
    this.shareIv = shareIv;
    this.dataRecycle = dataRecycle;
    this.emptyView = emptyView;
    this.clickImg = clickImg;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as FrameLayout, the same object bind stored in rootLayout.
    return rootView;
  }

  @NonNull
  public static FiftyActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiftyActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's own root, which bind then
    // casts and searches; attaching, if asked, is done by hand next.
    View root = inflater.inflate(R.layout.fifty_activity_month_report, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiftyActivityMonthReportBinding bind(@NonNull View rootView) {
    // The ids of the views below; a missing one is reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once. id is not yet read at this point, because no break can come
      // before the next assignment.
      FrameLayout rootLayout = (FrameLayout) rootView;
      // From here each lookup sets id first, so a break reports the first missing view in this
      // order.
      id = R.id.share_scroll_view;
      ScrollView shareScrollView = rootView.findViewById(id);
      if (shareScrollView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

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

      id = R.id.data_recycle;
      RecyclerView dataRecycle = rootView.findViewById(id);
      if (dataRecycle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.click_img;
      FrameLayout clickImg = rootView.findViewById(id);
      if (clickImg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Last lookup. Passing this check means all seven children were found.
      FrameLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as rootLayout.
      return new FiftyActivityMonthReportBinding((FrameLayout) rootView, rootLayout, shareScrollView, contentLayout, backIv, shareIv, dataRecycle, emptyView, clickImg, loadingView);
    }
    // Only reached through a break. For example, a missing click_img leaves id at R.id.click_img,
    // and loading_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
