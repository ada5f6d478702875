/*
 * Success callback for a DriveInfo result, bound to a QuanotoMainReportActivity. It stores the
 * DriveInfo in ReportApp.Companion and then loads a picture with Glide into the activity's
 * moveImageView, which is a ClickMoveImageView. With two or more colors, it picks one color and
 * loads its picture via loadColorPicture, passing main_default_quanoto as well. Otherwise it loads
 * main_default_quanoto directly. QuanotoMainLoadObserver registers it as the success branch.
 */
package app.quanoto.report;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.report.base.ReportApp;
import com.report.base.bean.Color;
import com.report.base.bean.DriveInfo;
import com.report.quanoto.QuanotoMainReportActivity;
import com.report.view.ClickMoveImageView;

import java.util.List;

import app.report.ui.ReportHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMainTypeImageHandler extends Lambda implements Function1 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainTypeImageHandler(QuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object data) {
      DriveInfo info = (DriveInfo) data;
      ReportApp.Companion companion = ReportApp.Companion;
      Intrinsics.checkNotNull(info);
      // The car info must be stored first, because the color branch reads its list back through
      // getCarInfo.
      companion.setCarInfo(info);
      RequestBuilder<?> request;
      ClickMoveImageView typeImg;
      // A color-specific picture is used only when there are two or more colors. A null, empty or
      // single-color list loads main_default_quanoto.
      if (info.getColor() != null && info.getColor().size() > 1) {
         // The list comes from the stored car info, not from info. checkNotNull throws if either
         // the car info or its color list is null.
         DriveInfo carInfo = companion.getCarInfo();
         List<Color> colors;
         if (carInfo == null) {
            colors = null;
         } else {
            colors = carInfo.getColor();
         }
         Intrinsics.checkNotNull(colors);
         int lastIndex = colors.size() - 1;
         int selected = 0;
         // Picks the last color whose picture type is "29", or the first color if none matches.
         if (lastIndex >= 0) {
            int found = 0;
            while (true) {
               int next = selected + 1;
               // getCarInfo is read again on each pass. For picture types A, 29, 29, B, indexes 1
               // and 2 match and index 2 is kept.
               DriveInfo currentInfo = ReportApp.Companion.getCarInfo();
               Intrinsics.checkNotNull(currentInfo);
               if (Intrinsics.areEqual(((Color) currentInfo.getColor().get(selected)).getPictureType(), "29")) {
                  found = selected;
               }
               if (next > lastIndex) {
                  selected = found;
                  break;
               }
               selected = next;
            }
         }
         RequestManager manager = Glide.with(activity);
         // The index chosen from the stored list is used on info's own color list, so it must be
         // in range for both.
         request = (RequestBuilder<?>) ReportHelpersKt.loadColorPicture((Color) info.getColor().get(selected), manager,
               R.mipmap.main_default_quanoto);
         typeImg = activity.moveImageView;
         // moveImageView is late-initialized. A null here throws
         // UninitializedPropertyAccessException, with the message naming typeImg, so the handler
         // must run only after the view is assigned.
         if (typeImg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typeImg");
            throw null;
         }
      } else {
         request = Glide.with(activity).load(R.mipmap.main_default_quanoto);
         typeImg = activity.moveImageView;
         if (typeImg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typeImg");
            throw null;
         }
      }
      // Both branches end here. Glide ties the request to the activity and fills the view
      // asynchronously.
      request.into(typeImg);
      return Unit.INSTANCE;
   }
}
