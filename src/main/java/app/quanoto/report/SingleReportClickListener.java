/*
 * Handles clicks on the single report screen by action code: 0 closes the screen, 1 builds a
 * shareable view of the report once storage access allows it, and any other code requests the
 * storage write permission. Code 1 fills a QuanotoSingleView with the activity's report and places
 * it hidden in the share container. It then measures the view's top, content and bottom sections,
 * records their sizes, and loads a car picture into it.
 */
package app.quanoto.report;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.jalrabex.arcfox.R;
import com.google.android.material.snackbar.Snackbar;
import com.report.base.ReportApp;
import com.report.base.bean.Color;
import com.report.base.bean.DriveInfo;
import com.report.quanoto.QuanotoSingleReportActivity;
import com.report.quanoto.bean.QuanotoSingleReportEntity;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import app.sharepicture.QuanotoAvatarTarget;
import app.sharepicture.QuanotoSingleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import check.ArgChecker;

public final class SingleReportClickListener implements View.OnClickListener{

    public final QuanotoSingleReportActivity activity;
    /**
     * Action code chosen at construction; onClick switches on it.
     */
    public final int type;

    public SingleReportClickListener(QuanotoSingleReportActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        QuanotoSingleReportActivity activity = this.activity;
        switch (type) {
            case 0:{
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1:{
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Nothing happens unless ArgChecker.isClickAllowed returns true.
                if (ArgChecker.isClickAllowed()) {
                    // On API 29 (Android 10) and above the write permission is not checked. Below
                    // that, it must already be granted before the share view is built.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission((Context)activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        activity.helper = new QuanotoSingleView((Context)activity);
                        QuanotoSingleView singleView = activity.helper;

                        singleView.setListener(new SingleReportDownloadListener(activity));
                        QuanotoSingleView helper = activity.helper;
                        // The report must be loaded first. Otherwise the Kotlin
                        // uninitialized-property error is thrown under the name reportEntity.
                        QuanotoSingleReportEntity singleReport = activity.singleReport;
                        if(singleReport==null){
                            Intrinsics.throwUninitializedPropertyAccessException("reportEntity");
                        }
                        helper.setData(singleReport);
                        // Existing children are removed, so the container holds only the new share
                        // view, which stays invisible while it is measured.
                        activity.getBinding().shareContainer.removeAllViews();
                        ScrollView container = activity.getBinding().shareContainer;
                        helper = activity.helper;
                        container.addView(helper.getView());
                        activity.getBinding().shareContainer.setVisibility(View.INVISIBLE);
                        singleView = activity.helper;

                        // Each section is measured first, so the getMeasured calls below return
                        // its measured size rather than a laid-out one.
                        singleView.measureView(singleView.topView);
                        singleView.measureView(singleView.contentView);
                        singleView.measureView(singleView.bottomView);
                        singleView.topWidth = singleView.topView.getMeasuredWidth();
                        singleView.topHeight = singleView.topView.getMeasuredHeight();
                        singleView.contentHeight = singleView.contentView.getMeasuredHeight();
                        singleView.contentWidth = singleView.contentView.getMeasuredWidth();
                        singleView.bottomWidth = singleView.bottomView.getMeasuredWidth();
                        singleView.bottomHeight = singleView.bottomView.getMeasuredHeight();
                        DriveInfo info = ReportApp.Companion.getCarInfo();
                        // The picture type is 29-small when the report's guarding-children status
                        // is non-zero, and 29 otherwise.
                        String pictureType = "29";
                        if (singleView.report.getGuardingChildrenStatus() != 0) {
                            pictureType = "29-small";
                        }

                        // With more than one car colour, the loop keeps the last entry whose
                        // picture type matches, or index 0 when none does; for example, types a,
                        // 29, 29 pick index 2. That picture loads through Glide into the car
                        // image, with a placeholder shown meanwhile. With one colour or no car
                        // info, loadAvatar is used instead.
                        if (info != null && info.getColor().size() > 1) {
                            int selected;
                            int index = (selected = 0);

                            for(int count = info.getColor().size(); index < count; ++index) {
                                if (((Color) info.getColor().get(index)).getPictureType().equals(pictureType)) {
                                    selected = index;
                                }
                            }

                            String pictureUrl = ((Color) info.getColor().get(selected)).getPictureUrl();
                            RequestBuilder request = (RequestBuilder)Glide.with(singleView.context).load(pictureUrl).placeholder(R.mipmap.main_default_quanoto);
                            request.into(new QuanotoAvatarTarget(singleView, singleView.carImage));
                        } else {
                            singleView.loadAvatar();
                        }
                    } else {
                        ImageView anchor = activity.getBinding().shareIv;

                        // If a rationale should be shown, an indefinite Snackbar explains it. Its
                        // OK action is a new listener with code 2, which falls to the default case
                        // and requests the permission. Otherwise a short toast is shown and the
                        // permission is requested at once.
                        if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            Intrinsics.checkNotNull(anchor);
                            Snackbar snackbar = Snackbar.make(anchor, "Write permission is required to save image to gallery", Snackbar.LENGTH_INDEFINITE);
                            snackbar.setAction(android.R.string.ok, new SingleReportClickListener(activity,2));
                            snackbar.show();
                        } else {
                            Toast.makeText(activity.getApplicationContext(), "需要存储权限!", Toast.LENGTH_SHORT).show();
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                        }
                    }
                }

                return;
            }
            default:{
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Request code 0 matches the one used in case 1, so both routes report their
                // result under the same code.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            }
        }
    }
}
