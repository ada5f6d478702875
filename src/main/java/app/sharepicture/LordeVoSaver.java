/*
 * Builds the long share image for a LordeVoView, which loadAvatar runs on its own thread. It
 * stacks snapshots of the top, content and bottom sections onto one white bitmap and writes that
 * as a JPEG in the cache directory. It then recompresses the file into cache/share at a width
 * picked from its aspect ratio. Sizes, views, context and listener are all read from the view's
 * public fields, and the outcome reaches its listener as onSuccess with the final path or as
 * onFailed.
 */
package app.sharepicture;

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

/**
 * 生成长图保存的独立任务
 */
public class LordeVoSaver implements Runnable {
    public final LordeVoView view;

    public LordeVoSaver(LordeVoView view) {
        this.view = view;
    }


    @Override
    public void run() {
        // Sections are stacked vertically, so heights of 400, 2000 and 300 give a canvas 2700 px
        // tall; a total of zero makes createBitmap throw.
        int totalHeight = view.topHeight + view.contentHeight + view.bottomHeight;
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(view.screenWidth, totalHeight, Bitmap.Config.ARGB_8888);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            // RGB_565 needs 2 bytes per pixel instead of 4, so a 1080 x 2700 canvas takes about
            // 11.7 MB as ARGB_8888 but about 5.8 MB here.
            bitmap = Bitmap.createBitmap(view.screenWidth, totalHeight, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        // 设置背景为白色
        canvas.drawColor(Color.WHITE);

        // 画笔
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        // Each snapshot is already stretched to screenWidth and is drawn at x 0 with y offsets 0,
        // topHeight and topHeight + contentHeight, so the sections meet without gaps or overlap.
        Bitmap topBitmap = view.captureLayout(view.llTopView, view.topWidth, view.topHeight);
        canvas.drawBitmap(topBitmap, 0, 0, paint);
        canvas.save();
        // 绘制内容
        Bitmap contentBitmap = view.captureLayout(view.llContent, view.contentWidth, view.contentHeight);
        canvas.drawBitmap(contentBitmap, 0, view.topHeight, paint);
        canvas.save();
        Bitmap bottomBitmap = view.captureLayout(view.llBottomView, view.bottomWidth, view.bottomHeight);
        canvas.drawBitmap(bottomBitmap, 0, view.topHeight + view.contentHeight, paint);
        canvas.save();
        canvas.restore();
        try {
            String path = view.context.getCacheDir().getPath();
            File dirFile = new File(path);  //目录转化成文件夹
            if (!dirFile.exists()) {                //如果不存在，那就建立这个文件夹
                dirFile.mkdir();
            }                                           //文件夹有啦
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            long time = System.currentTimeMillis();
            String timeString = sdf.format(new Date(time));
            // The name has one-second resolution, so two runs within the same second use the same
            // intermediate file.
            File file = new File(path, timeString + ".jpg");//在文件夹目录下建立一个文件
            OutputStream outputStream = view.context.getContentResolver().openOutputStream(Uri.fromFile(file));
            // A false result from writeJpeg is reported as onFailed; the intermediate file serves
            // only as input to the compression step below.
            if (ImageUtils.writeJpeg(bitmap, outputStream)) {
                // 获取源图宽高比
                String imagePath = file.getPath();
                float aspectRatio = ImageUtils.getImageAspectRatio(imagePath);
                // 计算缩放比例
                if (aspectRatio >= 10) {
                    view.outputWidth = 750;
                } else if (aspectRatio >= 5 && aspectRatio < 10) {
                    view.outputWidth = 900;
                } else {
                    view.outputWidth = view.screenWidth;
                }
                String modifiedPath;
                try {
                    // 进行图片缩放或压缩
                    CompressHelper compressor = new CompressHelper(view.context);
                    compressor.maxWidth = view.outputWidth;
                    // This is roughly Integer.MAX_VALUE as a float, so in practice only maxWidth
                    // limits the scaling.
                    compressor.maxHeight = 2.1474836E9F;
                    compressor.quality = 80;
                    compressor.fileName = "长图_" + System.currentTimeMillis();
                    compressor.compressFormat = Bitmap.CompressFormat.JPEG;
                    compressor.destinationDirectoryPath = view.context.getCacheDir().getPath() + "/share";
                    modifiedPath = compressor.compressToFile(new File(imagePath)).getAbsolutePath();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    // 宽度减半再试
                    view.outputWidth = view.outputWidth / 2;
                    CompressHelper compressor = new CompressHelper(view.context);
                    compressor.maxWidth = view.outputWidth;
                    compressor.maxHeight = 2.1474836E9F;
                    compressor.quality = 50;
                    compressor.fileName = "长图_" + System.currentTimeMillis();
                    compressor.compressFormat = Bitmap.CompressFormat.JPEG;
                    compressor.destinationDirectoryPath = view.context.getCacheDir().getPath() + "/share";
                    modifiedPath = compressor.compressToFile(new File(imagePath)).getAbsolutePath();
                }
                Log.d("DrawLordeVoUtil", "最终生成的长图路径为：" + modifiedPath);
                if (view.listener != null) {
                    view.listener.onSuccess(modifiedPath);
                }
            } else {
                if (view.listener != null) {
                    view.listener.onFailed();
                }
            }
        } catch (IOException e) {
            // An IOException from opening or writing the intermediate file is reported as
            // onFailed.
            e.printStackTrace();
            if (view.listener != null) {
                view.listener.onFailed();
            }
        }
    }
}
