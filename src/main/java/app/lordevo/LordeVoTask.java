/*
 * Builds the final long picture on a background thread. It captures the top, content and bottom
 * sections of a DrawLordeVoView onto one white canvas and writes the result as a JPEG in the cache
 * directory. That file is then recompressed to a width chosen from its aspect ratio. The task
 * reads the view's size fields, writes outputWidth, and ends with exactly one listener callback
 * when writing succeeds or fails normally.
 */
package app.lordevo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.nanchen.compresshelper.CompressHelper;
import app.ssl.ImageUtils;

public class LordeVoTask implements Runnable {
    public final DrawLordeVoView view;

    public LordeVoTask(DrawLordeVoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The canvas height is the sum of the three section heights; for example, 400 + 3000 + 300
        // gives 3700.
        int targetH = view.topHeight + view.contentHeight + view.bottomHeight;
        Bitmap bitmap;
        try {
            // ARGB_8888 uses 4 bytes per pixel, so 1080 by 3700 needs about 16 MB. The RGB_565
            // fallback halves that but drops alpha.
            bitmap = Bitmap.createBitmap(view.screenWidth, targetH, Bitmap.Config.ARGB_8888);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            // Fall back to a cheaper pixel format
            bitmap = Bitmap.createBitmap(view.screenWidth, targetH, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // Sections are drawn at y offsets 0, topHeight and topHeight + contentHeight, with no
        // gaps.
        canvas.drawBitmap(view.captureLayout(view.llTopView, view.topWidth, view.topHeight), 0, 0, paint);
        canvas.save();
        canvas.drawBitmap(view.captureLayout(view.llContent, view.contentWidth, view.contentHeight), 0, view.topHeight, paint);
        canvas.save();
        canvas.restore();

        canvas.drawBitmap(view.captureLayout(view.llBottomView, view.bottomWidth, view.bottomHeight), 0, view.topHeight + view.contentHeight, paint);
        try {
            String cachePath = view.context.getCacheDir().getPath();
            File file = new File(cachePath);
            if (!file.exists()) {
                file.mkdir();
            }
            String fileName;
            // Names have one-second precision, so two pictures made within the same second use the
            // same file name.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            long d = System.currentTimeMillis();
            Date date = new Date(d);
            fileName = simpleDateFormat.format(date);
            File fi = new File(cachePath, fileName + ".jpg");
            // A failure to open throws an IOException, which the outer catch reports as onFailure.
            OutputStream outputStream = view.context.getContentResolver().openOutputStream(Uri.fromFile(fi));
            if (ImageUtils.writeJpeg(bitmap, outputStream)) {

                String path = fi.getPath();
                // The longer the picture, the narrower the output
                float aspectRatio = ImageUtils.getImageAspectRatio(path);
                // A ratio of 10 or more gives 750, a ratio from 5 up to 10 gives 900, and anything
                // lower keeps the screen width; for example, a ratio of 7 gives 900.
                if (aspectRatio >= 10) {
                    view.outputWidth = 750;
                } else if (aspectRatio >= 5 && aspectRatio < 10) {
                    view.outputWidth = 900;
                } else {
                    view.outputWidth = view.screenWidth;
                }
                String out;
                try {
                    // maxHeight is unbounded, so only the width limits scaling. The output goes to
                    // a share subfolder of the cache at quality 80.
                    CompressHelper builder = new CompressHelper(view.context);
                    builder.maxWidth = view.outputWidth;
                    builder.maxHeight = Integer.MAX_VALUE;
                    builder.quality = 80;
                    builder.fileName = "长图_" + System.currentTimeMillis();
                    builder.compressFormat = Bitmap.CompressFormat.JPEG;
                    builder.destinationDirectoryPath = view.context.getCacheDir().getPath() + "/share";
                    out = builder.compressToFile(new File(path)).getAbsolutePath();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    view.outputWidth /= 2;
                    CompressHelper builder = new CompressHelper(view.context);
                    builder.maxWidth = view.outputWidth;
                    builder.maxHeight = Integer.MAX_VALUE;
                    builder.quality = 50;
                    builder.fileName = "长图_" + System.currentTimeMillis();
                    builder.compressFormat = Bitmap.CompressFormat.JPEG;
                    builder.destinationDirectoryPath = view.context.getCacheDir().getPath() + "/share";
                    out = builder.compressToFile(new File(path)).getAbsolutePath();
                }
                Log.d("DrawLordeVoUtil", "最终生成的长图路径为：" + out);
                // Called on this worker thread, so listeners must switch threads before touching
                // views.
                if (view.listener != null) {
                    view.listener.onSuccess(out);
                }
            } else {
                if (view.listener != null) {
                    view.listener.onFailure();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (view.listener != null) {
                view.listener.onFailure();
            }
        }
    }
}
