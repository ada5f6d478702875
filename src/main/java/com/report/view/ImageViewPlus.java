/*
 * Draws the view's image as a circle inside a colored ring. The constructor reads the ring color
 * and width from styled attributes. onDraw turns a bitmap or solid-color drawable into a bitmap,
 * scales it through a shader to fill the circle inside the ring, strokes the ring, and then fills
 * the inner circle. Any other drawable falls back to normal image view drawing. The shader is
 * cached together with the bitmap it was built from and is rebuilt only when that bitmap changes.
 */
package com.report.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import util.TimeUtils;

/**
 * 头像框边框
 **/
public class ImageViewPlus extends AppCompatImageView {

    public int borderColor;
    public float borderWidth;

    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Matrix shaderMatrix = new Matrix();

    public BitmapShader bitmapShader;

    public Bitmap lastBitmap;

    @SuppressLint("ResourceAsColor")
    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderWidth = dpToPx(15);
        borderColor = 0xff0080ff;

        // The attribute values replace the defaults set just above. Index 0 is the ring color,
        // white when absent. Index 1 is the ring width in pixels, 2 dp when absent. recycle has to
        // come after both reads.
        TypedArray a = context.obtainStyledAttributes(attrs, TimeUtils.imageViewPlusAttrs);
        borderColor = a.getColor(0, Color.WHITE);
        borderWidth = a.getDimensionPixelSize(1, dpToPx(2));
        a.recycle();
    }

    /**
     * Rounds to the nearest pixel. For example, 15 dp at density 2.625 gives 39.375 + 0.5 =
     * 39.875, which truncates to 39.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        Bitmap bitmap = null;
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof ColorDrawable) {
            // A color drawable has no bitmap, so a bitmap the size of its bounds is filled with
            // its color. Bounds of zero width or height make createBitmap throw.
            Rect rect = drawable.getBounds();
            int width = rect.right - rect.left;
            int height = rect.bottom - rect.top;
            int color = ((ColorDrawable) drawable).getColor();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap);
            canvas1.drawARGB(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
        }

        if (bitmap != null) {
            int targetWidth = getWidth();
            int targetHeight = getHeight();
            // The smaller side sets the diameter, so in a view that is not square the circle sits
            // at the top-left.
            int borderRadius = Math.min(targetWidth, targetHeight);
            if (bitmapShader == null || !bitmap.equals(lastBitmap)) {
                lastBitmap = bitmap;
                bitmapShader = new BitmapShader(lastBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }

            if(bitmapShader != null){
                // Scales the bitmap to the inner diameter. For example, a 200 px view with a 10 px
                // border and a 100 px wide bitmap gives (200 - 20) / 100 = 1.8.
                shaderMatrix.setScale((float) (borderRadius - 2 * borderWidth) / (float) bitmap.getWidth(),
                        (float) (borderRadius - 2 * borderWidth) / (float) bitmap.getHeight());
                bitmapShader.setLocalMatrix(shaderMatrix);
            }

            bitmapPaint.setShader(bitmapShader);

            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);

            // A stroke is centered on its path, so taking half the width off the radius keeps the
            // whole ring inside the view.
            canvas.drawCircle((float) borderRadius / 2, (float) borderRadius / 2, (float) borderRadius / 2 - borderWidth / 2, borderPaint);
            // The translation moves the shader's origin, where the bitmap's corner lands, just
            // inside the ring. The inner circle's center is offset back by the same amount.
            canvas.translate(borderWidth, borderWidth);
            canvas.drawCircle((float) borderRadius / 2 - borderWidth, (float) borderRadius / 2 - borderWidth, (float) borderRadius / 2 - borderWidth, bitmapPaint);

        } else {
            super.onDraw(canvas);
        }
    }
}
