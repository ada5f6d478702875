/*
 * Handles the buttons of a share dialog, with the kind code picking the action: share to platform
 * 1, dismiss, save then dismiss, open the image in a full-screen viewer, or close that viewer.
 * Kind 3 builds the viewer dialog, stores it in the fragment's dialog field, and attaches a kind 4
 * listener to the image. The default branch therefore only works after kind 3 has run at least
 * once.
 */
package app.report.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.jalrabex.arcfox.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.report.base.ArcReportSDK;
import androidx.fragment.app.DialogFragment;

public final class DialogClickListener implements View.OnClickListener {

    public final ShareDialogFragment owner;

    public final int kind;

    public DialogClickListener(ShareDialogFragment shareDialogFragment, int i) {
        this.kind = i;
        this.owner = shareDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ShareDialogFragment shareDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(shareDialogFragment, "this$0");
                if (ArcReportSDK.getListener() != null) {
                    // Platform id 1 is passed directly, with no lookup in shareList, and nothing
                    // happens when no SDK listener is registered.
                    ArcReportSDK.getListener().onShared(1, shareDialogFragment.imagePath);
                }
                return;
            case 1:
                DialogFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            case 2:
                ShareDialogFragment shareDialogFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(shareDialogFragment2, "this$0");
                shareDialogFragment2.saveImage();
                shareDialogFragment2.dismiss();
                return;
            case 3:
                // Show the long image full screen in its own dialog
                ShareDialogFragment shareDialogFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(shareDialogFragment3, "this$0");
                new Intent("android.intent.action.VIEW");
                View inflate = View.inflate(shareDialogFragment3.getContext(), R.layout.fifty_dialog_img, null);
                View findViewById = inflate.findViewById(R.id.longImg);
                Uri imageUri = shareDialogFragment3.imageUri;
                // imageUri must be set before this click; while it is null the click throws an
                // uninitialized-property exception and no dialog is built.
                if (imageUri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                    throw null;
                }
                ((SubsamplingScaleImageView) findViewById).setImage(ImageSource.uri(imageUri));
                Context context = shareDialogFragment3.getContext();
                Dialog dialog = null;
                // When the fragment has no Context, dialog stays null and checkNotNull throws on
                // the next line.
                if (context != null) {
                    dialog = new Dialog(context, R.style.ImageDialog);
                }
                Intrinsics.checkNotNull(dialog);
                // Stored on the fragment so that the kind 4 listener, a separate object, can find
                // and dismiss this same dialog.
                shareDialogFragment3.dialog = dialog;
                dialog.setContentView(inflate);
                Dialog dialog2 = shareDialogFragment3.dialog;
                if (dialog2 != null) {
                    // A touch outside the image does not close the viewer; tapping the image does,
                    // through the listener set below.
                    dialog2.setCanceledOnTouchOutside(false);
                }
                ((SubsamplingScaleImageView) findViewById).setOnClickListener(new DialogClickListener(shareDialogFragment3, 4));
                Dialog dialog3 = shareDialogFragment3.dialog;
                if (dialog3 != null) {
                    dialog3.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDialog");
                    throw null;
                }
            default:
                ShareDialogFragment shareDialogFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(shareDialogFragment4, "this$0");
                // If kind 3 has never run, dialog is null and this throws instead of dismissing.
                Dialog dialog4 = shareDialogFragment4.dialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDialog");
                    throw null;
                }
        }
    }
}
