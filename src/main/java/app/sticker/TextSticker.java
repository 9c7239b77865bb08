/*
 * Text sticker whose position is an integer center point and whose size and turn live in the scale
 * and rotateAngle fields, which are applied only while drawing. translate moves the center
 * together with the box and button rects. rotateAndScale only updates scale and rotateAngle from a
 * drag of the rotate handle. drawContent splits textData.text into lines and calls drawText, which
 * measures the lines, rebuilds helpBox around the center and draws them. Only after that does
 * drawContent place the button and touch rects on the new box corners.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.sticker.model.StickerItem;
import app.sticker.model.TextData;
import app.util2.AppUtils;

public class TextSticker extends StickerItem {

    public Rect textBounds = new Rect();

    public TextData textData;
    public int centerX = 0;
    public int centerY = 0;
    private float pendingDx = 0;
    private float pendingDy = 0;
    public int textState;
    public TextPaint textPaint = new TextPaint();
    public List<String> lines = new ArrayList<>(2);

    public TextSticker(Context context) {
        super(context);
        // The later LEFT call replaces CENTER, so drawText centers each line itself by computing
        // its left x.
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(80);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // helpBox and the touch rects stay empty until drawContent has run once.
        helpBox = new RectF();
        rotateButtonRect = new RectF();
        deleteButtonRect = new RectF();
        rotateButtonRect.set(0, 0, buttonSrcRect.right, buttonSrcRect.bottom);
        deleteTouchRect = new RectF();
        rotateTouchRect = new RectF();
        showHelpBox = true;
    }

    @Override
    public void translate(float dx, float dy) {
        // centerX and centerY are ints, so the fraction of each offset is carried over to the
        // next call.
        pendingDx += dx;
        // Example: two drags of 0.6 px move the center by 0 and then by 1, leaving 0.2 pending,
        // while the rects move the full 0.6 each time.
        pendingDy += dy;
        int stepX = (int) pendingDx;
        int stepY = (int) pendingDy;
        centerX += stepX;
        centerY += stepY;
        pendingDx -= stepX;
        pendingDy -= stepY;
        helpBox.offset(dx, dy);
        deleteButtonRect.offset(dx, dy);
        rotateButtonRect.offset(dx, dy);
        rotateTouchRect.offset(dx, dy);
        deleteTouchRect.offset(dx, dy);
    }

    /*
     * x、y缩放 +旋转
     * */
    @Override
    public void rotateAndScale(float preX1, float preY1, float preX2, float preY2) {
        // Uses the same law-of-cosines angle and quadrant sign rules as
        // ImageSticker.rotateAndScale, but measures about helpBox's center.
        double oldDis = distance(preX1, preY1, helpBox.centerX(),
                helpBox.centerY());
        double newDis = distance(preX2, preY2, preX1, preY1);
        double cosB = distance(preX2, preY2, helpBox.centerX(),
                helpBox.centerY());
        cosB = (oldDis * oldDis + cosB * cosB - newDis * newDis)
                / (2 * oldDis * cosB);
        // Clamped to 1 so that rounding above 1 does not make acos return NaN.
        if (cosB > 1.0) {
            System.out.println(" sf:" + (float) Math.sqrt((preX2 - helpBox.centerX())
                    * (preX2 - helpBox.centerX()) + (preY2 - helpBox.centerY())
                    * (preY2 - helpBox.centerY()))
                    / (float) Math.sqrt((helpBox.width() * helpBox.width() + helpBox.height()
                            * helpBox.height())
                            / 4)
                    + " cosB:" + cosB);
            cosB = 1;
        }
        float radian = (float) (Math.acos(cosB) / Math.PI * 180);
        //这里是局部坐标系中进行的判断，得到的旋转角度需要添加负号
        float oldDx = preX1 - helpBox.centerX();
        float newDx = preX2 - helpBox.centerX();
        float oldDy = preY1 - helpBox.centerY();
        float newDy = preY2 - helpBox.centerY();
        if (oldDx == 0) {
            if ((newDx > 0) && (oldDy >= 0) && (newDy >= 0) || (newDx < 0) && (oldDy < 0) && (newDy < 0)) {
                radian = -radian;
            }
        } else if (newDx == 0) {
            if ((oldDx < 0) && (oldDy >= 0) && (newDy >= 0) || (oldDx > 0) && (oldDy < 0) && (newDy < 0)) {
                radian = -radian;
            }
        } else if (oldDx != 0 && newDx != 0 && (oldDy / oldDx < newDy / newDx)) {
            //在象限二，三的点
            if ((oldDx < 0) && (newDx > 0) && (oldDy >= 0) && (newDy >= 0) || (newDx < 0) && (oldDx > 0) && (oldDy < 0) && (newDy < 0)) {
                radian = -radian;
            }
        } else {
            //逆时针
            if (!((newDx < 0) && (oldDx > 0) && (oldDy >= 0) && (newDy >= 0) || (newDx > 0) && (oldDx < 0) && (oldDy < 0) && (newDy < 0))) {
                radian = -radian;
            }
        }
        // The factor is the touch distance from the center divided by half of helpBox's diagonal.
        // The last drawText already scaled helpBox, so sf is relative to the on-screen size.
        // Example: a 300 by 400 box has a half-diagonal of 250, so a touch 300 px away gives 1.2.
        float sf = (float) Math.sqrt((preX2 - helpBox.centerX())
                * (preX2 - helpBox.centerX()) + (preY2 - helpBox.centerY())
                * (preY2 - helpBox.centerY()))
                / (float) Math.sqrt((helpBox.width() * helpBox.width() + helpBox.height()
                        * helpBox.height())
                        / 4);
        // Unlike ImageSticker, the clamped value is kept here (exactly 0 becomes 0.15, 3 or more
        // becomes 3). Nothing moves in this method; the next drawText applies scale and
        // rotateAngle.
        scale *= sf;
        if (scale == 0) {
            scale = 0.15F;
        } else if (scale >= 3.0F) {
            scale = 3.0F;
        }
        rotateAngle += radian;
    }

    public void drawContent(Canvas canvas) {
        // Empty text draws nothing and leaves the button and touch rects where they were.
        boolean isTextEmpty = TextUtils.isEmpty(textData.text);
        if (isTextEmpty) return;
        lines.clear();
        // String.split drops trailing empty strings, so text made only of newlines yields no lines
        // and the size check below returns.
        String[] splitLines = textData.text.split("\n");
        for (String line : splitLines) {
            lines.add(line);
        }
        if (lines.size() == 0) return;
        // drawText has to run first because it rebuilds helpBox, and the rects below are placed on
        // its corners.
        drawText(canvas);
        //计算rect
        int curMarkerWidth = buttonSrcRect.width() >> 1;
        deleteButtonRect.set(helpBox.left - curMarkerWidth, helpBox.top - curMarkerWidth, helpBox.left + curMarkerWidth, helpBox.top + curMarkerWidth);
        rotateButtonRect.set(helpBox.right - curMarkerWidth, helpBox.bottom - curMarkerWidth, helpBox.right + curMarkerWidth, helpBox.bottom + curMarkerWidth);
        deleteTouchRect.set(helpBox.left - curMarkerWidth, helpBox.top - curMarkerWidth, helpBox.left + curMarkerWidth, helpBox.top + curMarkerWidth);
        rotateTouchRect.set(helpBox.right - curMarkerWidth, helpBox.bottom - curMarkerWidth, helpBox.right + curMarkerWidth, helpBox.bottom + curMarkerWidth);
        AppUtils.rotateRect(deleteTouchRect, helpBox.centerX(), helpBox.centerY(), rotateAngle);
        AppUtils.rotateRect(rotateTouchRect, helpBox.centerX(), helpBox.centerY(), rotateAngle);
        if (showHelpBox) {
            canvas.save();
            // helpBox is already scaled, so only a rotation is applied here, unlike the text in
            // drawText.
            canvas.rotate(rotateAngle, helpBox.centerX(), helpBox.centerY());
            canvas.drawRoundRect(helpBox, 10, 10, helpBoxPaint);
            //画删除
            canvas.drawBitmap(deleteBitmap, null, deleteButtonRect, null);
            canvas.drawBitmap(rotateBitmap, null, rotateButtonRect, null);
            canvas.restore();
        }
    }

    @Override
    public int getType() {
        // 1 marks a text sticker, and ImageSticker returns 0.
        return 1;
    }

    /**
     * 绘制文字到canvas中
     */
    public void drawText(Canvas canvas) {
        int pivotX = centerX;
        int pivotY = centerY;

        // The first pass measures the whole block. Its width is the widest line. Its height adds,
        // for each line, the larger of that line's bound height and the font line height, which is
        // |top| plus |bottom|. A blank line has zero bound height, so it gets a full line height.
        textBounds.set(0, 0, 0, 0);
        Rect lineBounds = new Rect();
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        int textLineHeight = Math.abs(fontMetricsInt.top) +
                Math.abs(fontMetricsInt.bottom);
        for (int index = 0; index < lines.size(); index++) {
            String text = lines.get(index).trim();
            textPaint.getTextBounds(text, 0, text.length(), lineBounds);
            if (lineBounds.height() <= 0) {
                lineBounds.set(0, 0, 0, textLineHeight);
            }
            if (textBounds != null) {
                int left = textBounds.left;
                int top = textBounds.top;
                int right = textBounds.right;
                int bottom = textBounds.bottom;
                textBounds.set(left, top,
                        textBounds.width() > lineBounds.width() ? right :
                                (lineBounds.width() + left),
                        Math.max(lineBounds.height(), textLineHeight) +
                                0 + bottom);
            }
        }
        int textStartY = pivotY - textBounds.height() / 2;
        textBounds.offset(pivotX - textBounds.width() / 2, textStartY);
        helpBox.set(textBounds.left - 32, textBounds.top - 32,
                textBounds.right + 32, textBounds.bottom + 32);
        // helpBox is scaled in place and the canvas is scaled about the same center, so the
        // unscaled text drawn below lands inside the scaled box.
        AppUtils.scaleRect(helpBox, scale);
        canvas.save();
        canvas.scale(scale, scale, helpBox.centerX(), helpBox.centerY());
        canvas.rotate(rotateAngle, helpBox.centerX(), helpBox.centerY());
        textPaint.setMaskFilter(null);

        textPaint.setFakeBoldText(false);
        textPaint.setColor(textData.color);
        textPaint.setAlpha(255);

        // The second pass draws each trimmed line. The first baseline is half a line height plus
        // 32 below the block top, and each later line steps down one line height. Each line's left
        // x is the center minus half its width. In the example above the baselines are 382 and
        // 482.
        int baseline = ((textLineHeight >> 1));
        int drawedHeight = textStartY + baseline + 32;
        Rect tmpBounds = new Rect();
        for (int index = 0; index < lines.size(); index++) {
            String text = lines.get(index).trim();
            textPaint.getTextBounds(lines.get(index), 0, lines.get(index).length(),
                    tmpBounds);
            int startX = pivotX - tmpBounds.width() / 2;
            canvas.drawText(text, startX, drawedHeight, textPaint);
            drawedHeight += textLineHeight;
        }
        canvas.restore();
    }

    public final float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }
}
