/*
 * Runs off the UI thread to stitch the three sections of a SingleReportView into one tall JPEG and
 * pass its path to the view's listener. It stacks the images returned by captureLayout on a white
 * canvas whose size comes from the view's height fields. It writes the result into the app cache
 * directory through ImageUtils, then recompresses it with CompressHelper to a width chosen from
 * the saved image's aspect ratio. The view's sections must be laid out and its size fields set
 * before run starts.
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

/**
 * 合成图片
 */

public class LordeVoTask2 implements Runnable {
    /**
     * Supplies every input (layouts, sizes, context, screenWidth, listener) and receives outWidth;
     * the task keeps no other state.
     */
    public final SingleReportView view;

    public LordeVoTask2(SingleReportView lordeVoUtil) {
        this.view = lordeVoUtil;
    }

    @Override
    public void run() {
        String savePicName;

        int headMeasureHeight = view.topHeight;//头部高度
        int contentMeasureHeight = view.contentHeight;//内容高度
        int bottomMeasureHeight = view.bottomHeight ;//底部

        // The canvas height is the sum of the three section heights; e.g. 300 + 2000 + 200 gives
        // 2500 pixels.
        int allHeight =headMeasureHeight  + contentMeasureHeight + bottomMeasureHeight ;// 总高度

        Bitmap bitmap;
        try {
            // ARGB_8888 needs 4 bytes per pixel, so 1080 x 2500 is about 10.8 MB; the retry with
            // RGB_565 uses 2 bytes per pixel, half of that.
            bitmap = Bitmap.createBitmap(view.screenWidth, allHeight, Bitmap.Config.ARGB_8888);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = Bitmap.createBitmap(view.screenWidth, allHeight, Bitmap.Config.RGB_565);
        }

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        // Each capture is scaled to screenWidth, matching the canvas, and drawn at the sum of the
        // heights above it: y 0, then topHeight, then topHeight + contentHeight (2300 in the
        // example above).
        Bitmap screenshot = view.captureLayout(view.topLayout, view.topWidth, view.topHeight); // 创建头部视图的长度图片
        canvas.drawBitmap(screenshot, 0, 0, paint);
        canvas.save();
        screenshot = view.captureLayout(view.contentLayout, view.contentWidth, view.contentHeight); //创建内容视图的长度图片
        canvas.drawBitmap(screenshot, 0, headMeasureHeight, paint);
        canvas.save();
        canvas.restore();

        screenshot = view.captureLayout(view.bottomLayout, view.bottomWidth, view.bottomHeight); //创建底部视图的长度图片
        canvas.drawBitmap(screenshot, 0, headMeasureHeight + contentMeasureHeight, paint);

        // 保存图片
        try {
            String savePath = view.context.getCacheDir().getPath(); //缓存目录
            File filePic;
            File directory = new File(savePath);
            if (!directory.exists()) {
                directory.mkdir();
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            // The name stops at seconds, so two runs within one second write to the same file.
            savePicName = dateFormat.format(new Date(System.currentTimeMillis())) + ".jpg";
            filePic = new File(savePath, savePicName);
            OutputStream outputStream = view.context.getContentResolver().openOutputStream(Uri.fromFile(filePic));
            boolean result = ImageUtils.writeJpeg(bitmap, outputStream);
            if (result) {
                String path = filePic.getPath();
                float imageAspectRatio = ImageUtils.getImageAspectRatio(path);
                // Higher ratios get smaller widths: 12 or exactly 10 gives 750, 7 or exactly 5
                // gives 900, and 3 keeps screenWidth.
                if (imageAspectRatio>=10){
                    view.outWidth = 750;
                }else  if (imageAspectRatio>=5&&imageAspectRatio<10){
                    view.outWidth = 900;
                } else {
                    view.outWidth = view.screenWidth;
                }
                //压缩大图
                String bigImagePath = "";
                try {
                    CompressHelper config = new CompressHelper(view.context);
                    config.maxWidth = view.outWidth;
                    // The maximum int height leaves only the width bound in force; output goes to
                    // a share folder under the cache directory.
                    config.maxHeight = 2147483647;
                    config.quality = 80;
                    config.fileName = "长图_" + System.currentTimeMillis();
                    config.compressFormat = Bitmap.CompressFormat.JPEG;
                    config.destinationDirectoryPath = view.context.getCacheDir().getPath() + "/share";
                    File newFile = config.compressToFile(new File(path));
                    bigImagePath = newFile.getAbsolutePath();
                } catch(OutOfMemoryError e){
                    e.printStackTrace();
                    // The retry halves the width (750 becomes 375) and lowers quality from 80 to
                    // 50; the halved value stays in the view's outWidth.
                    view.outWidth = view.outWidth/2;
                    CompressHelper config = new CompressHelper(view.context);
                    config.maxWidth = view.outWidth;
                    config.maxHeight = 2147483647;
                    config.quality = 50;
                    config.fileName = "长图_" + System.currentTimeMillis();
                    config.compressFormat = Bitmap.CompressFormat.JPEG;
                    config.destinationDirectoryPath = view.context.getCacheDir().getPath() + "/share";
                    File newFile = config.compressToFile(new File(path));
                    bigImagePath = newFile.getAbsolutePath();
                }

                Log.d("DrawLordeVoUtil", "最终生成的长图路径为：" + bigImagePath);
                // Callbacks run on this task's worker thread and are skipped when no listener is
                // set; a false write result or an IOException ends in onFailure instead.
                if (view.listener != null) {
                    view.listener.onSuccess(bigImagePath);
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
