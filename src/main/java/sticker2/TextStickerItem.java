/*
 * Represents a text sticker: the TextSticker content is split into lines, measured into bounds
 * centered on (centerX, centerY), and drawn line by line with an optional stroke outline.
 * layoutText runs only while textData.visible is set and then clears it, so drawContent can call
 * it every frame and layout is redone only after the flag is raised again. updateBounds derives a
 * square borderRect from bounds, padding and scaleFactor. layoutHandles places the icon rects
 * around that square and rotates their handle copies. Scaling changes only the border and the
 * canvas scale in drawLines, and rotation is applied by canvas.rotate at draw time.
 */
package sticker2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import app.util.FileUtils2;
import app.util2.AppUtils;
import sticker.FontInfo;
import sticker.TextSticker;

import java.util.ArrayList;
import java.util.List;

public class TextStickerItem extends BaseSticker
{

    public TextSticker textData;

    /**
     * Unscaled, unrotated text block in panel coordinates; its top edge anchors the first baseline
     * in drawLines.
     */
    public RectF bounds = new RectF();
    /**
     * Center that layoutText recenters bounds on; translate moves it along with bounds so a later
     * relayout stays in place.
     */
    public float centerX = 0;
    public float centerY = 0;

    public TextPaint textPaint = new TextPaint();
    public TextPaint strokePaint;
    public List<String> lines;
    /**
     * Scratch rectangle reused by drawLines for every line.
     */
    public Rect textBounds = new Rect();

    public int textSize;

    public TextStickerItem(Context context, int stickerWidth, int stickerHeight, TextSticker sticker) {
        super(context, stickerWidth, stickerHeight);
        this.textData = sticker;
        this.lines = new ArrayList<>(2);

        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // 24 scaled pixels rounded to the nearest pixel: with scaledDensity 2.75, 24*2.75+0.5=66.5
        // truncates to 66.
        textSize = (int) (24 * scale + 0.5f);
        // Starting value only; updateBounds replaces it with 15% of the bounds width, at least
        // dpToPx(15).
        padding = 32;

        borderVisible = true;

        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        // The later LEFT alignment wins, so the x given to drawText is each line's left edge,
        // which the gravity math in drawLines relies on.
        textPaint.setTextAlign(Paint.Align.LEFT);

        // text paint with stroke
        strokePaint = new TextPaint();
        strokePaint.setTextSize(textSize);
        strokePaint.setStyle(Paint.Style.STROKE);

        borderRect = new RectF();

        // Handle rects are 50x50 and start around an empty borderRect; layoutHandles gives them
        // real positions. Here flip sits below the bottom center and rotate at the top-right, the
        // reverse of the image sticker.
        int outside = 25;
        deleteRect = new RectF(borderRect.left - outside, borderRect.top - outside,
                borderRect.left + outside, borderRect.top + outside);
        scaleRect = new RectF(borderRect.right - outside, borderRect.bottom - outside,
                borderRect.right + outside, borderRect.bottom + outside);
        flipRect = new RectF(borderRect.centerX() - outside,
                borderRect.bottom + (borderRect.height() / 4) - outside,
                borderRect.centerX() + outside,
                borderRect.bottom + (borderRect.height() / 4) + outside);
        bottomLeftRect = new RectF(borderRect.left - outside, borderRect.bottom - outside,
                borderRect.left + outside, borderRect.bottom + outside);
        rotateRect = new RectF(borderRect.right - outside, borderRect.top - outside,
                borderRect.right + outside, borderRect.top + outside);

        flipHandleRect = new RectF(flipRect);
        deleteHandleRect = new RectF(deleteRect);
        rotateHandleRect = new RectF(rotateRect);
        bottomLeftHandleRect = new RectF(bottomLeftRect);
        scaleHandleRect = new RectF(scaleRect);

        // The default center is the panel center plus randomSign() offsets; layoutText centers the
        // text there.
        int top1 = panelHeight / 2;
        int height = randomSign();
        centerY = top1 + height;
        centerX = panelWidth / 2 + randomSign();

        this.rotation = 0;
        this.scaleFactor = 1;
        layoutText();

        // A saved dstRect replaces the freshly laid-out bounds and center, and the saved scale and
        // rotation are reapplied before the border is rebuilt.
        if (textData.dstRect != null)
        {
            bounds.set(textData.dstRect);
            centerX = bounds.centerX();
            centerY = bounds.centerY();
            this.scaleFactor = textData.scale;
            this.rotation = textData.rotate;
            updateBounds();
            layoutHandles();
        }

    }

    /**
     * 对文字进行分行处理,设置画笔并计算文字区域
     */
    public final void layoutText()
    {
        // visible acts as a one-shot layout request: nothing happens while it is false, and a full
        // layout sets it false at the end. Empty content returns early and leaves the flag set, so
        // the check repeats on each call.
        if (!textData.visible)
            return;

        boolean hasText = false;
        if (!TextUtils.isEmpty(textData.content))
        {
            lines.clear();
            // Lines are split on newline only; each is trimmed later when measured and drawn.
            for (String oneLine : textData.content.split("\n"))
            {
                lines.add(oneLine);
            }
            hasText = lines.size() > 0;
        }

        if (!hasText)
        {
            return;
        }

        // A zero or negative radius clears any mask filter left by an earlier layout.
        if (textData.shadowRadius > 0)
        {
            BlurMaskFilter filter = new BlurMaskFilter(textData.shadowRadius, BlurMaskFilter.Blur.SOLID);
            textPaint.setMaskFilter(filter);
        } else
        {
            textPaint.setMaskFilter(null);
        }

        strokePaint.setLetterSpacing(textData.letterSpacing);
        textPaint.setLetterSpacing(textData.letterSpacing);
        textPaint.setFakeBoldText(textData.bold);
        textPaint.setColor(textData.textColor);
        // setAlpha must follow setColor, which would otherwise take alpha from textColor; alpha 0
        // gives fully opaque 255, and 255 gives invisible text.
        textPaint.setAlpha(255 - textData.alpha);
        FontInfo info = textData.textTypeface;
        if (info != null) {
            // The stroke paint gets the same typeface and letter spacing so the outline lines up
            // with the fill.
            textPaint.setTypeface(info.loadTypeface(context));
            strokePaint.setTypeface(info.loadTypeface(context));
        }

        float tempCenterX = centerX;
        float tempCenterY = centerY;
        int lineSpacing = getLineHeight();
        // Row height is |ascent| plus |descent| times 1 + lineSpacing: metrics of -38/10 give 48,
        // and lineSpacing 0.5 gives 72. drawLines uses the same formula, so layout and drawing
        // agree.
        int lineHeight = (int) (lineSpacing * (textData.lineSpacing + 1));

        // bounds is rebuilt from the origin: width becomes the widest line, and each line adds
        // max(glyph height, row height) to the bottom.
        bounds.set(0, 0, 0, 0);
        Rect tempRect = new Rect();
        for (int position = 0; position < lines.size(); position++)
        {
            String text = lines.get(position).trim();
            textPaint.getTextBounds(text, 0, text.length(), tempRect);
            // A line with no visible glyphs, such as a blank line, still reserves one row height.
            if (tempRect.height() <= 0)
            {
                // empty content, just a line
                tempRect.set(0, 0, 0, lineHeight);
            }

            if (bounds != null)
            {
                float l = bounds.left;
                float r = bounds.right;
                float t = bounds.top;
                float b = bounds.bottom;

                if (bounds.width() <= tempRect.width())
                {
                    r = tempRect.width() + l;
                }
                b += Math.max(tempRect.height(), lineHeight) + 0;
                bounds.set(l, t, r, b);
            }
        }

        tempCenterY = tempCenterY - bounds.height() / 2;
        tempCenterX = tempCenterX - bounds.width() / 2;

        bounds.offset(tempCenterX, tempCenterY);
        updateBounds();
        layoutHandles();

        textData.visible = false;
    }


    public void updateBounds()
    {
        // Builds a square border: half its side is half the larger bounds dimension, padding is
        // added, then the square is expanded by scaleFactor. A 200x50 block gives a half side of
        // 100 and padding 30 (more if dpToPx(15) is larger), so a 260x260 square before scaling.
        padding = (int) Math.floor(bounds.width() * 0.15f);

        float editRectCenterX = bounds.centerX();
        float editRectCenterY = bounds.centerY();

        float hw = Math.max(bounds.width(), bounds.height()) / 2;

        if (padding < FileUtils2.dpToPx(15))
        {
            padding = FileUtils2.dpToPx(15);
        }

        float l = editRectCenterX - hw;
        float t = editRectCenterY - hw;
        float r = editRectCenterX + hw;
        float b = editRectCenterY + hw;
        borderRect.set(l, t, r, b);

        borderRect.set(
                borderRect.left - padding,
                borderRect.top - padding,
                borderRect.right + padding,
                borderRect.bottom + padding
        );

        // Scaling enlarges only the border; the text itself is scaled by canvas.scale in drawLines
        // around the same center.
        AppUtils.expandRect(borderRect, scaleFactor);
    }

    /**
     * Unrotated rects: delete at top-left, rotate at top-right, bottom-left, scale at
     * bottom-right, and flip a quarter of the border height below the bottom center. The handle
     * copies also get the rotation about the border center via AppUtils.rotateRect.
     */
    public void layoutHandles()
    {
        float editRectCenterX = borderRect.centerX();
        int outside = 25;

        flipRect.offsetTo(editRectCenterX - outside, borderRect.bottom + (borderRect.height() / 4) - outside);
        deleteRect.offsetTo(borderRect.left - outside, borderRect.top - outside);
        rotateRect.offsetTo(borderRect.right - outside, borderRect.top - outside);
        bottomLeftRect.offsetTo(borderRect.left - outside, borderRect.bottom - outside);
        scaleRect.offsetTo(borderRect.right - outside, borderRect.bottom - outside);

        flipHandleRect.offsetTo(editRectCenterX - outside, borderRect.bottom + (borderRect.height() / 4) - outside);
        deleteHandleRect.offsetTo(borderRect.left - outside, borderRect.top - outside);
        rotateHandleRect.offsetTo(borderRect.right - outside, borderRect.top - outside);
        bottomLeftHandleRect.offsetTo(borderRect.left - outside, borderRect.bottom - outside);
        scaleHandleRect.offsetTo(borderRect.right - outside, borderRect.bottom - outside);

        AppUtils.rotateRect(flipHandleRect, borderRect.centerX(), borderRect.centerY(), this.rotation);
        AppUtils.rotateRect(deleteHandleRect, borderRect.centerX(), borderRect.centerY(), this.rotation);
        AppUtils.rotateRect(bottomLeftHandleRect, borderRect.centerX(), borderRect.centerY(), this.rotation);
        AppUtils.rotateRect(rotateHandleRect, borderRect.centerX(), borderRect.centerY(), this.rotation);
        AppUtils.rotateRect(scaleHandleRect, borderRect.centerX(), borderRect.centerY(), this.rotation);
    }

    /**
     * Shifts the center, bounds and border together without rebuilding the border, since its size
     * does not depend on position.
     */
    @Override
    public void translate(float x, float y)
    {
        centerX += x;
        centerY += y;
        bounds.offset(x, y);
        borderRect.offset(x, y);

        layoutHandles();
    }

    /**
     * Type code 1 marks a text sticker; the image sticker returns 0.
     */
    @Override
    public int getType()
    {
        return 1;
    }

    /**
     * Draws the whole content as one string, left-aligned in dst and clipped to it; usePaint must
     * be a TextPaint. The baseline sits (descent - ascent)/2.5 below the center, so ascent -40 and
     * descent 10 put it 20 px below dst.centerY().
     */
    @Override
    public void draw(Canvas canvas, RectF dst, Paint usePaint)
    {
        canvas.save();
        canvas.clipRect(dst);
        TextPaint textPaint = (TextPaint) usePaint;
        String text = textData.content;
        float x = dst.left;
        float y = dst.centerY();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        y -= (fontMetrics.ascent - fontMetrics.descent) / 2.5f;
        canvas.drawText(text, x, y, textPaint);
        canvas.restore();
    }

    /**
     * The current touch point is (y2, size). The factor is multiplied by its distance from the
     * border center over half the border diagonal, then clamped to [0.15, 3.0]. A 200x200 border
     * (half diagonal ≈141.4) and a touch 212 px away give ×1.5.
     */
    @Override
    public void scale(final float x, final float y, float y2, final float size)
    {
        final float distance = (float) Math.sqrt(
                (borderRect.width() * borderRect.width() + borderRect.height() * borderRect.height()) / 4);
        final float lineSize = (float) Math.sqrt(
                Math.pow(y2 - borderRect.centerX(), 2) + Math.pow(size - borderRect.centerY(), 2));
        scaleFactor *= lineSize / distance;
        if (scaleFactor == 0 || scaleFactor < 0.15f)
        {
            scaleFactor = 0.15f;
        } else if (scaleFactor >= 3.0f)
        {
            scaleFactor = 3.0f;
        }

        updateBounds();
        layoutHandles();
    }

    @Override
    public void rotate(final float r, final float rr, final float x, final float y) {
        // Same law-of-cosines angle and sign rules as the image sticker, measured around the
        // border center. Only the handles are relaid, because drawContent applies the rotation
        // through canvas.rotate.
        double e = distance(r, rr, borderRect.centerX(), borderRect.centerY());

        double f = distance(x, y, r, rr);
        double g = distance(x, y, borderRect.centerX(), borderRect.centerY());
        if (e == 0 || g == 0) {
            return;
        }
        double cos = (e * e + g * g - f * f) / (2 * e * g);
        if (cos > 1) {
            cos = 1;
        } else if (cos < -1) {
            cos = -1;
        }
        float angle = (float) (Math.acos(cos) / Math.PI * 180);

        float g2 = r - borderRect.centerX();
        float h2 = x - borderRect.centerX();
        float i2 = rr - borderRect.centerY();
        float j2 = y - borderRect.centerY();

        if (g2 == 0) {
            if (h2 > 0 && i2 >= 0 && j2 >= 0) {
                angle = -angle;
            } else if (h2 < 0 && i2 < 0 && j2 < 0) {
                angle = -angle;
            }
        } else if (h2 == 0) {
            if (g2 < 0 && i2 >= 0 && j2 >= 0) {
                angle = -angle;
            } else if (g2 > 0 && i2 < 0 && j2 < 0) {
                angle = -angle;
            }
        } else {
            float l2 = i2 / g2;
            float tanXY = j2 / h2;
            if (l2 < tanXY) {
                if (g2 < 0 && h2 > 0 && i2 >= 0 && j2 >= 0) {
                    angle = -angle;
                } else if (h2 < 0 && g2 > 0 && i2 < 0 && j2 < 0) {
                    angle = -angle;
                }
            } else {
                if (!(h2 < 0 && g2 > 0 && i2 >= 0 && j2 >= 0)
                        && !(h2 > 0 && g2 < 0 && i2 < 0 && j2 < 0)) {
                    angle = -angle;
                }
            }
        }
        rotation += angle;

        layoutHandles();
    }


    public void drawIfActive(Canvas canvas, long currentTime)
    {
        if (currentTime >= startTime && currentTime <= endTime)
        {
            drawContent(canvas, borderVisible, currentTime);
        }
    }

    /**
     * Relayout runs first so edits flagged through textData.visible take effect before drawing.
     * Content and decoration each get their own save, rotate and restore around the border center,
     * and decoration is drawn on top.
     */
    public void drawContent(Canvas canvas, boolean drawDecoration, long currentTime)
    {
        if (textData == null)
        {
            return;
        }

        layoutText();
        canvas.save();
        canvas.rotate(rotation, borderRect.centerX(), borderRect.centerY());


        if (animationChain == null)
        {
            drawText(canvas);
        } else
        {
            long time = currentTime - startTime;
            if (animationChain.getOnDrawCallback() == null)
            {
                // The callback is installed only once; the chain then draws against borderRect at
                // the time elapsed since startTime.
                animationChain.setOnDrawCallback(new TextDrawCallback(this, currentTime));
            }
            animationChain.onDraw(canvas, borderRect, time);
        }
        canvas.restore();

        if (drawDecoration)
        {
            canvas.save();
            canvas.rotate(rotation, borderRect.centerX(), borderRect.centerY());
            canvas.drawRoundRect(borderRect, 10, 10, borderPaint);
            canvas.drawBitmap(deleteIcon, null, deleteRect, null);
            canvas.drawBitmap(flipIcon, null, flipRect, null);
            // Icons pair with rects as written: editIcon at rotateRect (top-right) and rotateIcon
            // at bottomLeftRect.
            canvas.drawBitmap(editIcon, null, rotateRect, null);
            canvas.drawBitmap(rotateIcon, null, bottomLeftRect, null);
            canvas.drawBitmap(scaleIcon, null, scaleRect, null);
            canvas.restore();
        }
    }

    /**
     * The stroke pass comes first and the fill second, so the fill covers the inner half of the
     * outline.
     */
    public void drawText(Canvas canvas)
    {
        if (textData.enableBorder)
        {
            // draw text with stroke
            int color = textData.borderColor;
            int width = textData.borderWidth;

            strokePaint.setColor(color);
            strokePaint.setStrokeWidth(width);

            drawLines(canvas, strokePaint);
        }

        drawLines(canvas, textPaint);
    }

    /**
     * Scales the canvas by scaleFactor around the border center, then draws each trimmed line. The
     * first baseline is bounds.top plus |ascent|, and each next one is one row height (same
     * formula as layoutText) lower. Gravity 1 aligns left, 2 right, and any other value centers: a
     * 200-wide line in bounds 390..690 starts at 440.
     */
    public final void drawLines(final Canvas canvas, final Paint paint)
    {
        canvas.save();
        canvas.scale(scaleFactor, scaleFactor, borderRect.centerX(), borderRect.centerY());
        int lineHeight = getLineHeight();
        // line height
        lineHeight = (int) (lineHeight * (1 + textData.lineSpacing));

        float y = bounds.top + Math.abs(paint.getFontMetricsInt().ascent);

        for (int i = 0; i < lines.size(); i++)
        {
            final float x;
            String text = lines.get(i).trim();
            paint.getTextBounds(lines.get(i), 0, text.length(), textBounds);

            final int lineWidth = (int) paint.measureText(text);

            if (textData.textGravity == 1)
            {
                x = bounds.left;
                canvas.drawText(text, x, y, paint);
            } else if (textData.textGravity == 2)
            {
                x = bounds.right - lineWidth;
                canvas.drawText(text, x, y, paint);
            } else
            {
                // center
                x = bounds.centerX() - lineWidth / 2;
                canvas.drawText(text, x, y, paint);
            }

            // for next line
            y += lineHeight;
        }

        canvas.restore();
    }

    /**
     * Always reads textPaint metrics, even when drawing with strokePaint, so both passes share one
     * row height.
     */
    public final int getLineHeight()
    {
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        int ascent = Math.abs(fontMetrics.ascent);
        return Math.abs(fontMetrics.descent) + ascent;
    }

}
