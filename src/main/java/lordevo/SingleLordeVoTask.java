/*
 * Composes the single-trip share view's three sections into one bitmap on a worker thread, saves
 * it as a JPEG in the cache directory, recompresses it to a width picked from its aspect ratio,
 * and hands the final path or a failure to shareView.listener. All inputs come from the
 * SingleReportShareView fields, and only targetWidth is written back. The section sizes must be
 * positive before run() begins. Since loadAvatar() runs this on a new Thread, listener callbacks
 * arrive off the main thread.
 */
package lordevo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;

import app.ssl.ImageUtils;

import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SingleLordeVoTask implements Runnable {
    public final SingleReportShareView shareView;

    public SingleLordeVoTask(SingleReportShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void run() {
        int width = shareView.screenWidth ;
        // Sections are stacked vertically. For example, 320 + 1500 + 380 gives a 2200-pixel-tall
        // canvas at screenWidth.
        int height = shareView.topLayoutHeight + shareView.contentHeight + shareView.bottomHeight ;
        Bitmap lordeVoBitmap;
        try {
            lordeVoBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }catch (Exception | OutOfMemoryError e){
            e.printStackTrace();
            // RGB_565 halves memory: 1080 × 2200 takes about 4.8 MB instead of 9.5 MB. A zero or
            // negative size makes both calls throw, and the second escapes run().
            lordeVoBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(lordeVoBitmap);
        // Painting white first gives transparent areas of the layouts a fixed color in the
        // alpha-less JPEG output.
        canvas.drawColor(Color.WHITE);
        Paint p = new Paint();
        // 抗锯齿
        p.setAntiAlias(true);
        // 防抖动
        p.setDither(true);
        p.setFilterBitmap(true);
        canvas.drawBitmap(
                shareView.captureLayout(shareView.topLayout,shareView.topLayoutWidth,shareView.topLayoutHeight),
                0.0f,
                0.0f,
                p
        );
        canvas.save();
        Bitmap detialBitmap = shareView.captureLayout(shareView.contentLayout, shareView.contentWidth,shareView.contentHeight);
        // Content starts at y = topLayoutHeight and bottom at y = topLayoutHeight + contentHeight,
        // which is 1820 in the example above.
        canvas.drawBitmap(detialBitmap, 0f, (float) shareView.topLayoutHeight, p);
        canvas.save();
        canvas.restore();

        Bitmap singleBitmap = shareView.captureLayout(shareView.bottomLayout, shareView.bottomWidth, shareView.bottomHeight);
        canvas.drawBitmap(singleBitmap, 0f, (float) (shareView.topLayoutHeight + shareView.contentHeight), p);
        OutputStream os = null;
        try {
            String cacheDir = shareView.context.getCacheDir().getPath();
            File cacheFileDir = new File(cacheDir);
            if (!cacheFileDir.exists()) {
                cacheFileDir.mkdir();
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            String timeStr = dateFormat.format(new Date(System.currentTimeMillis()));
            File file = new File(cacheDir, timeStr + ".jpg");
            os = shareView.context.getContentResolver().openOutputStream(Uri.fromFile(file));
            // The first write uses quality 100, since this file is only the input to the
            // recompression below. A false return goes straight to onFailed().
            if (lordeVoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                String srcFilePath = file.getPath();
                float v1 = ImageUtils.getImageAspectRatio(srcFilePath);
                // The bounds are inclusive at the lower end: a ratio of 15 gives 750, exactly 5
                // gives 900, and 4.9 gives screenWidth.
                if (v1 >= 10){
                    shareView.targetWidth = 750;
                }else if (v1 >= 5 && v1 < 10){
                    shareView.targetWidth = 900;
                }else{
                    shareView.targetWidth = shareView.screenWidth ;
                }
                String resultPath;
                try {
                    CompressHelper compressor = new CompressHelper(shareView.context);
                    compressor.maxWidth = shareView.targetWidth; // 输出宽度
                    compressor.maxHeight = 2.1474836E09F;
                    compressor.quality = 80; // 输出质量
                    compressor.fileName = "长图_" + System.currentTimeMillis(); // 输出文件名
                    compressor.compressFormat = Bitmap.CompressFormat.JPEG; // 输出图片格式
                    compressor.destinationDirectoryPath = shareView.context.getCacheDir().getPath() + "/share"; // 输出图片存储目录
                    resultPath = compressor.compressToFile(new File(srcFilePath)) //输入图片
                            .getAbsolutePath(); // 输出图片的路径
                }catch (OutOfMemoryError e){
                    e.printStackTrace();
                    // One retry uses half the width with integer division, so 1081 gives 540, at
                    // quality 50. A second OutOfMemoryError propagates.
                    shareView.targetWidth = shareView.targetWidth / 2 ;
                    CompressHelper compressor = new CompressHelper(shareView.context);
                    compressor.maxWidth = shareView.targetWidth; // 输出宽度
                    compressor.maxHeight = 2.1474836E09F;
                    compressor.quality = 50; // 输出质量
                    compressor.fileName = "长图_" + System.currentTimeMillis(); // 输出文件名
                    compressor.compressFormat = Bitmap.CompressFormat.JPEG; // 输出图片格式
                    compressor.destinationDirectoryPath = shareView.context.getCacheDir().getPath() + "/share"; // 输出图片存储目录
                    resultPath = compressor.compressToFile(new File(srcFilePath)) //输入图片
                            .getAbsolutePath(); // 输出图片的路径
                }
                Log.d("DrawLordeVoUtil", "最终生成的长图路径为：" + resultPath);
                if (shareView.listener != null) {
                    shareView.listener.onSucceeded(resultPath);
                }
            } else {
                if (shareView.listener != null) {
                    shareView.listener.onFailed();
                }
            }
        } catch (IOException e) {
            // Only IOException reaches this handler. Other runtime exceptions end the thread with
            // no callback.
            e.printStackTrace();
            if (shareView.listener != null) {
                shareView.listener.onFailed();
            }
        } finally {
            // Runs on every path. os is still null if openOutputStream threw.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
