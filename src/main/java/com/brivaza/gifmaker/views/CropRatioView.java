/*
 * Draws a small icon for one crop-ratio choice: a rounded frame of that aspect ratio centred in
 * the view, or for ratio -1 a bitmap stretched over the padded area. The selected flag picks the
 * primary colour or grey for the frame, and which of two bitmaps to show. setRatio and setSelected
 * both store their value and redraw.
 */
package com.brivaza.gifmaker.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivaza.gifmaker.R;

public class CropRatioView extends View {

    public Paint borderPaint;

    //-1表示适图
    public float ratio = 1;

    /**
     * Inset in pixels on each side; this is a separate field, not the View's own padding.
     */
    public int padding = 5;

    public boolean selected;

    public CropRatioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = canvas.getWidth(),height = canvas.getHeight();
        if(ratio != -1) {
            //绘制剪裁区域矩形框
            float cropWidth,cropHeight;
            // Ratios of 1 or more span the padded width, others the padded height: in a 100x100
            // view, ratio 2 gives 90x45 with offsetY 27.5, and ratio 0.5 gives 45x90.
            if(ratio >= 1){
                //宽靠齐
                cropWidth = width - padding * 2;
                cropHeight = cropWidth / ratio;
            }else{
                //高靠齐
                cropHeight = height - padding * 2;
                cropWidth = cropHeight * ratio;
            }

            float offsetX = (width - cropWidth) / 2;
            float offsetY = (height - cropHeight) / 2;

            RectF rectF = new RectF(offsetX,offsetY,offsetX + cropWidth,offsetY + cropHeight);

            if(selected) {
                borderPaint.setColor(getContext().getResources().getColor(R.color.primary));
            }else{
                borderPaint.setColor(0xFF959595);
            }

            canvas.drawRoundRect(rectF,10,10,borderPaint);
        }else{
            //绘制适图框
            RectF frameRect = new RectF(padding, padding, width - padding, height - padding);
            canvas.drawBitmap(selected?BitmapFactory.decodeResource(getResources(), R.drawable.adjustratio_selected):BitmapFactory.decodeResource(getResources(), R.drawable.adjustratio_normal),null,frameRect,borderPaint);
        }
    }

    public void setRatio(float ratio){
        this.ratio = ratio;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        invalidate();
    }
}
