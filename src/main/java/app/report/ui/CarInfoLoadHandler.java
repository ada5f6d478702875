package app.report.ui;

import android.widget.ImageView;

import com.report.base.ReportApp;
import com.report.base.bean.Color;
import com.report.base.bean.DriveInfo;
import com.report.fifty.NewFiftyMainReportActivity;

/**
 * Stores the received car info globally, then loads the car picture into typeImg.
 */
public final class CarInfoLoadHandler extends g6.i_2 implements f6.l_2 {
    public final NewFiftyMainReportActivity activity;

    public CarInfoLoadHandler(NewFiftyMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        DriveInfo it = (DriveInfo) obj;
        ReportApp.Companion companion = ReportApp.Companion;
        // Null car info fails here, before it is stored.
        a4.f_2.t(it);
        companion.setCarInfo(it);
        // A picture is requested only when there is more than one colour. Otherwise typeImg keeps
        // its current content but is still made visible.
        if (it.getColor() != null && it.getColor().size() > 1) {
            com.bumptech.glide.h_2 requestBuilder;
            ImageView img;
            // This check on carType and "50" picks the T default image. Otherwise the S default
            // image is used.
            if (n6.l_2.t0(companion.getCarType(), "50", false, 2)) {
                // Colour 0 is used unless its pictureType is "0", in which case colour 1 is used.
                // The share image instead selects by "45".
                if (!((Color) it.getColor().get(0)).getPictureType().equals("0")) {
                    com.bumptech.glide.i_2 requestManager = com.bumptech.glide.b_2.g(this.activity);
                    requestBuilder = (com.bumptech.glide.h_2) ReportHelpersKt.loadCarPicture((Color) it.getColor().get(0), requestManager,
                            com.jalrabex.arcfox.R.mipmap.fifty_main_t_default);
                    img = this.activity.typeImg;
                    if (img == null) {
                        a4.f_2.d0("typeImg");
                        throw null;
                    }
                } else {
                    com.bumptech.glide.i_2 requestManager2 = com.bumptech.glide.b_2.g(this.activity);
                    requestBuilder = (com.bumptech.glide.h_2) ReportHelpersKt.loadCarPicture((Color) it.getColor().get(1), requestManager2,
                            com.jalrabex.arcfox.R.mipmap.fifty_main_t_default);
                    img = this.activity.typeImg;
                    if (img == null) {
                        a4.f_2.d0("typeImg");
                        throw null;
                    }
                }
            } else if (!((Color) it.getColor().get(0)).getPictureType().equals("0")) {
                com.bumptech.glide.i_2 requestManager3 = com.bumptech.glide.b_2.g(this.activity);
                requestBuilder = (com.bumptech.glide.h_2) ReportHelpersKt.loadCarPicture((Color) it.getColor().get(0), requestManager3,
                        com.jalrabex.arcfox.R.mipmap.fifty_main_s_default);
                img = this.activity.typeImg;
                if (img == null) {
                    a4.f_2.d0("typeImg");
                    throw null;
                }
            } else {
                com.bumptech.glide.i_2 requestManager4 = com.bumptech.glide.b_2.g(this.activity);
                requestBuilder = (com.bumptech.glide.h_2) ReportHelpersKt.loadCarPicture((Color) it.getColor().get(1), requestManager4,
                        com.jalrabex.arcfox.R.mipmap.fifty_main_s_default);
                img = this.activity.typeImg;
                if (img == null) {
                    a4.f_2.d0("typeImg");
                    throw null;
                }
            }
            requestBuilder.D(img);
        }
        // typeImg is made visible on every path. If it was never assigned, an exception is thrown
        // instead.
        ImageView imageView = this.activity.typeImg;
        if (imageView != null) {
            imageView.setVisibility(0);
            return w5.i_2.a;
        }
        a4.f_2.d0("typeImg");
        throw null;
    }
}
