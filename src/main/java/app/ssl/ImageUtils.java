/*
 * Static helpers with no shared state; each works only on the bitmap, stream or path passed in.
 */
package app.ssl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap helpers for the share images.
 */
public final class ImageUtils {

    /**
     * Writes the bitmap to the stream as a full-quality JPEG and closes the stream, whether or not
     * the write succeeds. False when the bitmap could not be compressed.
     */
    public static boolean writeJpeg(Bitmap bitmap, OutputStream outputStream) throws IOException {
        try {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } finally {
            // Closing in finally also closes the stream when compress throws, and the exception
            // still reaches the caller.
            outputStream.close();
        }
    }

    /**
     * Adds the bitmap to the device's picture gallery as a JPEG.
     */
    public static void saveBitmapToGallery(Bitmap bitmap, Context context) {
        // The title is "report_" plus the current milliseconds, and the description is left null.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "report_" + System.currentTimeMillis(), null);
    }

    /**
     * Height over width of the image file, read from its bounds only: a 750 x 7500 picture gives
     * 10. A file that can't be decoded gives 0.
     */
    public static float getImageAspectRatio(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled; decodeFile returns no bitmap and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A failed decode leaves outWidth at -1, which is caught here before the division.
        if (options.outWidth <= 0) {
            return 0f;
        }
        return options.outHeight / (float) options.outWidth;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
