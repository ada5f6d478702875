/*
 * Success callback for the main report's drive-info request. It stores the received DriveInfo as
 * the app-wide car info, then picks a car image and uses Glide to load it into the activity's
 * typeImg view. MainReportStateObserver registers it through onSuccess. The image depends on two
 * things: whether the color list has at least two entries, and whether the car type held in
 * ReportApp starts with "50". MainInfoSuccessHandler is one writer of that shared car type.
 */
package app.report.ui;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.report.base.ReportApp;
import com.report.base.bean.DriveInfo;
import com.report.fifty.FiftyMainReportActivity;
import com.report.view.ClickMoveImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 封装图片加载逻辑
 */
public final class CarImageLoader extends Lambda<Unit> implements Function1<DriveInfo, Unit> {
    /**
     * Activity that owns the typeImg view receiving the image and supplies the Glide context.
     */
    public final FiftyMainReportActivity activity;

    public CarImageLoader(FiftyMainReportActivity activity) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(DriveInfo driveInfo) {
        // A null DriveInfo throws here, before anything is stored in ReportApp.
        Intrinsics.checkNotNull(driveInfo);
        // The car info is stored before the image branch, so it is saved whichever path runs
        // below.
        ReportApp.Companion.setCarInfo(driveInfo);
        RequestBuilder requestBuilder = null;
        ClickMoveImageView typeImg;

        // At least two colors are required because the alternate branch reads index 1. A list with
        // one color goes to the bundled default image instead.
        if (driveInfo.getColor() != null && driveInfo.getColor().size() > 1) {
            // 根据车型设置图片加载逻辑
            if (StringsKt.startsWith(ReportApp.Companion.getCarType(), "50", false)) {
                // If the first color's pictureType is anything but "0", the first color is used;
                // if it is "0", the second color is used. The drawable passed as the third
                // argument is t_default for "50" types and s_default for all others.
                if (!driveInfo.getColor().get(0).getPictureType().equals("0")) {
                    requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture(driveInfo.getColor().get(0),
                            Glide.with(activity), R.mipmap.fifty_main_t_default);
                    typeImg = activity.typeImg;
                } else {
                    requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture(driveInfo.getColor().get(1),
                            Glide.with(activity), R.mipmap.fifty_main_t_default);
                    typeImg = activity.typeImg;
                }
            } else {
                if (!driveInfo.getColor().get(0).getPictureType().equals("0")) {
                    requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture(driveInfo.getColor().get(0),
                            Glide.with(activity), R.mipmap.fifty_main_s_default);
                    typeImg = activity.typeImg;
                } else {
                    requestBuilder = (RequestBuilder) ReportHelpersKt.loadColorPicture(driveInfo.getColor().get(1),
                            Glide.with(activity), R.mipmap.fifty_main_s_default);
                    typeImg = activity.typeImg;
                }
            }
        } else {
            // 根据车型设置默认图片
            if (StringsKt.startsWith(ReportApp.Companion.getCarType(), "50", false)) {
                requestBuilder = Glide.with(activity)
                        .load(R.mipmap.fifty_main_t_default);
                typeImg = activity.typeImg;
            } else {
                requestBuilder = Glide.with(activity)
                        .load(R.mipmap.fifty_main_s_default);
                typeImg = activity.typeImg;
            }
        }

        // Every branch above assigns both requestBuilder and typeImg before this load starts.
        requestBuilder.into(typeImg);
        return Unit.INSTANCE;
    }
}
