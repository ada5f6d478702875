// Stand-in for CompressHelper (the library is not served): scales an image file down to fit the
// given maximum width and height, keeping its aspect ratio, and writes it with the given format and
// quality as fileName in destinationDirectoryPath.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressHelper {
    public float maxWidth = 720;
    public float maxHeight = 960;
    public int quality = 80;
    public String fileName;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public String destinationDirectoryPath;

    public CompressHelper(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int width = options.outWidth, height = options.outHeight;
        float scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
        int outWidth = Math.max(1, Math.round(width * scale)), outHeight = Math.max(1, Math.round(height * scale));
        // Decode at the largest power-of-two reduction that still covers the output size.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= outWidth && height / (options.inSampleSize * 2) >= outHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, outWidth, outHeight, true);
        File directory = new File(destinationDirectoryPath);
        directory.mkdirs();
        String name = fileName != null ? fileName : file.getName().replaceFirst("\\.[^.]*$", "");
        String extension = compressFormat == Bitmap.CompressFormat.PNG ? ".png" : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File out = new File(directory, name + extension);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(compressFormat, quality, stream);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (scaled != decoded) scaled.recycle();
        decoded.recycle();
        return out;
    }
}
