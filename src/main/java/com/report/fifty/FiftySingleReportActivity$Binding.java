/*
 * Function1 that builds the single-report view binding from an activity. It finds the activity's
 * root view, then looks up five child views by id in a fixed order. If all are found, it wraps the
 * root and those views in a FiftyActivitySingleReportBinding. viewId always holds the id being
 * looked up, so the thrown exception names the view that was absent.
 */
package com.report.fifty;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;

import com.report.databinding.FiftyActivitySingleReportBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

// Binds the activity's views; throws when a required view is missing
public final class FiftySingleReportActivity$Binding extends Lambda implements Function1 {
    public FiftySingleReportActivity$Binding() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Rejects a null activity before any lookup.
        Intrinsics.checkNotNullParameter((ComponentActivity) obj, "activity");
        View rootView = UtilsKt.findRootView((ComponentActivity) obj);
        // viewId is overwritten before each lookup, and the first null stops the chain. For
        // example, a missing share_iv leaves viewId at R.id.share_iv for the message.
        int viewId = R.id.back_iv;
        ImageView backIv = (ImageView) rootView.findViewById(viewId);
        if (backIv != null) {
            viewId = R.id.preview_rl;
            ScrollView previewRl = (ScrollView) rootView.findViewById(viewId);
            if (previewRl != null) {
                viewId = R.id.report_title_tv;
                TextView reportTtileTv = (TextView) rootView.findViewById(viewId);
                if (reportTtileTv != null) {
                    viewId = R.id.share_iv;
                    ImageView shareIv = (ImageView) rootView.findViewById(viewId);
                    if (shareIv != null) {
                        viewId = R.id.single_recycle;
                        RecyclerView singleRecycle = (RecyclerView) rootView.findViewById(viewId);
                        if (singleRecycle != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one, or this cast fails.
                            return new FiftyActivitySingleReportBinding((ConstraintLayout) rootView, backIv, previewRl, reportTtileTv, shareIv, singleRecycle);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the stored id into its full
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
