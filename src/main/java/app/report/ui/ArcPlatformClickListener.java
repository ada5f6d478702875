/*
 * Routes a tap on a share-platform item to one of three share screens, chosen by the kind code
 * given at construction. Each branch reads the tapped entry from that screen's shareList. Platform
 * id 0 makes the screen save its image, and any other id is passed with the screen's image path to
 * the listener registered on ArcReportSDK. When no listener is registered, taps on other platforms
 * do nothing.
 */
package app.report.ui;

import kotlin.jvm.internal.Intrinsics;
import app.quanoto.report.ShareImageFragment;
import app.report.adapter.SharePlatformAdapter;
import com.report.base.ArcReportSDK;
import androidx.fragment.app.DialogFragment;

/**
 * Implements the click interfaces of two different SharePlatformAdapter classes, so the same
 * object can be registered with either adapter.
 */
public final class ArcPlatformClickListener implements SharePlatformAdapter.OnPlatformClickListener, app.report.ui2.SharePlatformAdapter.OnShareItemClickListener {

    public final Object owner;

    public final int kind;

    public ArcPlatformClickListener(DialogFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    // Platform id 0 saves the image locally; any other id is handed to the SDK listener
    public final void onItemClick(int i) {
        switch (this.kind) {
            case 0:
                ShareDialogFragment shareDialogFragment = (ShareDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(shareDialogFragment, "this$0");
                // i is used as an index into shareList, so it must be a valid position in that
                // list.
                if (shareDialogFragment.shareList.get(i).getPlatformId() == 0) {
                    shareDialogFragment.saveImage();
                    return;
                } else if (ArcReportSDK.getListener() != null) {
                    // This screen sends imagePath, while the other two branches send resultPath.
                    ArcReportSDK.getListener().onShared(shareDialogFragment.shareList.get(i).getPlatformId(), shareDialogFragment.imagePath);
                    return;
                } else {
                    return;
                }
            case 1:
                ShareImageFragment shareImageFragment = (ShareImageFragment) this.owner;
                Intrinsics.checkNotNullParameter(shareImageFragment, "this$0");
                if (shareImageFragment.shareList.get(i).getPlatformId() == 0) {
                    shareImageFragment.saveImage();
                    return;
                } else if (ArcReportSDK.getListener() != null) {
                    ArcReportSDK.getListener().onShared(shareImageFragment.shareList.get(i).getPlatformId(), shareImageFragment.resultPath);
                    return;
                } else {
                    return;
                }
            default:
                // Any kind other than 0 or 1 lands here and must come with an
                // app.report.ui3.ShareDialogFragment, or the cast throws ClassCastException.
                app.report.ui3.ShareDialogFragment shareDialogFragment2 = (app.report.ui3.ShareDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(shareDialogFragment2, "this$0");
                if (shareDialogFragment2.shareList.get(i).getPlatformId() == 0) {
                    shareDialogFragment2.saveImage();
                    return;
                } else if (ArcReportSDK.getListener() != null) {
                    ArcReportSDK.getListener().onShared(shareDialogFragment2.shareList.get(i).getPlatformId(), shareDialogFragment2.resultPath);
                    return;
                } else {
                    return;
                }
        }
    }
}
