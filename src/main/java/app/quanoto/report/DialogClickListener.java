/*
 * Handles clicks for a ShareImageFragment, and the constant given at construction picks the
 * action. 0 reports the fragment's resultPath to ArcReportSDK's listener as a share of kind 1. 1
 * dismisses the fragment. 2 saves the image and then dismisses. 3 and 4 both show the fragment's
 * imageDialog. Any other value dismisses that dialog.
 */
package app.quanoto.report;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.report.base.ArcReportSDK;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
	/**
	 * Fixed for each instance; values outside 0 to 4 fall to the default branch.
	 */
	public final int action;
	public final ShareImageFragment owner;

	public DialogClickListener(ShareImageFragment owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;

		switch (action) {
			case 0: {
				ShareImageFragment fragment = this.owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Nothing is reported when no listener is registered with ArcReportSDK.
				if (ArcReportSDK.getListener() != null) {
					ArcReportSDK.getListener().onShared(1, fragment.resultPath);
				}
				break;
			}
			case 1: {
				DialogFragment fragment = this.owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.dismiss();
				break;
			}
			case 2: {
				ShareImageFragment fragment = this.owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.saveImage();
				fragment.dismiss();
				break;
			}
			case 3: {
				ShareImageFragment fragment = this.owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Dialog dialog = fragment.imageDialog;
				if (dialog != null) {
					dialog.show();
				} else {
					// When no dialog exists yet, showImageDialog is called first and the field is
					// read again; if it is still null, nothing is shown.
					fragment.showImageDialog();
					Dialog createdDialog = fragment.imageDialog;
					if (createdDialog != null) {
						createdDialog.show();
					}
				}
				break;
			}
			case 4: {
				ShareImageFragment fragment = this.owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Dialog dialog = fragment.imageDialog;
				if (dialog != null) {
					dialog.show();
				} else {
					fragment.showImageDialog();
					Dialog createdDialog = fragment.imageDialog;
					if (createdDialog != null) {
						createdDialog.show();
					}
				}
				break;
			}
			default: {
				ShareImageFragment fragment = this.owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Dialog dialog = fragment.imageDialog;
				// Requires imageDialog to exist, because Intrinsics.checkNotNull throws when it is
				// null.
				Intrinsics.checkNotNull(dialog);
				dialog.dismiss();
			}
		}

	}
}
