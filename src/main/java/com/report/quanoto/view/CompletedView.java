/*
 * Draws a ring progress gauge: a faint gradient track spanning 280 degrees and, over it, a
 * brighter gradient arc whose sweep grows with progress / max. The constructor reads the sizes and
 * fill color from styled attributes and builds the paints. onSizeChanged moves both sweep
 * gradients to the view centre, and onDraw recomputes the centre and draws the arcs each time;
 * setProgress stores the value and requests a redraw.
 */
package com.report.quanoto.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import util.TimeUtils;

import app.ssl.DisplayUtils;

/**
 * Description: 圆圈百分比
 */
public class CompletedView extends View {
    public Context context;

    /**
     * Start at 0 and are rewritten from the view size in every onDraw, so values read before the
     * first draw are 0.
     */
    public int centerX; // 中心点的x,y坐标,默认要跟随ViewGroup的宽高变化,所以在Draw的时候需要重新确定
    public int centerY;

    public float arcRadius; // 圆弧的半径
    public float baseSize; // 基准距离,用来确定半径

    public float strokeWidth; // 轨道的宽度
    public int progressColor; // 填充画笔颜色

    public int progress; // 当前进度
    /**
     * Divisor for the sweep angle; progress equal to max fills the whole 280-degree track.
     */
    public int max = 100; // 最大进度

    public RectF arcRect; // 确定进度圆弧的外切矩形坐标
    public Paint fillPaint; // 填充画笔
    public Paint gradientPaint; // 初始背景渐变画笔
    public Paint progressPaint; // 圆弧进度画笔
    public Paint textPaint; // 文字画笔

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, TimeUtils.completedViewAttrs, 0, 0);

        // 两个重要的基础值
        baseSize = obtainStyledAttributes.getDimension(4, 80.0f);
        // getDimension yields pixels, and the defaults 80 and 15 are used as raw pixels; with both
        // defaults arcRadius is 80 + 15 / 2 = 87.5, putting the stroke's inner edge at baseSize.
        strokeWidth = obtainStyledAttributes.getDimension(7, 15.0f);

        // 先获取颜色值
        progressColor = obtainStyledAttributes.getColor(0, 3132340);
        obtainStyledAttributes.getColor(6, 1018252);
        obtainStyledAttributes.getColor(5, 1018252);
        // 确定半径时需要加上一半的笔触宽度
        arcRadius = baseSize + strokeWidth / 2;

        // 圆弧矩形,因为不断更新所以直接new
        arcRect = new RectF();

        // 填充画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(progressColor); // 设置颜色效果
        fillPaint.setStyle(Paint.Style.FILL); // 设置填充样式
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始背景渐变画笔
        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true); // 设置抗锯齿
        // The track colors repeat the progress colors below with an added alpha prefix, so the
        // track is a fainter copy of the same sweep.
        int gradientColors[] = new int[]{Color.parseColor("#4D059AFA"), Color.parseColor("#4DD3A6FA"), Color.parseColor("#4DD3A6FA"), Color.parseColor("#4D059AFA")};
        float gradientPositions[] = new float[]{0f, 0.1f, 0.6f, 0.9f};
        // centerX and centerY are still 0 here, so the gradient is centred on the origin until
        // onSizeChanged translates it.
        SweepGradient gradientShader = new SweepGradient(centerX, centerY, gradientColors, gradientPositions);
        gradientPaint.setShader(gradientShader); // 为画笔设置渐变效果
        gradientPaint.setStyle(Paint.Style.STROKE); // 设置图层样式
        gradientPaint.setStrokeWidth(strokeWidth); // 设置图层框框宽度
        gradientPaint.setStrokeCap(Paint.Cap.ROUND); // 这个是线头线尾的样式

        // 当前进度的画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true); // 设置抗锯齿
        int colors[] = new int[]{Color.parseColor("#059AFA"), Color.parseColor("#D3A6FA"), Color.parseColor("#D3A6FA"), Color.parseColor("#059AFA")};
        float positions[] = new float[]{0f, 0.1f, 0.6f, 0.9f};
        SweepGradient progressShader = new SweepGradient(centerX, centerY, colors, positions);
        progressPaint.setShader(progressShader); // 为画笔设置渐变效果
        progressPaint.setStyle(Paint.Style.STROKE); // 设置图层样式
        progressPaint.setStrokeWidth(strokeWidth); // 设置图层框框宽度
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 这个是线头线尾的样式


        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#C8C8C8"));
        textPaint.setTextSize(DisplayUtils.spToPx(this.context, 48.0f));


        // 获取文字尺寸
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 渐变在构造时以(0,0)为中心,这里平移到圆弧中心
        Matrix shaderMatrix = new Matrix();
        // Integer division matches onDraw's centre, e.g. w = 301 gives 150 in both, so the
        // gradient's centre sits on the arc's centre.
        shaderMatrix.setTranslate(w / 2, h / 2);
        gradientPaint.getShader().setLocalMatrix(shaderMatrix);
        progressPaint.getShader().setLocalMatrix(shaderMatrix);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 由于ViewGroup的尺寸是可变的,所以在Draw的时候确定位置
        centerX = this.getWidth() / 2;
        centerY = this.getHeight() / 2;

        // Rotating the canvas also rotates the shader, so the arc and its gradient turn together;
        // the 150-degree start draws at 130 degrees on screen.
        canvas.rotate(-20, centerX, centerY);

        // 绘制最底部,最长的基础渐变圆弧
        RectF rectF = new RectF();
        rectF.left = centerX - arcRadius; // 左上角x,即中心点x坐标减半径
        rectF.top = centerY - arcRadius; // 左上角y
        rectF.right = centerX - arcRadius + arcRadius * 2; // 右下角x,为左上角x加直径
        rectF.bottom = centerY - arcRadius + arcRadius * 2; // 右下角y
        // Android measures angles clockwise from three o'clock; a 280-degree sweep leaves an
        // 80-degree gap, and useCenter false draws only the stroked rim.
        canvas.drawArc(rectF, 150, 280, false, gradientPaint);

        if (progress > 0) {
            // 再次确定整个矩形的位置,因为不断更新所以每次都需要重新确定
            arcRect.left = centerX - arcRadius; // 左上角x,即中心点x坐标减半径
            arcRect.top = centerY - arcRadius; // 左上角y
            arcRect.right = centerX - arcRadius + arcRadius * 2; // 右下角x,为左上角x加直径
            arcRect.bottom = centerY - arcRadius + arcRadius * 2; // 右下角y
            // The float cast avoids integer division: progress 50 of max 100 gives 0.5 × 280 = 140
            // degrees, whereas 50 / 100 as ints would be 0. Values above max are not clamped and
            // sweep past the track.
            canvas.drawArc(arcRect, 150, (float) progress / max * 280, false, progressPaint);

            String percentText;
            if (progress <= 0) {
                percentText = "+0.0%";
            } else {
                percentText = "+" + progress + "%";
            }
            // 测量文字宽度,结果未使用
            textPaint.measureText(percentText, 0, percentText.length());
        }
    }

    // 设置进度
    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate only schedules a redraw, so this may be called from a thread other than
        // the UI thread.
        postInvalidate();
    }
}
