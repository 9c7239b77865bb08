/*
 * Represents a bitmap sticker on a panel, sized and centered from the bitmap or restored from the
 * bounds, scale and rotation saved on the StickerImage. Translate, scale and rotate change bounds,
 * scaleFactor or rotation. Each then rebuilds borderRect (bounds grown by padding) through
 * updateBounds and moves the handle rectangles through layoutHandles. drawContent rotates the
 * canvas around the border center and draws the bitmap directly or through the animation chain,
 * adding the border and icons when decoration is requested. release recycles the bitmap only when
 * the StickerImage owns it.
 */
package sticker2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import app.media.MediaUtils;
import app.util2.AppUtils;
import util.BitmapRecycler;
import stickerholder.StickerImage;

public class ImageStickerItem extends BaseSticker
{

    public StickerImage image;       //绑定图片,包含了Bitmap对象

    /**
     * Destination rectangle for the bitmap in panel coordinates, unrotated; borderRect and every
     * handle position are derived from it.
     */
    public RectF bounds;

    /**
     * updateHandles must run before updateBounds, because it allocates borderRect and the handle
     * rectangles that the next two calls write into.
     */
    public ImageStickerItem(Context context, int stickerWidth, int stickerHeight, StickerImage image) {
        super(context, stickerWidth, stickerHeight);

        this.image = image;

        if (image.bounds == null)
        {
            this.scaleFactor = 1;
            this.rotation = 0;
            this.borderVisible = true;

            Bitmap bitmap = image.getBitmap();
            if (bitmap != null)
            {
                // Width is capped at half the panel and height keeps the bitmap's aspect ratio: a
                // 1080-wide panel and an 800x600 bitmap give 540x405, with left at 540-270=270
                // before the randomSign() offset.
                int targetWidth = Math.min(bitmap.getWidth(), (panelWidth>>1));
                int targetHeight = (bitmap.getHeight() * targetWidth / bitmap.getWidth());
                int left = (panelWidth>>1) - (targetWidth>>1);
                int top = (panelHeight>>1) - (targetHeight>>1);

                left += randomSign();
                top += randomSign();
                bounds = new RectF(left, top, left + targetWidth, top + targetHeight);
            }
            else
            {
                // Without a bitmap the bounds collapse to a zero-size rectangle at the panel
                // center, so padding becomes 0 and the border is a single point.
                bounds = new RectF(panelWidth>>1, panelHeight>>1, panelWidth>>1, panelHeight>>1);
            }

            updateHandles();
            updateBounds();
            layoutHandles();
        }
        else
        {
            this.scaleFactor = image.scale;
            this.rotation = image.rotation;
            this.borderVisible = true;
            // The RectF instance is shared, not copied, so later translate and scale calls also
            // move image.bounds.
            this.bounds = image.bounds;

            updateHandles();
            updateBounds();
            layoutHandles();
        }
    }

    /**
     * Only the bounds move; borderRect and the handles are recomputed from them so all three stay
     * in step.
     */
    @Override
    public void translate(float dx, float dy)
    {
        bounds.offset(dx, dy);

        updateBounds();
        layoutHandles();
    }

    /**
     * Type code 0 marks an image sticker; TextStickerItem returns 1.
     */
    @Override
    public int getType() {
        return 0;
    }

    /**
     * Stretches the whole bitmap into dst with the caller's paint; a recycled or missing bitmap is
     * logged and nothing is drawn.
     */
    @Override
    public void draw(Canvas canvas, RectF dst, Paint paint) {
        Bitmap bitmap = image.getBitmap();
        if (!BitmapRecycler.isUsable(bitmap)) {
            Log.e("ImageStickerItem","Bitmap isRecycled:");
            return;
        }

        canvas.drawBitmap(bitmap, null, dst, paint);
    }

    @Override
    public void scale(final float startX, final float startY, final float endX, final float endY)
    {
        // Half the border diagonal is the reference length: a 200x200 border gives
        // sqrt(20000)≈141.4. The factor is multiplied by the touch point's distance from the
        // border center over that length, so a touch 212 px from the center multiplies it by 1.5.
        float aspectRatio = (borderRect.width() * borderRect.width() + borderRect.height() * borderRect.height()) / 4;
        aspectRatio = (float) Math.sqrt(aspectRatio);
        float atan2_1 = (float) Math.sqrt(Math.pow(endX - borderRect.centerX(), 2) + Math.pow(endY - borderRect.centerY(), 2));

        float oldScale = scaleFactor;
        scaleFactor *= atan2_1 / aspectRatio;
        // The factor is clamped to [0.15, 3.0] and the bounds then grow by new/old. With oldScale
        // 2 and a raw result of 4, the clamp gives 3 and the bounds grow by 1.5.
        if (scaleFactor == 0 || scaleFactor < 0.15f)
        {
            scaleFactor = 0.15f;
        }
        else if (scaleFactor >= 3.0f)
        {
            scaleFactor = 3.0f;
        }

        // 按缩放比例的变化量扩展图片区域
        AppUtils.expandRect(bounds, scaleFactor / oldScale);

        updateBounds();
        layoutHandles();
    }

    @Override
    public void rotate(final float r, final float rr, final float x, final float y) {
        // e and g are the distances from the previous and current touch points to the bounds
        // center, and f is the distance between the two touches. Taken as triangle sides, the law
        // of cosines gives the unsigned angle swept around the center.
        double e = distance(r, rr, bounds.centerX(), bounds.centerY());

        double f = distance(x, y, r, rr);
        double g = distance(x, y, bounds.centerX(), bounds.centerY());
        if (e == 0 || g == 0) {
            return;
        }
        // Example with the center at the origin, previous touch (100,0) and current touch (0,100):
        // e=g=100, f≈141.4, cos=(10000+10000-20000)/20000=0, so the angle is 90.
        double cos = (e * e + g * g - f * f) / (2 * e * g);
        // Rounding can push cos slightly outside [-1, 1], which would make acos return NaN.
        if (cos > 1) {
            cos = 1;
        } else if (cos < -1) {
            cos = -1;
        }
        float angle = (float) (Math.acos(cos) / Math.PI * 180);

        float g2 = r - bounds.centerX();
        float h2 = x - bounds.centerX();
        float i2 = rr - bounds.centerY();
        float j2 = y - bounds.centerY();

        // The branches below only pick the sign from the offsets of both touches relative to the
        // center. In the example above g2=100, h2=0, i2=0, j2=100, so the h2==0 branch keeps +90,
        // which Canvas.rotate applies clockwise on screen.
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
        // Rotation accumulates in degrees without wrapping; layoutHandles applies it to the handle
        // copies, while drawContent applies it through canvas.rotate.
        rotation += angle;

        updateBounds();
        layoutHandles();
    }

    @Override
    public void release() {
        // Recycles the bitmap only when the image owns it, then sets the bitmap field to null,
        // and draw paths then skip drawing.
        // `ownsBitmap` is cleared so the image no longer claims the bitmap.
        super.release();
        if (helper != null)
        {
            helper.dispose();
        }

        if (image != null)
        {
            if (image.ownsBitmap)
            {
                MediaUtils.recycleBitmap(image.bitmap);
            }
            image.bitmap = null;
            image.ownsBitmap = false;
        }
    }

    /**
     * Allocates borderRect and the handle rectangles, each 50x50 (outside is 25 on each side),
     * around an empty borderRect; layoutHandles gives them their real positions. Padding is 15% of
     * the bounds width, floored, so a 540-wide image gets 81 px on every side.
     */
    public void updateHandles()
    {
        int outside = 25;
        padding = (int) Math.floor(bounds.width() * 0.15f);

        borderRect = new RectF();

        deleteRect = new RectF(borderRect.left - outside, borderRect.top - outside,
                borderRect.left + outside, borderRect.top + outside);

        rotateRect = new RectF(borderRect.centerX() - outside,
                borderRect.bottom +  (borderRect.height() / 4f)  - outside,
                borderRect.centerX() + outside,
                borderRect.bottom +  (borderRect.height() / 4f)  + outside);

        flipRect = new RectF(borderRect.right - outside, borderRect.top - outside,
                borderRect.right + outside, borderRect.top + outside);

        bottomLeftRect = new RectF(borderRect.left - outside, borderRect.bottom - outside,
                borderRect.left + outside, borderRect.bottom + outside);

        scaleRect = new RectF(borderRect.right - outside, borderRect.bottom - outside,
                borderRect.right + outside, borderRect.bottom + outside);

        // The HandleRect copies are the rotated counterparts that layoutHandles moves with
        // AppUtils.rotateRect; the plain rects are drawn unrotated under canvas.rotate.
        flipHandleRect = new RectF(flipRect);
        deleteHandleRect = new RectF(deleteRect);
        rotateHandleRect = new RectF(rotateRect);
        bottomLeftHandleRect = new RectF(bottomLeftRect);
        scaleHandleRect = new RectF(scaleRect);
    }

    /**
     * The time window includes both ends; decoration follows borderVisible.
     */
    public void drawIfActive(Canvas canvas, long currentTime)
    {
        if (currentTime >= startTime && currentTime <= endTime)
        {
            drawContent(canvas, borderVisible, currentTime);
        }
    }

    public void drawContent(Canvas canvas, boolean drawDecoration, long currentTime)
    {
        Bitmap bitmap = image.getBitmap();
        if (bitmap == null || bitmap.isRecycled())
        {
            return;
        }

        int save = canvas.save();
        // Everything until restoreToCount, content and decoration alike, is drawn in the sticker's
        // rotated frame around the border center.
        canvas.rotate(rotation, borderRect.centerX(), borderRect.centerY());

        // Without an animation chain the bitmap fills bounds with no paint. With one, a
        // BitmapStickerDrawCallback is installed once, and the chain draws against borderRect at
        // the time elapsed since startTime.
        if (animationChain == null)
        {
            Bitmap cached = image.getBitmap();
            if (BitmapRecycler.isUsable(cached))
            {
                canvas.drawBitmap(cached, null, bounds, null);
            }
        } else
        {
            long time = currentTime - startTime;
            if (animationChain.getOnDrawCallback() == null)
            {
                animationChain.setOnDrawCallback(new BitmapStickerDrawCallback(this));
            }
            animationChain.onDraw(canvas, borderRect, time);
        }

        if (drawDecoration)
        {
            canvas.drawRoundRect(borderRect, 10.0f, 10, borderPaint);
            canvas.drawBitmap(deleteIcon, null, deleteRect, null);
            canvas.drawBitmap(flipIcon, null, flipRect, null);
            canvas.drawBitmap(scaleIcon, null, scaleRect, null);
        }
        canvas.restoreToCount(save);
    }

    /**
     * Needs borderRect already allocated by updateHandles; it copies bounds and grows every side
     * by padding, so a 540x405 bounds with padding 81 gives a 702x567 border.
     */
    public void updateBounds()
    {
        borderRect.set(bounds);

        borderRect.left -= padding;
        borderRect.right += padding;
        borderRect.top -= padding;
        borderRect.bottom += padding;
    }

    /**
     * Unrotated rects: delete at top-left, flip at top-right, bottom-left, scale at bottom-right,
     * and rotate centered a quarter of the border height below the bottom edge. The handle copies
     * get the same positions, then the rotation about the border center.
     */
    public void layoutHandles()
    {
        float editRectCenterX = borderRect.centerX();
        int outside = 25;
        rotateRect.offsetTo(editRectCenterX - outside,
                (borderRect.bottom +  (borderRect.height() / 4f)  - outside));
        deleteRect.offsetTo(borderRect.left - outside, borderRect.top - outside);
        flipRect.offsetTo(borderRect.right  - outside, borderRect.top - outside);
        bottomLeftRect.offsetTo(borderRect.left - outside, borderRect.bottom - outside);
        scaleRect.offsetTo(borderRect.right  - outside, borderRect.bottom - outside);

        rotateHandleRect.offsetTo(editRectCenterX - outside,
                borderRect.bottom +  (borderRect.height() / 4f)  - outside);
        deleteHandleRect.offsetTo(borderRect.left - outside, borderRect.top - outside);
        flipHandleRect.offsetTo(borderRect.right - outside, borderRect.top - outside);
        bottomLeftHandleRect.offsetTo(borderRect.left - outside, borderRect.bottom - outside);
        scaleHandleRect.offsetTo(borderRect.right - outside,
                borderRect.bottom - outside);

        RectF rectF = this.flipHandleRect;
        float centerX = this.borderRect.centerX();
        float centerY = this.borderRect.centerY();
        AppUtils.rotateRect(rectF, centerX, centerY, this.rotation);
        RectF rectF2 = this.deleteHandleRect;
        float centerX2 = this.borderRect.centerX();
        float centerY2 = this.borderRect.centerY();
        AppUtils.rotateRect(rectF2, centerX2, centerY2, this.rotation);
        RectF rectF3 = this.bottomLeftHandleRect;
        float centerX3 = this.borderRect.centerX();
        float centerY3 = this.borderRect.centerY();
        AppUtils.rotateRect(rectF3, centerX3, centerY3, this.rotation);
        RectF rectF4 = this.rotateHandleRect;
        float centerX4 = this.borderRect.centerX();
        float centerY4 = this.borderRect.centerY();
        AppUtils.rotateRect(rectF4, centerX4, centerY4, this.rotation);
        RectF rectF5 = this.scaleHandleRect;
        float centerX5 = this.borderRect.centerX();
        float centerY5 = this.borderRect.centerY();
        AppUtils.rotateRect(rectF5, centerX5, centerY5, this.rotation);

    }


}
