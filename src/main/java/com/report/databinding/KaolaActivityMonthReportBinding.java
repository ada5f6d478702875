// Generated-style view binding for layout quanoto_activity_month_report.xml (hand-written, as the view-binding generator makes it).
package com.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
 * Holds the seven views of the month report layout under a LinearLayout root: a list, a
 * ScrollView, an empty-state layout and a progress bar beside the back and share controls. The
 * constructor is private, so only bind, called directly or through inflate, creates an instance,
 * and only when every view exists.
 */
public final class KaolaActivityMonthReportBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; bind casts the root it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared TextView here, so the element with id back_iv in this layout must be a TextView or
   * subclass, while shareIv must be an ImageView.
   */
  @NonNull
  public final TextView backIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView dataRecycle;

  /**
   * Bound from R.id.sv_lorde_vo and declared ScrollView; a different element type there makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ScrollView svLordeVo;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Called only from bind with views already confirmed non-null; the parameter order matches the
   * call in bind.
   */
  private KaolaActivityMonthReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backIv,
      @NonNull ImageView shareIv,
      @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView dataRecycle,
      @NonNull ScrollView svLordeVo,
      @NonNull RelativeLayout emptyView,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.shareIv = shareIv;
    this.contentLayout = contentLayout;
    this.dataRecycle = dataRecycle;
    this.svLordeVo = svLordeVo;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaolaActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaolaActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout's own root; when attachToParent is
    // true the root is attached afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.quanoto_activity_month_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaolaActivityMonthReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run back_iv, share_iv, content_layout, data_recycle, sv_lorde_vo, empty_view,
    // loading_view; the first one missing ends the block with id still holding it, so only that
    // view is reported even if later ones are also absent.
    missingId: {
      id = R.id.back_iv;
      TextView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.data_recycle;
      RecyclerView dataRecycle = rootView.findViewById(id);
      if (dataRecycle == null) {
        break missingId;
      }

      id = R.id.sv_lorde_vo;
      ScrollView svLordeVo = rootView.findViewById(id);
      if (svLordeVo == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout for the
      // cast.
      return new KaolaActivityMonthReportBinding((LinearLayout) rootView, backIv, shareIv, contentLayout, dataRecycle, svLordeVo, emptyView, loadingView);
    }
    // getResourceName yields "package:id/name", e.g. "Missing required view with ID:
    // <package>:id/loading_view" when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
