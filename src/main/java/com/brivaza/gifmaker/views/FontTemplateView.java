/*
 * Previews a font style by drawing sample text, "T" by default, centred in the view according to a
 * FontTemplateBean. Each draw reapplies the template to two paints: a stroke paint for the border,
 * and a fill paint for colour, boldness, transparency and blur. The stroke is painted first and
 * the fill over it. onMeasure caches the measured size used for centring, and nothing is drawn
 * until a template is set.
 */
package com.brivaza.gifmaker.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.FileUtils2;

import com.brivaza.gifmaker.bean.FontTemplateBean;

public class FontTemplateView extends View {

    public Paint strokePaint;
    public Paint fillPaint;

    public String text = "T";
    public FontTemplateBean fontTemplate;

    public int viewWidth;
    public int viewHeight;

    public FontTemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTextSize(FileUtils2.spToPx(24));

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextSize(FileUtils2.spToPx(24));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(fontTemplate == null) return;

        //绘制样式
        fillPaint.setColor(Color.parseColor(fontTemplate.getFontColor()));
        fillPaint.setFakeBoldText(fontTemplate.isBold());
        //透明设置
        fillPaint.setAlpha(255 - fontTemplate.getAlpha());
        //模糊设置
        int vagueRadius = fontTemplate.getVagueRadius();
        // For zero or less the filter is cleared, because the paint is reused between draws and
        // would otherwise keep the previous template's blur.
        if(vagueRadius > 0){
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(vagueRadius, BlurMaskFilter.Blur.SOLID);
            fillPaint.setMaskFilter(blurMaskFilter);
        }else{
            fillPaint.setMaskFilter(null);
        }

        //图纸内字体居中显示
        strokePaint.setColor(Color.parseColor(fontTemplate.getBorderColor()));
        strokePaint.setStrokeWidth(fontTemplate.getBorderWidth());
        Rect txtRect = new Rect();
        fillPaint.getTextBounds(text,0,text.length(),txtRect);
        Paint.FontMetrics fontMetrics = fillPaint.getFontMetrics();
        // Distance from the vertical centre of the ascent-descent span down to the baseline;
        // ascent is negative, so with ascent -22 and descent 6 the half span is 14 and offsetY is
        // |6 - 14| = 8, putting the baseline 8 px below the view centre.
        float offsetY = (float) (Math.abs(fontMetrics.descent - (fontMetrics.descent - fontMetrics.ascent) / 2));
        float y = viewHeight / 2 + offsetY;
        // Horizontal centring uses the glyph bounds' width, with integer division.
        float x = (viewWidth - txtRect.width()) / 2;
        // The stroke goes first so that the fill covers its inner half, leaving the border visible
        // around the letters.
        canvas.drawText(text,x,y,strokePaint);
        canvas.drawText(text,x,y,fillPaint);


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for onDraw, which centres the text from these values.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public void setFontTemplateBean(FontTemplateBean fontTemplate){
        this.fontTemplate = fontTemplate;
        invalidate();
    }
}
