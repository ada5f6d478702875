/*
 * A dialog fragment that shows a report image thumbnail above a grid of share targets.
 * onViewCreated must run first: it makes the window transparent, full-screen and centred, fills
 * the target list and binds the views. It also attaches the click codes that
 * ShareDialogClickListener dispatches on. loadImage then turns a file path into a FileProvider
 * content Uri and shows a cropped, scaled thumbnail, and saveImage and the preview dialog read
 * that same uri. Checked exceptions from stream and bitmap work are rethrown unchecked through
 * sneakyThrow.
 */
package app.report.ui3;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.report.base.bean.SharePlatformEntity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.report.adapter.SharePlatformAdapter;
import app.report.ui.ArcPlatformClickListener;
import app.ssl.DisplayUtils;
import app.ssl.ImageUtils;

public final class ShareDialogFragment extends DialogFragment {
    public static final int defaultCode = 0;
    public View bottomLine;
    /**
     * Full-screen preview dialog, created by click code 3 and closed by code 4; null until code 3
     * has run.
     */
    public Dialog imgDialog;
    public ImageView shareImg;
    public RecyclerView shareRlv;
    /**
     * Path last passed to loadImage; empty until then, and handed to the SDK share listener by
     * click code 0.
     */
    public String resultPath = "";
    /**
     * Share targets for the grid, each with an icon resource, a literal label and an integer code.
     */
    public ArrayList<SharePlatformEntity> shareList = new ArrayList<>();
    /**
     * Content Uri built from resultPath by loadImage; while it is null, saveImage and the preview
     * throw UninitializedPropertyAccessException.
     */
    public Uri uri;

    public ShareDialogFragment() {
        // Passing the layout id lets Fragment inflate fragment_share itself, so no onCreateView
        // override is needed.
        super(R.layout.fragment_share);
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressLint({"SuspiciousIndentation"})
    public void onViewCreated(View view, Bundle bundle) {
        WindowManager.LayoutParams layoutParams;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = this.getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so the default dialog frame does not show around the
            // layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Width and height become the screen size and gravity 17 (Gravity.CENTER) centres the
        // window; each step is skipped when the dialog or window is missing.
        WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
        if (attributes != null) {
            attributes.width = DisplayUtils.getScreenWidth(getActivity());
        }
        if (window == null) {
            layoutParams = null;
        } else {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.height = DisplayUtils.getScreenHeight(getActivity());
        }
        WindowManager.LayoutParams attributes2 = window == null ? null : window.getAttributes();
        if (attributes2 != null) {
            attributes2.gravity = 17;
        }
        View findViewById = view.findViewById(R.id.bottom_line);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.bottom_line)");
        this.bottomLine = findViewById;
        View findViewById2 = view.findViewById(R.id.share_rv);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.share_rv)");
        this.shareRlv = (RecyclerView) findViewById2;
        // Three fixed targets are appended with codes 1, 2 and 0, and their labels are literal
        // strings rather than resources.
        this.shareList.add(new SharePlatformEntity(R.mipmap.wechat, "微信", 1));
        this.shareList.add(new SharePlatformEntity(R.mipmap.weicircle, "朋友圈", 2));
        this.shareList.add(new SharePlatformEntity(R.mipmap.download_icon, "保存到手机", 0));
        // The grid uses one column for a single target and three otherwise, so the current three
        // entries fill exactly one row.
        GridLayoutManager gridLayoutManager = this.shareList.size() == 1 ? new GridLayoutManager(getActivity(), 1) : new GridLayoutManager(getActivity(), 3);
        SharePlatformAdapter sharePlatformAdapter = new SharePlatformAdapter(getActivity(), this.shareList);
        RecyclerView recyclerView = this.shareRlv;
        if (recyclerView != null) {
            recyclerView.setAdapter(sharePlatformAdapter);
            // Item taps in the adapter are routed to an ArcPlatformClickListener built with this
            // fragment and code 2.
            sharePlatformAdapter.listener = new ArcPlatformClickListener(this, 2);
            RecyclerView recyclerView2 = this.shareRlv;
            if (recyclerView2 != null) {
                recyclerView2.setLayoutManager(gridLayoutManager);
                // Codes 0 to 3 select the ShareDialogClickListener branch for the share icon,
                // cancel text, download icon and the thumbnail in turn.
                View findViewById3 = view.findViewById(R.id.share_icon);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.share_icon)");
                ((ImageView) findViewById3).setOnClickListener(new ShareDialogClickListener(this, 0));
                View findViewById4 = view.findViewById(R.id.cancel_tv);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById<TextView>(R.id.cancel_tv)");
                ((TextView) findViewById4).setOnClickListener(new ShareDialogClickListener(this, 1));
                View findViewById5 = view.findViewById(R.id.download_img);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById<ImageView>(R.id.download_img)");
                ((ImageView) findViewById5).setOnClickListener(new ShareDialogClickListener(this, 2));
                View findViewById6 = view.findViewById(R.id.share_img);
                Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById<ImageView>(R.id.share_img)");
                ImageView imageView = (ImageView) findViewById6;
                // Kept in a field because loadImage later resizes this view and sets its bitmap.
                this.shareImg = imageView;
                imageView.setOnClickListener(new ShareDialogClickListener(this, 3));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("shareRlv");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareRlv");
        throw null;
    }

    /**
     * Decodes the full image behind uri, copies it into a new bitmap, saves the copy to the
     * gallery through ImageUtils and shows a success toast. uri must already be set by loadImage.
     * If the context is gone the stream stays null, decodeStream then returns null and
     * bmp.getWidth throws.
     */
    public final void saveImage() {
        try {
            InputStream openInputStream;
            ContentResolver contentResolver;
            Context context = getContext();
            if (context == null || (contentResolver = context.getContentResolver()) == null) {
                openInputStream = null;
            } else {
                Uri uri = this.uri;
                if (uri != null) {
                    openInputStream = contentResolver.openInputStream(uri);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                    throw null;
                }
            }
            Bitmap bmp = BitmapFactory.decodeStream(openInputStream);
            Bitmap createBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(bmp, 0, 0, bmp.width, bmp.height)");
            ImageUtils.saveBitmapToGallery(createBitmap, requireContext());
            Toast.makeText(requireActivity(), "图片保存成功", Toast.LENGTH_LONG).show();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the path, builds a FileProvider content Uri for it, decodes the image and shows a
     * thumbnail in shareImg. The authority must match a provider declared in the manifest, or
     * getUriForFile throws IllegalArgumentException. Call it only after onViewCreated, because
     * shareRlv and shareImg must already be bound.
     */
    public final void loadImage(String str) {
        try {
            InputStream openInputStream;
            ContentResolver contentResolver;
            Bitmap createBitmap;
            String message;
            this.resultPath = str;
            Uri uriForFile = FileProvider.getUriForFile(requireActivity(), "com.jalrabex.arcfox.fileprovider", new File(this.resultPath));
            Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(\n         …resultPath)\n            )");
            this.uri = uriForFile;
            Context context = getContext();
            if (context == null || (contentResolver = context.getContentResolver()) == null) {
                openInputStream = null;
            } else {
                Uri uri = this.uri;
                if (uri != null) {
                    openInputStream = contentResolver.openInputStream(uri);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                    throw null;
                }
            }
            Bitmap bmp = BitmapFactory.decodeStream(openInputStream);
            // Very tall images are cropped to 2.5 times their width for the preview
            if (bmp.getHeight() > ((int) (bmp.getWidth() * 2.5d))) {
                // Example: a 1000 x 4000 bitmap exceeds 2500, so only its top 1000 x 2500 region
                // is kept; a 1000 x 2000 bitmap is copied whole.
                createBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), (int) (bmp.getWidth() * 2.5d));
                message = "createBitmap(bmp, 0, 0, … (bmp.width*2.5).toInt())";
            } else {
                createBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
                message = "createBitmap(bmp, 0, 0, bmp.width,bmp.height)";
            }
            Intrinsics.checkNotNullExpressionValue(createBitmap, message);
            // The thumbnail is 141dp wide and its height keeps the bitmap's aspect ratio. For the
            // 1000 x 2500 crop, the height is 2.5 times the 141dp pixel width, truncated to int.
            int dpToPx = (int) ((((float) createBitmap.getHeight()) / ((float) createBitmap.getWidth())) * DisplayUtils.dpToPx(getContext(), 141.0f));
            int dpToPx2 = DisplayUtils.dpToPx(getContext(), 141.0f);
            DisplayUtils.dpToPx(getContext(), 30.0f);
            // This 0.5dp value becomes the padding on all four sides of the thumbnail.
            int dpToPx3 = DisplayUtils.dpToPx(getContext(), 0.5f);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(dpToPx2, dpToPx);
            layoutParams.setMargins(0, 0, 0, 0);
            // 0 is ConstraintLayout's parent id, so the image is pinned to the parent's top, left
            // and right edges, and its bottom sits above the share grid.
            layoutParams.topToTop = 0;
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            ViewGroup recyclerView = this.shareRlv;
            if (recyclerView != null) {
                layoutParams.bottomToTop = recyclerView.getId();
                ImageView imageView = this.shareImg;
                if (imageView != null) {
                    imageView.setPadding(dpToPx3, dpToPx3, dpToPx3, dpToPx3);
                    ImageView imageView2 = this.shareImg;
                    if (imageView2 != null) {
                        imageView2.setLayoutParams(layoutParams);
                        ImageView imageView3 = this.shareImg;
                        if (imageView3 != null) {
                            imageView3.setImageBitmap(createBitmap);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("shareImg");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("shareImg");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("shareImg");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("shareRlv");
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as FileNotFoundException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers need no throws clause,
        // while the erased cast lets the original checked throwable propagate unchanged. The
        // return type exists only so callers can write throw; the method never returns.
        throw (T) thrown;
    }
}
