/*
 * Shows a bitmap fitted and centered in the view and lets the user pick a pixel color by touch.
 * setBitmap must run first: it fits the picture into imageRect, builds a circular magnifier from a
 * 3x bitmap shader and samples the center. Touch moves then update the sample frame, the
 * magnifier's shader offset and, depending on allTrigger, the picked color, which pickColorAt
 * reports through the listener. Until a bitmap is set, onDraw draws nothing and touches are
 * swallowed.
 */
package com.brivaza.gifmaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.FileUtils2;
import com.brivaza.gifmaker.R;

public class PickColorView extends View {

    public int viewHeight;
    public int viewWidth;
    public Bitmap bitmap;
    public OnColorChangeListener colorChangeListener;
    public RectF sampleRect = new RectF();
    public RectF imageRect = new RectF();
    /**
     * Last sampled pixel; white until setBitmap samples the center.
     */
    public int currentColor = Color.WHITE;

    public final Matrix shaderMatrix = new Matrix();
    public ShapeDrawable magnifier;
    /**
     * Bitmap pixels per screen pixel of the fitted image, set in setBitmap.
     */
    public float scale = 1;
    public float offsetX;
    public float offsetY;
    public int sampleSize;
    public Paint bitmapPaint;
    public int lastX = 0;
    public int lastY = 0;
    /**
     * 0 puts the magnifier and crosshair at the top left, 1 at the top right.
     */
    public int magnifierPosition = 0;
    public Paint textPaint;
    public int borderWidth = 4;
    public float translateX = 0, translateY = 0;
    public Paint circlePaint;
    public int margin = 10;
    public Bitmap frameBitmap;
    /**
     * True picks on every move; false picks only when the finger lifts.
     */
    public boolean allTrigger=true;
    public static final int radius=FileUtils2.dpToPx(40);

    public PickColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setTextSize(FileUtils2.spToPx(16));
        textPaint.setColor(Color.BLACK);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);

        frameBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_color_picker_frame);

        sampleSize=FileUtils2.dpToPx(25);
    }
    /**
     * Maps a view point to a bitmap pixel by undoing the centering offset, then multiplying by
     * bitmap width over shown width. With a 2000x1000 bitmap in a 1000x1000 view, imageRect is
     * 1000x500 at top 250 and the factor is 2, so touch (500,500) reads pixel (1000,500). Indices
     * are clamped to the bitmap, so edge and outside points still read a valid pixel. Needs bitmap
     * and the view size set.
     */
    public final void pickColorAt(float x, float y,boolean onUser) {
        float dx = (viewWidth - imageRect.width()) / 2;
        float dy = (viewHeight - imageRect.height()) / 2;
        float pickScale = 1 * (bitmap.getWidth() * 1f / imageRect.width());
        int py = (int) ((y - dy) * pickScale);
        py = Math.max(0, Math.min(py, bitmap.getHeight() - 1));
        int px = (int) ((x - dx) * pickScale);
        px = Math.max(0, Math.min(px, bitmap.getWidth() - 1));
        currentColor = bitmap.getPixel(px, py);
        if (colorChangeListener != null) {
            colorChangeListener.onColorChanged(currentColor,onUser);
        }
    }

    //最后一次点击的图片中的颜色，如果无点击，则为采样颜色
    public int getCurrentColor() {
        return currentColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;

        Rect rect;

        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);

        canvas.drawBitmap(frameBitmap, null, sampleRect, bitmapPaint);

        // Scales the bitmap 3x, then shifts it so the touched pixel lands at (radius, radius) in
        // canvas coordinates.
        shaderMatrix.reset();
        shaderMatrix.postScale(3, 3);
        shaderMatrix.postTranslate(translateX, translateY);
        magnifier.getPaint().getShader().setLocalMatrix(shaderMatrix);

        rect = magnifier.getBounds();

        // Two filled discs under the magnifier give it a gray outer ring margin wide and a white
        // inner ring borderWidth wide.
        circlePaint.setColor(0xff555555);
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width()/2+margin, circlePaint);//边沿外层灰色

        circlePaint.setColor(Color.WHITE);
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width()/2+borderWidth, circlePaint);//边沿内层白色

        magnifier.draw(canvas);

        //通过计算让十字居中
        Rect textBounds=new Rect();
        textPaint.getTextBounds("+",0,1,textBounds);
        int charWidth= textBounds.width();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // p equals (ascent+descent)/2, the baseline-to-middle offset, so drawing at radius-p puts
        // the glyph's vertical middle at radius.
        final float p = (fontMetrics.descent - (fontMetrics.descent - fontMetrics.ascent) / 2);
        // The crosshair is placed radius in from the left or right edge to match
        // magnifierPosition, and shifted by half the glyph width.
        if (magnifierPosition==0){
            canvas.drawText("+",radius-charWidth/2,radius-p,textPaint);
        }else{
            canvas.drawText("+",viewWidth-radius-charWidth/2,radius-p,textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return true;
        int x = (int) event.getX();
        int y = (int) event.getY();
        // ACTION_UP picks only when allTrigger is false, then falls through to the MOVE case's
        // break, so nothing else happens on lift.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                if (!allTrigger){
                    pickColorAt(x, y,true);
                }
            case MotionEvent.ACTION_MOVE:
                break;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A point off the image reuses the last on-image point, so the frame, magnifier
                // and color stay on the picture.
                if (!imageRect.contains(x, y)) {
                    x = lastX;
                    y = lastY;
                }
                // The touch's bitmap coordinate is (x - offsetX) * scale; times the 3x zoom, it is
                // subtracted from radius so that pixel sits at radius in shader space.
                translateX = radius - (x - offsetX) * 3 * scale;
                translateY = radius - (y - offsetY) * 3 * scale;
                sampleRect.offsetTo(x - sampleRect.width() / 2, y - sampleRect.height() / 2);
                if (allTrigger){
                    pickColorAt(x, y,true);
                }
                // With the finger in the top-left quarter, the magnifier moves to the top-right
                // corner; otherwise it sits top left, each margin from the edges.
                if (x < viewWidth / 2 && y < viewHeight / 2) {
                    magnifierPosition = 1;
                    magnifier.setBounds(viewWidth-margin-2*radius,margin,viewWidth-margin,margin+2*radius);
                } else {
                    magnifierPosition = 0;
                    magnifier.setBounds(margin,margin,margin+2*radius,margin+2*radius);
                }
                lastX = x;
                lastY = y;
                break;
        }
        invalidate();
        return true;
    }

    public void setBitmap(Bitmap pickBitmap) {
        // Deferred with post, so viewWidth and viewHeight are read when the runnable runs rather
        // than at call time. Every layout field below is derived from them.
        post(new Runnable() {
            @Override
            public void run() {
                bitmap = pickBitmap;
                int cx = viewWidth / 2;
                int cy = viewHeight / 2;
                // The sample frame starts as a sampleSize square centered in the view.
                sampleRect.left = cx - sampleSize / 2;
                sampleRect.top = cy - sampleSize / 2;
                sampleRect.right = sampleRect.left + sampleSize;
                sampleRect.bottom = sampleRect.top + sampleSize;


                int pw = bitmap.getWidth();
                int ph = bitmap.getHeight();
                float sprit = pw * 1.0f / ph;
                float viewSprit = viewWidth * 1.0f / viewHeight;
                float imageSpiritWidth;
                float imageSpiritHeight;
                // Fits by aspect ratio: a wider image fills the width, a taller one the height. A
                // 2000x1000 bitmap in a 1000x1000 view becomes 1000x500 with offsetY 250.
                if (sprit > viewSprit) {
                    //横
                    imageSpiritWidth = viewWidth;
                    imageSpiritHeight = imageSpiritWidth / sprit;

                } else if (sprit < viewSprit) {
                    //竖
                    imageSpiritHeight = viewHeight;
                    imageSpiritWidth = imageSpiritHeight * sprit;

                } else {
                    imageSpiritWidth = viewWidth;
                    imageSpiritHeight = viewHeight;
                }
                offsetX = (viewWidth - imageSpiritWidth) / 2;
                offsetY = (viewHeight - imageSpiritHeight) / 2;
                // Until the first on-image move, an off-image touch falls back to the image's
                // top-left corner.
                lastX = (int) offsetX;
                lastY = (int) offsetY;

                imageRect.left = offsetX;
                imageRect.top = offsetY;
                imageRect.right = imageRect.left + imageSpiritWidth;
                imageRect.bottom = imageRect.top + imageSpiritHeight;

                scale = (float) pw / imageRect.width();

                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

                magnifier = new ShapeDrawable(new OvalShape());
                magnifier.getPaint().setShader(shader);
                magnifier.setBounds(margin,margin,margin+2*radius,margin+2*radius);

                int centerBitmapX = bitmap.getWidth() / 2;
                int centerBitmapY = bitmap.getHeight() / 2;
                translateX = radius - (cx - offsetX) * 3 * scale;
                translateY = radius - (cy - offsetY) * 3 * scale;
                // onUser false marks this initial center sample as not from the user.
                pickColorAt(cx, cy,false);
                invalidate();
            }
        });

    }

    public void setColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.colorChangeListener = onColorChangeListener;
    }

    public void setAllTrigger(boolean allTrigger) {
        this.allTrigger = allTrigger;
    }

    public interface OnColorChangeListener {
        void onColorChanged(int color,boolean onUser);
    }
}
