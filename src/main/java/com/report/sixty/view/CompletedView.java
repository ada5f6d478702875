/*
 * Draws a ring gauge: a faint 280-degree track with its gap at the bottom, and over it a progress
 * arc of the same radius painted with a sweep gradient. Sizes and the fill color come from styled
 * attributes in the constructor. setProgress stores a value and requests a redraw, and onDraw
 * recomputes the center and sweeps the arc in proportion to progress/maxProgress.
 */
package com.report.sixty.view;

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

import app.ssl.DisplayUtils;

import util.TimeUtils;

public class CompletedView extends View {
    public int centerX;//圆心X坐标
    public int centerY;//圆心Y坐标
    public int color; //填充画笔颜色
    public Context context;
    public Paint fillPaint;//填充画笔
    public RectF arcRect; // 进度圆弧的矩形
    /**
     * Denominator for both the arc sweep and the gradient rotation; with 100, progress reads as a
     * percent.
     */
    public int maxProgress=100;
    public int progress;//当前进度
    public float size; // 圆环内半径
    public float strokeWidth; //圆弧宽度
    public float radius; //圆环半径
    public Paint progressPaint;//进度画笔
    public Paint textPaint;
    public Paint trackPaint; // 轨道画笔
    public SweepGradient vertical;

    //调用两个参数的构造方法
    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, TimeUtils.completedViewAttrs, 0, 0);
        // Attributes are read by index into TimeUtils.completedViewAttrs, so these indices must
        // follow that array's order; getDimension returns these fallback values as pixels.
        this.size = a.getDimension(4, 80.0f);
        this.strokeWidth = a.getDimension(7, 15.0f);
        this.color = a.getColor(0, 3132340);
        a.getColor(6, 1018252);
        a.getColor(5, 1018252);
        // A stroke is centered on its path, so adding half the width puts the inner edge at size;
        // for example, size 80 and width 15 give radius 87.5, an inner edge at 80 and an outer
        // edge at 95.
        this.radius = this.size + (this.strokeWidth / 2.0f);
        this.arcRect = new RectF();
        // 初始化填充画笔
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(this.color);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
        // 初始化轨道画笔
        this.trackPaint = new Paint();
        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setColor(Color.parseColor("#150F898C"));
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setStrokeWidth(this.strokeWidth);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        // 初始化进度画笔
        this.progressPaint = new Paint();
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        
        // 初始化文字
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(Color.parseColor("#C8C8C8"));
        this.textPaint.setTextSize(DisplayUtils.spToPx(this.context, 48.0f));
        //计算文字高度
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    //绘制轨道与进度
    @Override
    public void onDraw(Canvas canvas) {
        //获取宽高的中心点
        this.centerX = getWidth() / 2;
        this.centerY = getHeight() / 2;

        // 绘制轨道（背景圆弧）
            RectF trackRect = new RectF();
            // These bounds form a square of side 2*radius centered in the view, and right works
            // out to centerX + radius.
            trackRect.left = this.centerX - this.radius;
            trackRect.top = this.centerY - this.radius;
            trackRect.right = this.centerX - this.radius + (this.radius * 2.0f);
            trackRect.bottom = this.centerY - this.radius + (this.radius * 2.0f);
        // Angles run clockwise from three o'clock, so starting at 130 and sweeping 280 ends at 50,
        // which centers the 80-degree gap at the bottom.
        canvas.drawArc(trackRect, 130.0f, 280.0f, false, this.trackPaint);


        // 绘制进度圆弧
        if (this.progress > 0) {
            this.arcRect.left = this.centerX - this.radius;
            this.arcRect.top = this.centerY - this.radius;
            this.arcRect.right = this.centerX - this.radius + (this.radius * 2.0f);
            this.arcRect.bottom = this.centerY - this.radius + (this.radius * 2.0f);

            // 只在首次绘制时创建渐变
            if (this.vertical == null) {
                // 创建渐变
                int[] colors = {
                    Color.parseColor("#0F898C"),
                    Color.parseColor("#2FCBB4"),
                    Color.parseColor("#0F898C")
                };
                this.vertical = new SweepGradient(this.centerX, this.centerY, colors, null);
                
                // 旋转渐变以匹配当前进度
                Matrix matrix = new Matrix();
                // The float cast avoids integer division; for example, progress 50 of 100 rotates
                // the gradient by 45 degrees.
                matrix.setRotate((float) this.progress / this.maxProgress * 90f, this.centerX, this.centerY);
                this.vertical.setLocalMatrix(matrix);
                
                this.progressPaint.setShader(this.vertical);
            }

            // 绘制进度圆弧
            canvas.drawArc(this.arcRect, 130.0f, (float) this.progress / this.maxProgress * 280.0f, false, this.progressPaint);

            // 测量进度文字宽度
            String text;
            if (this.progress<=0){
                text = "+0.0%";
            }else{
                text = "+" + this.progress + "%";
            }
            this.textPaint.measureText(text, 0, text.length());
        }
    }

    //设置百分比
    public void setProgress(int progress) {
            // Uses postInvalidate, so this may be called off the UI thread.
            this.progress = progress;
            //刷新界面调用onDraw函数
            postInvalidate();
    }
}
