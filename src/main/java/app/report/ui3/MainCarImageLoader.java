/*
 * Handles a successful DriveInfo result for SixtyMainReportActivity. The info is first stored
 * globally on ReportApp. Then, when at least two colour entries exist, one colour picture is
 * loaded with Glide into the activity's typeImg view. The car type picks the default image and the
 * first entry's picture type picks which of the first two entries is shown.
 */
package app.report.ui3;

import android.widget.ImageView;

import app.report.ui.ReportHelpersKt;
import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.report.base.ReportApp;
import com.report.base.bean.DriveInfo;
import com.report.sixty.SixtyMainReportActivity;
import com.report.view.ClickMoveImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class MainCarImageLoader extends Lambda implements Function1 {
    public final SixtyMainReportActivity activity;

    public MainCarImageLoader(SixtyMainReportActivity sixtyMainReportActivity) {
        super(1);
        this.activity = sixtyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((DriveInfo) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DriveInfo driveInfo) {
        ClickMoveImageView clickMoveImageView;
        RequestBuilder requestBuilder;
        ReportApp.Companion companion = ReportApp.Companion;
        // A null result throws here, before anything is stored.
        Intrinsics.checkNotNull(driveInfo);
        // Stored even when the picture step below is skipped.
        companion.setCarInfo(driveInfo);
        // Two entries are needed because either index 0 or index 1 may be read; with fewer, no
        // load starts and typeImg is left as it is.
        if (driveInfo.getColor() != null && driveInfo.getColor().size() > 1) {
            // Case-sensitive match on the car type: containing "60" selects main_t_default as the
            // default image, anything else selects main_s_default.
            if (StringsKt.contains(companion.getCarType(), "60", false)) {
                // Entry 0 is used only when its picture type is exactly "29", otherwise entry 1.
                // For example, types "31" then "29" load entry 1.
                if (driveInfo.getColor().get(0).getPictureType().equals("29")) {
                    requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture(driveInfo.getColor().get(0), Glide.with(this.activity), R.mipmap.main_t_default);
                    clickMoveImageView = this.activity.typeImg;
                    // typeImg is read straight from the activity; null throws
                    // UninitializedPropertyAccessException instead of loading.
                    if (clickMoveImageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                        throw null;
                    }
                } else {
                    requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture(driveInfo.getColor().get(1), Glide.with(this.activity), R.mipmap.main_t_default);
                    clickMoveImageView = this.activity.typeImg;
                    if (clickMoveImageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                        throw null;
                    }
                }
            } else if (driveInfo.getColor().get(0).getPictureType().equals("29")) {
                requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture(driveInfo.getColor().get(0), Glide.with(this.activity), R.mipmap.main_s_default);
                clickMoveImageView = this.activity.typeImg;
                if (clickMoveImageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                    throw null;
                }
            } else {
                requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture(driveInfo.getColor().get(1), Glide.with(this.activity), R.mipmap.main_s_default);
                clickMoveImageView = this.activity.typeImg;
                if (clickMoveImageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                    throw null;
                }
            }
            // One into call serves all four branches, which differ only in the entry and the
            // default image passed.
            requestBuilder.into((ImageView) clickMoveImageView);
        }
    }
}
