/*
 * Builds the ActivitySingleReportBinding for an activity by finding each required view under the
 * activity's root view in turn and casting it to its expected type. The root view itself must be a
 * ConstraintLayout.
 */
package com.report.sixty;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.report.databinding.ActivitySingleReportBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

public final class ViewBindingFactory extends Lambda implements Function1 {

    @Override
    public Object invoke(Object any) {
        ComponentActivity it = (ComponentActivity)any;
        Intrinsics.checkNotNullParameter(it, "activity");
        View rootView = UtilsKt.findRootView(it);
        int id = R.id.back_iv;
        // Each lookup goes ahead only if the previous one succeeded. id always holds the last ID
        // tried, so a failure reports the first missing view.
        View child = rootView.findViewById(id);
        if (child != null) {
            ImageView backIv = (ImageView)child;
            id = R.id.preview_rl;
            child = rootView.findViewById(id);
            if (child != null) {
                ScrollView previewRl = (ScrollView)child;
                id = R.id.report_title_tv;
                child = rootView.findViewById(id);
                if (child != null) {
                    TextView reportTitleTv = (TextView)child;
                    id = R.id.share_iv;
                    child = rootView.findViewById(id);
                    if (child != null) {
                        ImageView shareIv = (ImageView)child;
                        id = R.id.single_recycle;
                        child = rootView.findViewById(id);
                        if (child != null) {
                            RecyclerView singleRecycle = (RecyclerView)child;
                            // Every view was found, so the binding wraps the root and the five
                            // children.
                            ActivitySingleReportBinding viewHolder = new ActivitySingleReportBinding((ConstraintLayout)rootView, backIv, previewRl, reportTitleTv, shareIv, singleRecycle);
                            return (Object)viewHolder;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if share_iv is absent, id still
        // equals R.id.share_iv and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ViewBindingFactory() {

        super(1);
    }
}
