/*
 * Handles clicks for SixtySingleReportActivity by action code: 0 closes the activity, 1 builds the
 * shareable single-report view and any other value requests storage write permission. For code 1,
 * a SingleReportView with a SingleShareCallback listener gets the activity's report entity and is
 * placed invisibly in the preview scroll view. Its sections are measured, then Glide loads a car
 * image or loadUserAvatar is called. Without write permission below Android 10, the code shows a
 * rationale Snackbar whose OK button uses code 2, or requests the permission directly.
 */
package app.report.ui3;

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
import com.report.sixty.SixtySingleReportActivity;
import com.report.sixty.bean.SingleReportEntity;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;
import app.lordevo.FourthImageTarget;
import app.lordevo.SingleReportView;
import app.lordevo.ThirdImageTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import androidx.core.content.ContextCompat;
import check.ArgChecker;

public final class SingleReportClickListener implements View.OnClickListener {
    /**
     * Action code fixed at construction; the Snackbar's OK button creates an instance with code 2.
     */
    public final int action;
    public final SixtySingleReportActivity activity;

    public SingleReportClickListener(SixtySingleReportActivity sixtySingleReportActivity, int i) {
        this.action = i;
        this.activity = sixtySingleReportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        RequestBuilder requestBuilder;
        ImageViewTarget imageTarget;
        switch (this.action) {
            case 0:
                SixtySingleReportActivity sixtySingleReportActivity = this.activity;
                Intrinsics.checkNotNullParameter(sixtySingleReportActivity, "this$0");
                sixtySingleReportActivity.finish();
                return;
            case 1:
                SixtySingleReportActivity sixtySingleReportActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(sixtySingleReportActivity2, "this$0");
                // The tap proceeds only when ArgChecker.isClickAllowed returns true; otherwise it
                // is ignored.
                if (ArgChecker.isClickAllowed()) {
                    // From API 29 (Android Q) the permission check is skipped; on older releases
                    // WRITE_EXTERNAL_STORAGE must already be granted to build the view.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(sixtySingleReportActivity2, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        SingleReportView singleReportView = new SingleReportView(sixtySingleReportActivity2);
                        // The new view replaces any earlier one in the activity's helper field,
                        // and each later step reads it back from there.
                        sixtySingleReportActivity2.helper = singleReportView;
                        singleReportView.setListener(new SingleShareCallback(sixtySingleReportActivity2));
                        SingleReportView singleReportView2 = sixtySingleReportActivity2.helper;
                        if (singleReportView2 != null) {
                            // reportEntity must already be set on the activity, or
                            // UninitializedPropertyAccessException is thrown.
                            SingleReportEntity singleReportEntity = sixtySingleReportActivity2.reportEntity;
                            if (singleReportEntity != null) {
                                singleReportView2.setData(singleReportEntity);
                                // Clearing earlier children first keeps one report view inside the
                                // ScrollView, which accepts only a single direct child.
                                sixtySingleReportActivity2.getBinding().previewRl.removeAllViews();
                                ScrollView scrollView = sixtySingleReportActivity2.getBinding().previewRl;
                                SingleReportView singleReportView3 = sixtySingleReportActivity2.helper;
                                if (singleReportView3 != null) {
                                    scrollView.addView(singleReportView3.getView());
                                    // INVISIBLE, unlike GONE, keeps the view in layout while not
                                    // showing it.
                                    sixtySingleReportActivity2.getBinding().previewRl.setVisibility(View.INVISIBLE);
                                    SingleReportView singleReportView4 = sixtySingleReportActivity2.helper;
                                    if (singleReportView4 != null) {
                                        // The top, content and bottom sections are measured
                                        // explicitly, and their measured widths and heights are
                                        // stored in the helper's size fields.
                                        singleReportView4.measureView(singleReportView4.topLayout);
                                        singleReportView4.measureView(singleReportView4.contentLayout);
                                        singleReportView4.measureView(singleReportView4.bottomLayout);
                                        singleReportView4.topWidth = singleReportView4.topLayout.getMeasuredWidth();
                                        singleReportView4.topHeight = singleReportView4.topLayout.getMeasuredHeight();
                                        singleReportView4.contentHeight = singleReportView4.contentLayout.getMeasuredHeight();
                                        singleReportView4.contentWidth = singleReportView4.contentLayout.getMeasuredWidth();
                                        singleReportView4.bottomWidth = singleReportView4.bottomLayout.getMeasuredWidth();
                                        singleReportView4.bottomHeight = singleReportView4.bottomLayout.getMeasuredHeight();
                                        DriveInfo driveInfo = ReportApp.carInfo;
                                        // A car picture is loaded only when carInfo lists more
                                        // than one colour; with null carInfo, or one colour or
                                        // fewer, loadUserAvatar runs instead.
                                        if (driveInfo != null && driveInfo.getColor().size() > 1) {
                                            // Car types containing "60" use the main_t_default
                                            // placeholder and ThirdImageTarget on carImageT; any
                                            // other type, including a null carType, uses
                                            // main_s_default with FourthImageTarget on carImageS.
                                            if (ReportApp.carType != null && ReportApp.carType.contains("60")) {
                                                Color color = (Color) ReportApp.carInfo.getColor().get(0);
                                                // The URL comes from the first colour when its
                                                // picture type equals "29" and from the second
                                                // otherwise. The second exists because the list
                                                // holds more than one entry. If both have "29", the
                                                // first wins.
                                                if (color.getPictureType().equals("29")) {
                                                    str = ((Color) ReportApp.carInfo.getColor().get(0)).getPictureUrl();
                                                } else {
                                                    str = ((Color) ReportApp.carInfo.getColor().get(1)).getPictureUrl();
                                                }
                                                requestBuilder = (RequestBuilder) Glide.with(singleReportView4.context).load(str).placeholder(R.mipmap.main_t_default);
                                                imageTarget = new ThirdImageTarget(singleReportView4, singleReportView4.carImageT);
                                            } else {
                                                Color color2 = (Color) ReportApp.carInfo.getColor().get(0);
                                                if (color2.getPictureType().equals("29")) {
                                                    str = ((Color) ReportApp.carInfo.getColor().get(0)).getPictureUrl();
                                                } else {
                                                    str = ((Color) ReportApp.carInfo.getColor().get(1)).getPictureUrl();
                                                }
                                                requestBuilder = (RequestBuilder) Glide.with(singleReportView4.context).load(str).placeholder(R.mipmap.main_s_default);
                                                imageTarget = new FourthImageTarget(singleReportView4, singleReportView4.carImageS);
                                            }
                                            // into hands the request to Glide, which loads
                                            // asynchronously and delivers the result to the chosen
                                            // target.
                                            requestBuilder.into(imageTarget);
                                        } else {
                                            singleReportView4.loadUserAvatar();
                                        }
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("shareUtil");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("shareUtil");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("reportEntity");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("shareUtil");
                        throw null;
                    }
                    ImageView imageView = sixtySingleReportActivity2.getBinding().shareIv;
                    // shouldShowRequestPermissionRationale returns true when the user has denied
                    // the permission before. In that case an indefinite Snackbar anchored on the
                    // share icon explains the need, and its OK action (code 2) asks again.
                    if (sixtySingleReportActivity2.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        Intrinsics.checkNotNull(imageView);
                        Snackbar snackbar = Snackbar.make(imageView, "Write permission is required to save image to gallery", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(android.R.string.ok, new SingleReportClickListener(sixtySingleReportActivity2, 2));
                        snackbar.show();
                        return;
                    } else {
                        // Otherwise a short toast is shown and the permission is requested at once
                        // with request code 0, the same code the Snackbar path uses.
                        Toast.makeText(sixtySingleReportActivity2.getApplicationContext(), "需要存储权限!", Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions(sixtySingleReportActivity2, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Reached by code 2 from the Snackbar; any other unknown code also lands here and
                // requests the permission.
                SixtySingleReportActivity sixtySingleReportActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(sixtySingleReportActivity3, "this$0");
                ActivityCompat.requestPermissions(sixtySingleReportActivity3, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                return;
        }
    }
}
