/*
 * Shows a full-screen share sheet around an image preview. onViewCreated sizes the window, finds
 * the views, fills a grid of three share targets and wires click listeners told apart by int tags.
 * loadImage takes a file path, turns it into a content Uri through FileProvider and draws a
 * cropped preview. saveImage opens that Uri again and stores the decoded bitmap in the gallery.
 * imagePath and imageUri are the state loadImage leaves for saveImage, and shareRlv and shareImg
 * must come from onViewCreated before loadImage runs. Both image methods pass every failure on
 * unchanged through sneakyThrow.
 */
package app.report.ui;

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

import app.report.adapter.SharePlatformAdapter;
import app.ssl.DisplayUtils;
import app.ssl.ImageUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields stay null or empty until the methods set them: shareRlv, bottomLine and shareImg in
 * onViewCreated, and imagePath and imageUri in loadImage.
 */
public final class ShareDialogFragment extends DialogFragment {
    public View bottomLine;
    public Dialog dialog;
    public ImageView shareImg;
    /**
     * saveImage reads this Uri, not the preview bitmap, so the gallery copy is the whole image and
     * not the top part that loadImage may cut off.
     */
    public Uri imageUri;
    public RecyclerView shareRlv;
    public String imagePath = "";
    public static final int DEFAULT_VALUE;
    /**
     * SharePlatformAdapter receives this same list object, so its rows follow any later change
     * once the adapter is notified.
     */
    public ArrayList<SharePlatformEntity> shareList = new ArrayList<SharePlatformEntity>();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    @SuppressLint("SuspiciousIndentation")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view throws here at once, naming the parameter, before any window work is done.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The window can be null, for example when no dialog exists. In that case every attribute
        // step below is skipped.
        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Colour 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // The attributes are read again before each change. Width and height are set to the full
        // screen size so the dialog covers the screen.
        WindowManager.LayoutParams params;
        if (window == null) {
            params = null;
        } else {
            params = window.getAttributes();
        }

        if (params != null) {
            params.width = DisplayUtils.getScreenWidth(this.getActivity());
        }

        if (window == null) {
            params = null;
        } else {
            params = window.getAttributes();
        }

        if (params != null) {
            params.height = DisplayUtils.getScreenHeight(this.getActivity());
        }

        if (window == null) {
            params = null;
        } else {
            params = window.getAttributes();
        }

        if (params != null) {
            // 17 is Gravity.CENTER, which combines horizontal centring (1) and vertical centring
            // (16).
            params.gravity = 17;
        }

        // Each lookup is checked right away. A layout that lacks one of these ids fails here with
        // the id in the message, not later at first use.
        View found = view.findViewById(R.id.bottom_line);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.bottom_line)");
        this.bottomLine = found;
        found = view.findViewById(R.id.share_rv);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.share_rv)");
        this.shareRlv = (RecyclerView)found;
        // The list field is not cleared here, so each call to onViewCreated appends three more
        // entries.
        this.shareList.add(new SharePlatformEntity(R.mipmap.fifty_wechat, "微信", 1));
        this.shareList.add(new SharePlatformEntity(R.mipmap.fifty_weicircle, "朋友圈", 2));
        this.shareList.add(new SharePlatformEntity(R.mipmap.fifty_download_icon, "保存到手机", 0));

        GridLayoutManager manager;
        // With the three entries added above, the grid uses 3 columns. It uses one column only
        // when the list holds exactly one entry.
        if (this.shareList.size() == 1) {
            manager = new GridLayoutManager(this.getActivity(), 1);
        } else {
            manager = new GridLayoutManager(this.getActivity(), 3);
        }

        // The adapter is built from shareList as filled just above, with the three targets that
        // decide the column count.
        SharePlatformAdapter adapter = new SharePlatformAdapter(this.getActivity(), this.shareList);
        RecyclerView recycler = this.shareRlv;
        if (recycler != null) {
            recycler.setAdapter(adapter);
            // The 0 tag selects which action the share-platform click handler performs.
            adapter.listener = new ArcPlatformClickListener(this, 0);
            recycler = this.shareRlv;
            if (recycler != null) {
                // RecyclerView lays out nothing until it has a layout manager, so the adapter and
                // the manager must both be set here before the sheet is drawn.
                recycler.setLayoutManager(manager);
                // The DialogClickListener tags 0 to 3 tell apart the share icon, cancel text,
                // download image and preview image.
                found = view.findViewById(R.id.share_icon);
                Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.share_icon)");
                ((ImageView)found).setOnClickListener(new DialogClickListener(this, 0));
                found = view.findViewById(R.id.cancel_tv);
                Intrinsics.checkNotNullExpressionValue(found, "view.findViewById<TextView>(R.id.cancel_tv)");
                ((TextView)found).setOnClickListener(new DialogClickListener(this, 1));
                found = view.findViewById(R.id.download_img);
                Intrinsics.checkNotNullExpressionValue(found, "view.findViewById<ImageView>(R.id.download_img)");
                ((ImageView)found).setOnClickListener(new DialogClickListener(this, 2));
                found = view.findViewById(R.id.share_img);
                Intrinsics.checkNotNullExpressionValue(found, "view.findViewById<ImageView>(R.id.share_img)");
                // The field keeps this view because loadImage later gives it its size, padding and
                // bitmap.
                this.shareImg = (ImageView)found;
                this.shareImg.setOnClickListener(new DialogClickListener(this, 3));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("shareRlv");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("shareRlv");
            throw null;
        }
    }

    /**
     * Saves the image behind imageUri to the gallery. loadImage must have run first, or imageUri
     * is still null and this throws. Without a context the stream stays null.
     */
    public final void saveImage() {
        try {
            Context context = this.getContext();
            // When the stream stays null, BitmapFactory.decodeStream returns null. bmp.getWidth()
            // then throws NullPointerException, and the catch passes it on.
            InputStream stream = null;
            if (context != null) {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    Uri uri = this.imageUri;
                    if (uri == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uri");
                        throw null;
                    }

                    stream = contentResolver.openInputStream(uri);
                }
            }

            Bitmap bmp = BitmapFactory.decodeStream(stream);
            Bitmap copy = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
            Intrinsics.checkNotNullExpressionValue(copy, "createBitmap(bmp, 0, 0, bmp.width, bmp.height)");
            // requireContext and requireActivity throw IllegalStateException once the fragment is
            // detached. The success toast therefore appears only after saveBitmapToGallery has
            // returned while the fragment is still attached.
            ImageUtils.saveBitmapToGallery(copy, this.requireContext());
            Toast.makeText((Context)this.requireActivity(), "图片保存成功", Toast.LENGTH_LONG).show();
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Loads the file at path into the preview and stores its content Uri for saveImage.
     */
    public final void loadImage(String path) {
        try {
            // imagePath is set before getUriForFile, so it holds the new path even if the Uri step
            // then throws.
            this.imagePath = path;
            // The path must lie under a directory the FileProvider authority covers, or
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile((Context)this.requireActivity(), "com.jalrabex.arcfox.fileprovider", new File(this.imagePath));
            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         …resultPath)\n            )");
            // The Uri is stored before any decoding, so saveImage can still use it if a later
            // preview step fails.
            this.imageUri = uri;
            Context context = this.getContext();
            InputStream stream;
            if (context != null) {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    Uri imageUri = this.imageUri;
                    if (imageUri == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uri");
                        throw null;
                    }

                    stream = contentResolver.openInputStream(imageUri);
                } else {
                    stream = null;
                }
            } else {
                stream = null;
            }

            // A file that is not an image decodes to null, and bmp.getHeight() then throws, as in
            // saveImage.
            Bitmap bmp = BitmapFactory.decodeStream(stream);

            // Very tall images are cut to 2.5 times their width.
            Bitmap resource;
            // For example, a width of 1000 px allows up to 2500 px. A 1000×3000 image keeps its
            // top 1000×2500, while a 1000×2000 image is kept whole.
            if (bmp.getHeight() > (int)((double)bmp.getWidth() * 2.5)) {
                // The int cast truncates the limit: at a width of 999 px, 999 × 2.5 = 2497.5, so
                // the crop is 2497 px tall.
                resource = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), (int)((double)bmp.getWidth() * 2.5));
                Intrinsics.checkNotNullExpressionValue(resource, "createBitmap(bmp, 0, 0, …(bmp.width*2.5).toInt())");
            } else {
                resource = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
                Intrinsics.checkNotNullExpressionValue(resource, "createBitmap(bmp, 0, 0, bmp.width,bmp.height)");
            }

            // The preview is 141 dp wide and its height follows the aspect ratio. At 282 px wide,
            // a ratio of 2.5 gives 705 px.
            float ratio = (float)resource.getHeight() / (float)resource.getWidth();
            int height = (int)(ratio * (float)DisplayUtils.dpToPx(this.getContext(), 141.0F));
            int width = DisplayUtils.dpToPx(this.getContext(), 141.0F);
            DisplayUtils.dpToPx(this.getContext(), 30.0F);
            // This is a 0.5 dp padding on every side of the preview.
            int padding = DisplayUtils.dpToPx(this.getContext(), 0.5F);
            // These are new ConstraintLayout params, so shareImg's parent must be a
            // ConstraintLayout. They replace every size and constraint the layout file gave the
            // preview.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
            params.setMargins(0, 0, 0, 0);
            // 0 is ConstraintLayout's PARENT_ID, so the preview is pinned to the parent's top,
            // left and right, which centres it horizontally.
            params.topToTop = 0;
            params.leftToLeft = 0;
            params.rightToRight = 0;
            ViewGroup recycler = this.shareRlv;
            if (recycler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareRlv");
                throw null;
            } else {
                // With its top pinned to the parent and its bottom to the grid's top, the
                // fixed-height preview sits centred in the space above the grid under the default
                // bias.
                params.bottomToTop = recycler.getId();
                ImageView image = this.shareImg;
                if (image == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareImg");
                    throw null;
                } else {
                    image.setPadding(padding, padding, padding, padding);
                    image = this.shareImg;
                    if (image == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareImg");
                        throw null;
                    } else {
                        image.setLayoutParams(params);
                        image = this.shareImg;
                        if (image == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shareImg");
                            throw null;
                        } else {
                            // The bitmap is set after the layout params, so it is shown at the
                            // computed size.
                            image.setImageBitmap(resource);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ShareDialogFragment() {
        // Passing the layout id makes the fragment inflate its view from fifty_fragment_share.
        super(R.layout.fifty_fragment_share);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable leaves as it is. The method never
        // returns; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
