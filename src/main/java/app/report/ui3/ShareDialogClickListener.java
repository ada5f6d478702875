/*
 * Handles clicks for ShareDialogFragment, choosing its behaviour by an integer action code fixed
 * at construction, so one class serves several views. The fragment's onViewCreated attaches codes
 * 0 to 3. Case 3 attaches code 4 to the full-screen preview image, so tapping that image closes
 * the preview. Each branch works on state the fragment owns: resultPath and uri, which loadImage
 * sets, and imgDialog, which is created here.
 */
package app.report.ui3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.jalrabex.arcfox.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.report.base.ArcReportSDK;

import kotlin.jvm.internal.Intrinsics;
import app.ssl.DisplayUtils;

public final class ShareDialogClickListener implements View.OnClickListener {
    /**
     * Code 0 reports the share, 1 dismisses, 2 saves then dismisses and 3 opens the full-screen
     * preview; any other value closes that preview.
     */
    public final int action;
    public final ShareDialogFragment fragment;

    public ShareDialogClickListener(ShareDialogFragment shareDialogFragment, int i) {
        this.action = i;
        this.fragment = shareDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog;
        switch (this.action) {
            case 0:
                ShareDialogFragment shareDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(shareDialogFragment, "this$0");
                // The SDK listener is optional, and with none registered the tap does nothing. The
                // listener receives the constant 1 and resultPath, which stays empty until
                // loadImage has run.
                if (ArcReportSDK.getListener() != null) {
                    ArcReportSDK.getListener().onShared(1, shareDialogFragment.resultPath);
                }
                return;
            case 1:
                DialogFragment dialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            case 2:
                ShareDialogFragment shareDialogFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(shareDialogFragment2, "this$0");
                // saveImage runs first, while the fragment is still attached, because it calls
                // requireContext and requireActivity.
                shareDialogFragment2.saveImage();
                shareDialogFragment2.dismiss();
                return;
            case 3:
                ShareDialogFragment shareDialogFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(shareDialogFragment3, "this$0");
                new Intent("android.intent.action.VIEW");
                // The layout is inflated without a parent and becomes a new dialog's content. Its
                // scalable image view loads from uri, so loadImage must already have run or the
                // uri check throws UninitializedPropertyAccessException.
                View inflate = View.inflate(shareDialogFragment3.getContext(), R.layout.dialog_img, null);
                SubsamplingScaleImageView longImage = (SubsamplingScaleImageView) inflate.findViewById(R.id.longImg);
                Uri uri = shareDialogFragment3.uri;
                if (uri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                    throw null;
                }
                longImage.setImage(ImageSource.uri(uri));
                Context context = shareDialogFragment3.getContext();
                // Without a context no dialog is built, and the checkNotNull that follows throws
                // NullPointerException instead of continuing.
                if (context == null) {
                    dialog = null;
                } else {
                    dialog = new Dialog(context, R.style.ImageDialog);
                }
                Intrinsics.checkNotNull(dialog);
                shareDialogFragment3.imgDialog = dialog;
                dialog.setContentView(inflate);
                Dialog dialog2 = shareDialogFragment3.imgDialog;
                if (dialog2 != null) {
                    // Width and then height are set to the screen size in pixels so the preview
                    // fills the screen; a missing window or attributes just skips that step.
                    Window window = dialog2.getWindow();
                    WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
                    if (attributes != null) {
                        attributes.width = DisplayUtils.getScreenWidth(shareDialogFragment3.getActivity());
                    }
                    Dialog dialog3 = shareDialogFragment3.imgDialog;
                    if (dialog3 != null) {
                        Window window2 = dialog3.getWindow();
                        WindowManager.LayoutParams attributes2 = window2 == null ? null : window2.getAttributes();
                        if (attributes2 != null) {
                            attributes2.height = DisplayUtils.getScreenHeight(shareDialogFragment3.getActivity());
                        }
                        // getDialog returns the share dialog itself, not the preview, so this
                        // stops outside taps from closing the share dialog while the preview is
                        // up.
                        Dialog dialog4 = shareDialogFragment3.getDialog();
                        if (dialog4 != null) {
                            dialog4.setCanceledOnTouchOutside(false);
                        }
                        // Code 4 falls to the default branch, so tapping the enlarged image closes
                        // only the preview.
                        longImage.setOnClickListener(new ShareDialogClickListener(shareDialogFragment3, 4));
                        Dialog dialog5 = shareDialogFragment3.imgDialog;
                        if (dialog5 != null) {
                            dialog5.show();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("imgDialog");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("imgDialog");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("imgDialog");
                throw null;
            default:
                ShareDialogFragment shareDialogFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(shareDialogFragment4, "this$0");
                // Valid only after case 3 has created imgDialog; before that it throws
                // UninitializedPropertyAccessException.
                Dialog dialog6 = shareDialogFragment4.imgDialog;
                if (dialog6 != null) {
                    dialog6.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDialog");
                    throw null;
                }
        }
    }
}
