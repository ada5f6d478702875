/*
 * Receives a DriveInfo and records it as the app-wide car info on ReportApp.Companion. When that
 * info has at least two colour entries, it loads one colour picture into the activity's typeImg
 * through ReportHelpersKt.loadColorPicture and Glide. The default image passed to that helper
 * depends on whether the stored car type contains "50". typeImg is made visible in every case, so
 * it must be assigned before this runs.
 */
package app.report.ui;

import android.view.View;
import android.widget.ImageView;

import com.report.base.ReportApp;
import com.report.base.bean.Color;
import com.report.base.bean.DriveInfo;
import com.report.fifty.NewFiftyMainReportActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CarInfoLoadHandler extends Lambda implements Function1 {
    public final NewFiftyMainReportActivity activity;

    public CarInfoLoadHandler(NewFiftyMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        DriveInfo it = (DriveInfo) obj;
        ReportApp.Companion companion = ReportApp.Companion;
        // A null DriveInfo fails here, before anything is stored.
        Intrinsics.checkNotNull(it);
        companion.setCarInfo(it);
        // More than one entry is needed because the else arms read index 1. With zero or one
        // colour, no picture is loaded, but typeImg is still shown below.
        if (it.getColor() != null && it.getColor().size() > 1) {
            RequestBuilder requestBuilder;
            ImageView img;
            // The car type only picks the default image: the T default when it contains "50",
            // otherwise the S default. The colour choice rule is the same in both arms.
            if (StringsKt.contains(companion.getCarType(), "50", false)) {
                // Entry 0 is used unless its pictureType equals "0", and then entry 1 is used. For
                // colours [A with type "0", B], B is loaded; for [A with type "45", B], A is
                // loaded.
                if (!((Color) it.getColor().get(0)).getPictureType().equals("0")) {
                    RequestManager requestManager = Glide.with(this.activity);
                    requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture((Color) it.getColor().get(0), requestManager,
                            com.jalrabex.arcfox.R.mipmap.fifty_main_t_default);
                    img = this.activity.typeImg;
                    // An unassigned typeImg throws UninitializedPropertyAccessException before any
                    // request starts.
                    if (img == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                        throw null;
                    }
                } else {
                    RequestManager requestManager2 = Glide.with(this.activity);
                    requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture((Color) it.getColor().get(1), requestManager2,
                            com.jalrabex.arcfox.R.mipmap.fifty_main_t_default);
                    img = this.activity.typeImg;
                    if (img == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                        throw null;
                    }
                }
            } else if (!((Color) it.getColor().get(0)).getPictureType().equals("0")) {
                RequestManager requestManager3 = Glide.with(this.activity);
                requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture((Color) it.getColor().get(0), requestManager3,
                        com.jalrabex.arcfox.R.mipmap.fifty_main_s_default);
                img = this.activity.typeImg;
                if (img == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                    throw null;
                }
            } else {
                RequestManager requestManager4 = Glide.with(this.activity);
                requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture((Color) it.getColor().get(1), requestManager4,
                        com.jalrabex.arcfox.R.mipmap.fifty_main_s_default);
                img = this.activity.typeImg;
                if (img == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                    throw null;
                }
            }
            // Every arm assigns both requestBuilder and img, so this one call starts the load for
            // all four cases.
            requestBuilder.into(img);
        }
        // Runs whether or not a picture was requested, so the view is shown even when the colour
        // list is short.
        ImageView imageView = this.activity.typeImg;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("typeImg");
        throw null;
    }
}
