/*
 * Shows a dialog for sharing a generated report image. onViewCreated wires the share grid and
 * buttons. loadImage then points the fragment at an image file, previews it and keeps its content
 * URI. showImageDialog and saveImage reuse that URI for a zoomable full-screen view and a gallery
 * copy. onViewCreated must run before loadImage, which writes to the views it stores, and
 * loadImage must run before the other two, which throw while the URI is unset.
 */
package app.quanoto.report;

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
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.report.base.bean.SharePlatformEntity;

import kotlin.jvm.internal.Intrinsics;
import app.report.ui.ArcPlatformClickListener;
import app.report.ui2.SharePlatformAdapter;
import app.ssl.DisplayUtils;
import app.ssl.ImageUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public final class ShareImageFragment extends DialogFragment {

    /**
     * Holds the image dialog built by showImageDialog; it stays null until that method runs.
     */
    public Dialog imageDialog;

    /**
     * Content URI of the image file, set by loadImage and read by showImageDialog and saveImage.
     */
    public Uri uri;

    /**
     * File path last passed to loadImage; empty until then.
     */
    public String resultPath = "";

    /**
     * Preview view found in onViewCreated; loadImage sizes it and fills it with the decoded
     * bitmap.
     */
    public ImageView shareImg;

    /**
     * Entries shown in the share grid. onViewCreated appends to this list, and its size picks the
     * grid's column count.
     */
    public ArrayList<SharePlatformEntity> shareList = new ArrayList<>();

    public View bottomLine;

    /**
     * Share grid found in onViewCreated; loadImage also anchors the preview above it by its id.
     */
    public RecyclerView shareRlv;

    public ShareImageFragment() {
        // Passes the layout resource to DialogFragment, so the fragment's view is inflated from
        // that layout.
        super(R.layout.quanoto_fragment_share);
    }


    /**
     * Builds a dialog holding a zoomable view of the image at uri, sized to the screen, and stores
     * it in imageDialog; this method does not show it. It throws if loadImage has not set uri yet.
     * The null check after creating the dialog throws when the fragment has no context.
     */
    public final void showImageDialog() {
        View inflate = View.inflate(getContext(), R.layout.quanoto_dialog_img, (ViewGroup) null);
        SubsamplingScaleImageView long_img_view1 = (SubsamplingScaleImageView) inflate.findViewById(R.id.longImg);
        Uri currentUri = this.uri;

        if (currentUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uri");
        }

        long_img_view1.setImage(ImageSource.uri(currentUri));
        Context context = getContext();
        Dialog imageDialog = context == null ? null : new Dialog(context, R.style.QuanotoImageDialog);
        Intrinsics.checkNotNull(imageDialog);

        this.imageDialog = imageDialog;

        imageDialog.setContentView(inflate);
        Dialog dialog = this.imageDialog;
        // Width and height are written straight into the window's existing attributes object. Each
        // is skipped if the dialog has no window.
        Window window = dialog != null ? dialog.getWindow() : null;
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.width = DisplayUtils.getScreenWidth(getActivity());
        }

        window = dialog != null ? dialog.getWindow() : null;
        attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.height = DisplayUtils.getScreenHeight(getActivity());
        }

        // This acts on the fragment's own dialog, not the image dialog, and keeps it from closing
        // on an outside touch.
        Dialog fragmentDialog = this.getDialog();
        if (fragmentDialog != null) {
            fragmentDialog.setCanceledOnTouchOutside(false);
        }

        // Action code 5 handles clicks on the zoomable image.
        long_img_view1.setOnClickListener(new DialogClickListener(this,5));
    }

    @Override
    @SuppressLint({"SuspiciousIndentation"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Makes the fragment's dialog window fill the screen width and height over a transparent
        // background (colour 0 has zero alpha), and sets its gravity. Each step is skipped when
        // there is no window.
        Dialog dialog = (Dialog) this.getDialog();

        Window window = dialog != null ? dialog.getWindow() : null;

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        WindowManager.LayoutParams attr = window != null ? window.getAttributes() : null;
        if (attr != null) {
            attr.width = DisplayUtils.getScreenWidth(getActivity());
        }

        attr = window != null ? window.getAttributes() : null;
        if (attr != null) {
            attr.height = DisplayUtils.getScreenHeight(getActivity());
        }

        attr = window != null ? window.getAttributes() : null;
        if (attr != null) {
            attr.gravity = 17;
        }
        View bottomLine = view.findViewById(R.id.bottom_line);
        Intrinsics.checkNotNullExpressionValue(bottomLine, "view.findViewById(R.id.bottom_line)");
        this.bottomLine = (View) bottomLine;

        View share_rv = view.findViewById(R.id.share_rv);
        Intrinsics.checkNotNullExpressionValue(share_rv, "view.findViewById(R.id.share_rv)");
        this.shareRlv = (RecyclerView) share_rv;
        // Three share entries are appended, passing 1, 2 and 0 as their third argument.
        this.shareList.add(new SharePlatformEntity(R.mipmap.quanoto_wechat, "微信", 1));
        this.shareList.add(new SharePlatformEntity(R.mipmap.quanoto_weicircle, "朋友圈", 2));
        this.shareList.add(new SharePlatformEntity(R.mipmap.quanoto_new_download_icon, "保存到手机", 0));
        // The grid gets one column only when the list holds a single entry. With the three entries
        // just added to an empty list, it gets three columns.
        GridLayoutManager manager = this.shareList.size() == 1 ? new GridLayoutManager((Context) this.getActivity(), 1) : new GridLayoutManager((Context) this.getActivity(), 3);
        SharePlatformAdapter share_adapter = new SharePlatformAdapter((Context) this.getActivity(), this.shareList);
        RecyclerView recyclerView = this.shareRlv;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareRlv");
        }

        recyclerView.setAdapter(share_adapter);
        // The listener is set on the same adapter object already attached to the grid, so item
        // clicks reach ArcPlatformClickListener with code 1.
        share_adapter.listener = new ArcPlatformClickListener(this, 1);
        recyclerView = this.shareRlv;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareRlv");
        }
        recyclerView.setLayoutManager(manager);
        // Action codes 0 to 4 go, in order, to the share icon, cancel text, download image,
        // preview text and preview image. DialogClickListener tells them apart by that code.
        View shareIcon = view.findViewById(R.id.share_icon);
        Intrinsics.checkNotNullExpressionValue(shareIcon, "view.findViewById(R.id.share_icon)");
        ((ImageView) shareIcon).setOnClickListener(new DialogClickListener(this,0));
        TextView textView = (TextView) view.findViewById(R.id.cancel_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "view.findViewById<TextView>(R.id.cancel_tv)");
        textView.setOnClickListener(new DialogClickListener(this,1));
        View imageView = view.findViewById(R.id.download_img);
        Intrinsics.checkNotNullExpressionValue(imageView, "view.findViewById<ImageView>(R.id.download_img)");
        ((ImageView) imageView).setOnClickListener(new DialogClickListener(this,2));

        textView = (TextView) view.findViewById(R.id.preview_tv);
        textView.setOnClickListener(new DialogClickListener(this,3));
        imageView = view.findViewById(R.id.share_img);
        Intrinsics.checkNotNullExpressionValue(imageView, "view.findViewById<ImageView>(R.id.share_img)");
        this.shareImg = (ImageView) imageView;
        ImageView shareImageView = this.shareImg;

        shareImageView.setOnClickListener(new DialogClickListener(this,4));
    }

    /**
     * Records path, turns it into a content URI through FileProvider, decodes the image from that
     * URI, and shows it as a fixed-width preview above the share grid. It needs onViewCreated to
     * have run, since it throws while shareRlv or shareImg is unset. Any exception, checked or
     * not, reaches the caller through rethrow.
     */
    public final void loadImage(String path) {
        try {
            this.resultPath = path;
            // The stored URI, not the raw path, is what showImageDialog and saveImage read later
            // through the content resolver.
            Uri fileUri = FileProvider.getUriForFile(this.requireActivity(), "com.jalrabex.arcfox.fileprovider", new File(this.resultPath));
            Intrinsics.checkNotNullExpressionValue(fileUri, "getUriForFile(\n         …resultPath)\n            )");
            this.uri = fileUri;
            Bitmap bitmap;
            InputStream stream = null;
            // The stream is opened only when both a context and a content resolver exist.
            Context context = this.getContext();
            if (context != null) {
                ContentResolver resolver = context.getContentResolver();
                InputStream opened = stream;
                if (resolver != null) {
                    Uri currentUri = this.uri;
                    if (currentUri == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uri");
                    }

                    opened = resolver.openInputStream(currentUri);
                }

                stream = opened;
            }

            Bitmap bmp = BitmapFactory.decodeStream(stream);
            // Images taller than 2.5 times their width are cropped to that height.
            if (bmp.getHeight() > (int) (bmp.getWidth() * 2.5)) {
                // The crop starts at the top-left corner. For example, a 1000 by 3000 image
                // exceeds the limit of 2500 and becomes 1000 by 2500, while a 1000 by 2000 image
                // is copied whole.
                bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), (int) (bmp.getWidth() * 2.5));

                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(bmp, 0, 0, … (bmp.width*2.5).toInt())");
            } else {
                bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());

                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(bmp, 0, 0, bmp.width,bmp.height)");
            }

            // The preview is dpToPx(141) pixels wide and keeps the bitmap's aspect ratio, with the
            // height truncated to an int. For example, a 1000 by 2500 bitmap gets a height of 2.5
            // times that width.
            float bitmapHeight = (float) bitmap.getHeight();
            int bitmapWidth = bitmap.getWidth();

            int imageHeight = ((int) ((bitmapHeight / (float) bitmapWidth) * (float) DisplayUtils.dpToPx(this.getContext(), 141.0F)));
            int imageWidth = DisplayUtils.dpToPx(this.getContext(), 141.0F);
            DisplayUtils.dpToPx(this.getContext(), 30.0F);
            // Half a dp of padding is applied on every side of the preview.
            int padding = DisplayUtils.dpToPx(this.getContext(), 0.5F);
            ConstraintLayout.LayoutParams params_1 = new ConstraintLayout.LayoutParams(imageWidth, imageHeight);
            params_1.setMargins(0, 0, 0, 0);
            // The preview is pinned to the parent's top, left and right edges (0 is the parent id
            // in ConstraintLayout), and its bottom is pinned to the top of the share grid.
            params_1.topToTop = 0;
            params_1.leftToLeft = 0;
            params_1.rightToRight = 0;
            RecyclerView recyclerView = this.shareRlv;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareRlv");
            }

            params_1.bottomToTop = recyclerView.getId();
            ImageView shareImg = this.shareImg;
            if (shareImg == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareImg");
            }

            shareImg.setPadding(padding, padding, padding, padding);
            ImageView shareImg_1 = this.shareImg;
            if (shareImg_1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareImg");
            }

            shareImg_1.setLayoutParams(params_1);
            shareImg = this.shareImg;
            if (shareImg == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareImg");
            }

            shareImg.setImageBitmap(bitmap);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes the image at uri again, copies it to a new bitmap, saves the copy to the gallery
     * through ImageUtils, and shows a long toast. It throws while uri is unset and passes any
     * exception on through rethrow.
     */
    public final void saveImage() {
        try {
            Context context = this.getContext();
            InputStream stream = null;
            if (context != null) {
                ContentResolver resolver = context.getContentResolver();
                if (resolver != null) {
                    Uri currentUri = this.uri;
                    if (currentUri == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uri");
                    }

                    stream = resolver.openInputStream(currentUri);
                }
            }

            Bitmap bmp = BitmapFactory.decodeStream(stream);
            Bitmap copy = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());

            Intrinsics.checkNotNullExpressionValue(copy, "createBitmap(bmp, 0, 0, bmp.width, bmp.height)");
            ImageUtils.saveBitmapToGallery(copy, this.requireContext());
            Toast.makeText((Context) this.requireActivity(), (CharSequence) "图片保存成功", Toast.LENGTH_LONG).show();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final int DEFAULT_MODE = 0;

}
