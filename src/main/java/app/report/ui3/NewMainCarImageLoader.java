/*
 * Handles a successful DriveInfo result for NewSixtyMainReportActivity. The info is stored on
 * ReportApp, and then, if at least two colour entries exist, one of the first two is loaded with
 * Glide into the activity's typeImg ImageView. The car type decides the default image and the
 * first entry's picture type decides the entry.
 */
package app.report.ui3;

import android.widget.ImageView;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.report.base.ReportApp;
import com.report.base.bean.DriveInfo;
import com.report.sixty.NewSixtyMainReportActivity;

import app.report.ui.ReportHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class NewMainCarImageLoader extends Lambda implements Function1 {
    public final NewSixtyMainReportActivity activity;

    public NewMainCarImageLoader(NewSixtyMainReportActivity newSixtyMainReportActivity) {
        super(1);
        this.activity = newSixtyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((DriveInfo) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DriveInfo driveInfo) {
        RequestBuilder requestBuilder;
        ImageView imageView;
        ReportApp.Companion companion = ReportApp.Companion;
        // A null DriveInfo throws here, before the car info is stored.
        Intrinsics.checkNotNull(driveInfo);
        // Happens on every non-null result, including those where no picture is loaded below.
        companion.setCarInfo(driveInfo);
        // Indexes 0 and 1 may both be read, so at least two entries are required; otherwise
        // typeImg is left untouched.
        if (driveInfo.getColor() != null && driveInfo.getColor().size() > 1) {
            // Case-sensitive: a car type containing "60" uses main_t_default, any other uses
            // main_s_default.
            if (StringsKt.contains(companion.getCarType(), "60", false)) {
                // Entry 0 is chosen only when its picture type equals "29"; any other value, for
                // example "30", loads entry 1.
                if (driveInfo.getColor().get(0).getPictureType().equals("29")) {
                    requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture(driveInfo.getColor().get(0), Glide.with(this.activity), R.mipmap.main_t_default);
                    imageView = this.activity.typeImg;
                    // A null typeImg throws UninitializedPropertyAccessException, so the activity
                    // must have set the view before this result arrives.
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                        throw null;
                    }
                } else {
                    requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture(driveInfo.getColor().get(1), Glide.with(this.activity), R.mipmap.main_t_default);
                    imageView = this.activity.typeImg;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                        throw null;
                    }
                }
            } else if (driveInfo.getColor().get(0).getPictureType().equals("29")) {
                requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture(driveInfo.getColor().get(0), Glide.with(this.activity), R.mipmap.main_s_default);
                imageView = this.activity.typeImg;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                    throw null;
                }
            } else {
                requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture(driveInfo.getColor().get(1), Glide.with(this.activity), R.mipmap.main_s_default);
                imageView = this.activity.typeImg;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                    throw null;
                }
            }
            // A single into call finishes whichever branch built the request.
            requestBuilder.into(imageView);
        }
    }
}
