package com.report.fifty;

import a4.f_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;

import databinding.FiftyActivitySingleReportBinding;

import f6.l_2;

import g6.i_2;

// Binds the activity's views; throws when a required view is missing
public final class FiftySingleReportActivity$Binding extends i_2 implements l_2 {
    public FiftySingleReportActivity$Binding() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        f_2.v((ComponentActivity) obj, "activity");
        View rootView = f_2.C((ComponentActivity) obj);
        int viewId = R.id.back_iv;
        ImageView backIv = (ImageView) f_2.B(rootView, viewId);
        if (backIv != null) {
            viewId = R.id.preview_rl;
            ScrollView previewRl = (ScrollView) f_2.B(rootView, viewId);
            if (previewRl != null) {
                viewId = R.id.report_title_tv;
                TextView reportTtileTv = (TextView) f_2.B(rootView, viewId);
                if (reportTtileTv != null) {
                    viewId = R.id.share_iv;
                    ImageView shareIv = (ImageView) f_2.B(rootView, viewId);
                    if (shareIv != null) {
                        viewId = R.id.single_recycle;
                        RecyclerView singleRecycle = (RecyclerView) f_2.B(rootView, viewId);
                        if (singleRecycle != null) {
                            // The layout root must be a ConstraintLayout, otherwise this cast
                            // throws ClassCastException.
                            return new FiftyActivitySingleReportBinding((ConstraintLayout) rootView, backIv, previewRl, reportTtileTv, shareIv, singleRecycle);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
