/*
 * Renders a TextSticker's text as a preview, split into lines at newlines and centered vertically
 * in the view. Each onDraw rebuilds the fill and stroke paints from the options, measures the
 * lines and picks an x anchor from textGravity. It then draws the outline pass under the fill pass
 * through drawLines. With no options it clears the canvas, and it consumes all touches without
 * acting on them.
 */
package com.brivaza.gifmaker.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import sticker.TextSticker;

public class TextPreviewView extends AppCompatTextView {
    public TextSticker options;
    public int textSize;
    public Context context;
    public List<String> lines = new ArrayList<String>();
    public Paint textPaint;
    public Paint strokePaint;
    public int viewWidth;
    public int viewHeight;

    public TextPreviewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        // 64dp in pixels, rounded: density 2 gives 128.
        textSize = (int) (64 * density + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return true;
    }

    /**
     * Returns the widest line and the summed line heights, from each line's tight glyph bounds;
     * only the height is used.
     */
    private int[] getTotalWidthAndHeight() {
        int totalWidth = 0, totalHeight = 0;
        Rect bounds = new Rect();
        for (String line : lines) {
            textPaint.getTextBounds(line, 0, line.length(), bounds);
            int width = bounds.width();
            int height = bounds.height();
            totalWidth = Math.max(totalWidth, width);
            totalHeight += height;
        }
        return new int[]{totalWidth, totalHeight};
    }

    /**
     * The baseline of line i is the view center minus half totalHeight, plus half the font's
     * top-to-bottom height, plus i*interval. Gravity 1 starts each line at x, 2 ends it at x, and
     * others center it on x. Widths are always measured with textPaint, so the stroke pass lines
     * up with the fill pass.
     */
    public final void drawLines(Canvas canvas, float interval, int totalHeight, float x, Paint paint) {
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        int ascTop = Math.abs(fmi.top);
        int descBottom = Math.abs(fmi.bottom);
        int singleLineHeight = ascTop + descBottom;
        final int cy = viewHeight / 2;
        Rect bounds = new Rect();
        for (int i = 0; i < lines.size(); i++) {
            textPaint.getTextBounds(lines.get(i), 0, lines.get(i).length(), bounds);
            final int width = bounds.width();
            // 1：左对齐，2：右对齐，其他：居中
            if (options.textGravity == 1) {
                canvas.drawText(lines.get(i), x, cy - totalHeight / 2 + singleLineHeight / 2 + i * interval, paint);
            } else if (options.textGravity == 2) {
                canvas.drawText(lines.get(i), x - width, cy - totalHeight / 2 + singleLineHeight / 2 + i * interval, paint);
            } else {
                canvas.drawText(lines.get(i), x - width / 2, cy - totalHeight / 2 + singleLineHeight / 2 + i * interval, paint);
            }
        }
    }

    /**
     * Returns the widest and tallest line bounds; the tallest height sets the line step.
     */
    public int[] getMaxWidthAndHeight() {
        int maxWidth = 0, maxHeight = 0;
        Rect bounds = new Rect();
        for (String line : lines) {
            textPaint.getTextBounds(line, 0, line.length(), bounds);
            int width = bounds.width();
            int height = bounds.height();
            maxWidth = Math.max(maxWidth, width);
            maxHeight = Math.max(maxHeight, height);
        }
        return new int[]{maxWidth, maxHeight};
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (options == null) {
            //预先设置一个透明背景色，用于实现删除预览效果
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            return;
        }
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setDither(true);
        textPaint.setLetterSpacing(options.letterSpacing);

        strokePaint = new TextPaint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        strokePaint.setTextSize(textSize);
        strokePaint.setDither(true);

        strokePaint.setLetterSpacing(options.letterSpacing);
        // Empty content returns after the paints are built but before lines are refreshed, so
        // nothing is drawn.
        if (TextUtils.isEmpty(options.content)) return;

        lines.clear();
        if (!TextUtils.isEmpty(options.content)) {
            for (String line : options.content.split("\n")) {
                lines.add(line);
            }
        }

        textPaint.setColor(options.textColor);
        // options.alpha counts transparency: 0 is fully opaque, 255 fully clear.
        textPaint.setAlpha(255-options.alpha);
        textPaint.setFakeBoldText(options.bold);
        // SOLID blur keeps the glyphs solid and adds a blurred halo of shadowRadius around them.
        if (options.shadowRadius > 0) {
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(options.shadowRadius, BlurMaskFilter.Blur.SOLID);
            textPaint.setMaskFilter(blurMaskFilter);
        } else {
            textPaint.setMaskFilter(null);
        }

        if (options.textTypeface != null) {
            textPaint.setTypeface(options.textTypeface.loadTypeface(context));
            strokePaint.setTypeface(options.textTypeface.loadTypeface(context));
        }

        //行距
        float lineInterval = getMaxWidthAndHeight()[1] * (options.lineSpacing + 1);
        // A tallest line of 40px with lineSpacing 0.5 gives a step of 60px. totalHeight is the sum
        // of line heights and is used to center the block.
        int totalHeight = getTotalWidthAndHeight()[1];
        float x;
        // Anchor x sits a tenth in from the left for gravity 1, a tenth in from the right for 2,
        // and in the middle otherwise.
        if (options.textGravity == 1) {
            x = viewWidth / 10;
        } else if (options.textGravity == 2) {
            x = viewWidth / 10 * 9;
        } else {
            x = viewWidth / 2;
        }
        // The outline is drawn first so the fill pass covers its inner half.
        if (options.enableBorder) {
            strokePaint.setColor(options.borderColor);
            strokePaint.setStrokeWidth(options.borderWidth);
            drawLines(canvas, lineInterval, totalHeight, x, strokePaint);
        }
        drawLines(canvas, lineInterval, totalHeight, x, textPaint);
    }

    /**
     * Only clearing to null triggers a redraw here.
     */
    public void setTextStickerOptionBean(TextSticker textStickerOptionBean) {
        this.options = textStickerOptionBean;
        if (options == null) {
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }


}
