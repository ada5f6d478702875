/*
 * Handles clicks for the single report screen, with the action number choosing the behaviour: 0
 * closes the activity, 1 builds the share preview, and any other value requests storage write
 * permission. Sharing runs only when ArgChecker allows the click and the platform is Android 10 or
 * later or the permission is held. It then makes a new SingleReportShareView, places it invisibly
 * in the preview container, measures its three sections and loads a car picture or the avatar.
 * Without permission it either shows a Snackbar whose OK button reuses this class with action 2,
 * or requests the permission directly.
 */
package app.report.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.report.base.ReportApp;
import com.report.base.bean.Color;
import com.report.base.bean.DriveInfo;
import com.report.fifty.FiftySingleReportActivity;
import com.report.fifty.bean.FiftySingleReportEntity;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import lordevo.SingleBottomCarTarget;
import lordevo.SingleReportShareView;
import lordevo.SingleTopCarTarget;
import androidx.core.app.ActivityCompat;
import com.bumptech.glide.request.target.ImageViewTarget;
import check.ArgChecker;

public final class FiftySingleClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 and 1 have their own cases, and every other value falls
    * through to the permission request.
    */
   public final int action;
   public final FiftySingleReportActivity activity;

   public FiftySingleClickListener(FiftySingleReportActivity activity, int action) {
       this.action = action;
       this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      switch (this.action) {
         case 0: {
            Activity host = this.activity;
            // Throws if the listener was built with a null activity.
            Intrinsics.checkNotNullParameter(host, "this$0");
            host.finish();
            return;
         }
         case 1: {
            FiftySingleReportActivity host = this.activity;
            Intrinsics.checkNotNullParameter(host, "this$0");
            if (ArgChecker.isClickAllowed()) {
               String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
               // From Android 10 (API 29) on, the permission check is skipped entirely.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED) {
                  (host.presenter = new SingleReportShareView(host)).setListener(new FiftySingleShareCallback(host));
                  SingleReportShareView shareView = host.presenter;
                  if (shareView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("shareUtil");
                     throw null;
                  }

                  // The report entity must already be loaded; if it is not, this throws instead of
                  // building an empty preview.
                  FiftySingleReportEntity entity = host.reportEntity;
                  if (entity == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("reportEntity");
                     throw null;
                  }

                  shareView.setData(entity);
                  // Old children are removed first, so the container holds only the current share
                  // view.
                  host.getBinding().previewRl.removeAllViews();
                  ScrollView container = host.getBinding().previewRl;
                  SingleReportShareView current = host.presenter;
                  if (current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("shareUtil");
                     throw null;
                  }

                  container.addView(current.getView());
                  // Unlike GONE, INVISIBLE keeps the view in layout, so it takes part in measuring
                  // while the user does not see it.
                  host.getBinding().previewRl.setVisibility(View.INVISIBLE);
                  SingleReportShareView measured = host.presenter;
                  if (measured == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("shareUtil");
                     throw null;
                  }

                  // Each section is measured before its measured width and height are copied into
                  // the presenter's size fields below.
                  measured.measureView(measured.topLayout);
                  measured.measureView(measured.contentLayout);
                  measured.measureView(measured.bottomLayout);
                  measured.topLayoutWidth = measured.topLayout.getMeasuredWidth();
                  measured.topLayoutHeight = measured.topLayout.getMeasuredHeight();
                  measured.contentHeight = measured.contentLayout.getMeasuredHeight();
                  measured.contentWidth = measured.contentLayout.getMeasuredWidth();
                  measured.bottomWidth = measured.bottomLayout.getMeasuredWidth();
                  measured.bottomHeight = measured.bottomLayout.getMeasuredHeight();
                  DriveInfo carInfo = ReportApp.carInfo;
                  // More than one color entry is required because the URL choice below may read
                  // index 1.
                  if (carInfo != null && carInfo.getColor().size() > 1) {
                     RequestBuilder request;
                     ImageViewTarget target;
                     // The car picture of type "45" is preferred.
                     if (ReportApp.carType != null && ReportApp.carType.contains("50")) {
                        // Index 0 is used when its picture type is "45", otherwise index 1; the
                        // size check above keeps index 1 in range.
                        String url = ((Color) (((Color) ReportApp.carInfo.getColor().get(0))
                                .getPictureType().equals("45") ? ReportApp.carInfo.getColor().get(0)
                                : ReportApp.carInfo.getColor().get(1))).getPictureUrl();
                        request = (RequestBuilder) Glide.with(measured.context).load(url).placeholder(R.mipmap.fifty_main_t_default);
                        target = new SingleTopCarTarget(measured, measured.carTopImage);
                     } else {
                        String url = ((Color) (((Color) ReportApp.carInfo.getColor().get(0))
                                .getPictureType().equals("45") ? ReportApp.carInfo.getColor().get(0)
                                : ReportApp.carInfo.getColor().get(1))).getPictureUrl();
                        request = (RequestBuilder) Glide.with(measured.context).load(url).placeholder(R.mipmap.fifty_main_s_default);
                        target = new SingleBottomCarTarget(measured, measured.carBottomImage);
                     }

                     request.into(target);
                  } else {
                     // With no car info, or only one color entry, the avatar is loaded instead of
                     // a car picture.
                     measured.loadAvatar();
                  }
               } else {
                  ImageView anchor = host.getBinding().shareIv;
                  // When the system says a rationale should be shown, the request waits until the
                  // user taps OK on an indefinite Snackbar.
                  if (host.shouldShowRequestPermissionRationale(permission)) {
                     Intrinsics.checkNotNull(anchor);
                     Snackbar snackbar = Snackbar.make(anchor, "Write permission is required to save image to gallery", Snackbar.LENGTH_INDEFINITE);
                     // The OK action is another instance of this class with action 2, which lands
                     // in the default case and requests the permission.
                     snackbar.setAction(android.R.string.ok, new FiftySingleClickListener(host, 2));
                     snackbar.show();
                  } else {
                     Toast.makeText(host.getApplicationContext(), "需要存储权限!", Toast.LENGTH_SHORT).show();
                     // Request code 0 is the same one the default case uses.
                     ActivityCompat.requestPermissions(host, new String[]{permission}, 0);
                  }
               }
            }

            return;
         }
         default: {
            FiftySingleReportActivity host = this.activity;
            Intrinsics.checkNotNullParameter(host, "this$0");
            // This branch only requests the permission; the share preview flow does not run here.
            ActivityCompat.requestPermissions(host, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            return;
         }
      }
   }
}
