/*
 * Places an animated GIF on the panel as a sticker that can be dragged, scaled and rotated, and
 * draws the GIF frame that matches a given timestamp. contentRect holds the GIF area.
 * updateBorderRect pads it into borderRect, and updateHandlePositions places the handle rectangles
 * around that border. Each transform changes contentRect or rotation and then calls those two, in
 * that order. initRects must run after contentRect is set and before any transform. drawAtTime
 * decodes the looping frame into currentBitmap, and drawContent paints it, through the animation
 * chain when there is one.
 */
package sticker2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.brivaza.gifmaker.sticker.animations.AnimationChain;

import app.util2.AppUtils;
import util.BitmapRecycler;
import app.gif.GifUtils;
import pl.droidsonroids.gif.GifDrawable;

public class GifSticker extends BaseSticker {

    /**
     * frameBitmap and srcRect serve draw(); currentBitmap serves the timed drawAtTime path.
     */
    public Bitmap frameBitmap;

    public RectF contentRect;

    public Rect srcRect;

    public GifDrawable gifDecoder;
    public int borderPadding = 10;

    public Bitmap currentBitmap;

    /**
     * Half the side of each square handle rectangle, so each handle is 50 by 50 and centered on
     * its anchor point.
     */
    public int handleOffset = 25;
    public Paint paint = new Paint();


    public GifSticker(Context context, int width, int height) {
        super(context, width, height);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
    }

    /**
     * Icon rectangles are placed unrotated, because drawContent rotates the canvas before drawing
     * on them. The handle rectangles are first reset to the same unrotated spots and then rotated,
     * so the angle is applied from scratch each time rather than added to the previous call's
     * angle.
     */
    public void updateHandlePositions() {

        //更新操作图标的位置
        rotateRect.offsetTo(borderRect.centerX() - handleOffset,
                borderRect.bottom + borderRect.height() / 4F - handleOffset);


        // offsetTo moves only the top-left corner, so each rectangle keeps its 50 by 50 size. A
        // border left edge of 100 puts deleteRect's left edge at 75.
        deleteRect.offsetTo(borderRect.left - handleOffset,
                borderRect.top - handleOffset);
        flipRect.offsetTo(borderRect.right - handleOffset,
                borderRect.top - handleOffset);
        bottomLeftRect.offsetTo(borderRect.left - handleOffset,
                borderRect.bottom - handleOffset);
        scaleRect.offsetTo(borderRect.right - handleOffset,
                borderRect.bottom - handleOffset);

        rotateHandleRect.offsetTo(borderRect.centerX() - handleOffset,
                borderRect.bottom + borderRect.height() / 4F - handleOffset);


        deleteHandleRect.offsetTo(borderRect.left - handleOffset,
                borderRect.top - handleOffset);
        flipHandleRect.offsetTo(borderRect.right - handleOffset,
                borderRect.top - handleOffset);
        bottomLeftHandleRect.offsetTo(borderRect.left - handleOffset,
                borderRect.bottom - handleOffset);
        scaleHandleRect.offsetTo(borderRect.right - handleOffset,
                borderRect.bottom - handleOffset);


        //控制点矩形绕边框中心按当前角度旋转
        AppUtils.rotateRect(flipHandleRect, borderRect.centerX(), borderRect.centerY(), rotation);
        AppUtils.rotateRect(deleteHandleRect, borderRect.centerX(), borderRect.centerY(), rotation);
        AppUtils.rotateRect(bottomLeftHandleRect, borderRect.centerX(), borderRect.centerY(), rotation);
        AppUtils.rotateRect(rotateHandleRect, borderRect.centerX(), borderRect.centerY(), rotation);
        AppUtils.rotateRect(scaleHandleRect, borderRect.centerX(), borderRect.centerY(), rotation);


    }

    @Override
    public void translate(float dx, float dy) {
        // The border is updated first, then the handles, since the handles are placed from
        // borderRect.
        this.contentRect.offset(dx, dy);
        updateBorderRect();
        updateHandlePositions();
    }

    @Override
    public void draw(Canvas canvas, RectF rect, Paint p) {

        if (!BitmapRecycler.isValid(this.frameBitmap)) {
            Log.e("GifStickerItem", "Bitmap isRecycled:");
            return;
        }


        // Paints the srcRect part of frameBitmap into the caller's rect with the caller's paint,
        // apart from the timed currentBitmap path.
        canvas.drawBitmap(this.frameBitmap, this.srcRect, rect, p);
    }

    @Override
    public void scale(float px, float py, float dx, float dy) {
        // b is half of contentRect's diagonal and o is the drag point's distance from the content
        // center, so length is their ratio. A 60 by 80 content area has b = 50, and a drag point
        // 75 away gives length 1.5.
        float w = contentRect.width() * contentRect.width();
        float h = contentRect.height() * contentRect.height();
        float b = (float) Math.sqrt((w + h) / 4.0F);
        float f = (dx - contentRect.centerX()) * (dx - contentRect.centerX());
        float g = (dy - contentRect.centerY()) * (dy - contentRect.centerY());
        float o = (float) Math.sqrt(f + g);
        float length = o / b;
        float previousScale = scaleFactor;
        scaleFactor *= length;
        // Clamped to [0.15, 3], and the rect grows by new over old scale. Going from 2.5 with
        // length 1.5 gives 3.75, which is clamped to 3, so the rect expands by 1.2.
        if (scaleFactor == 0 || scaleFactor < 0.15F) {
            scaleFactor = 0.15F;
        } else if (scaleFactor >= 3.0F) {
            scaleFactor = 3.0F;
        }
        AppUtils.expandRect(contentRect, scaleFactor / previousScale);

        updateBorderRect();
        updateHandlePositions();
    }

    @Override
    public void rotate(float px, float py, float dx, float dy) {

        // The angle is measured at the content center, between the previous touch (px, py) and the
        // current one (dx, dy), by the law of cosines on the three distances.
        PointF mCenterPoint = new PointF(contentRect.centerX(), contentRect.centerY());

        double halfDiagonalLength = distance(px, py, mCenterPoint.x, mCenterPoint.y);
        double sideLength = distance(dx, dy, px, py);
        double bandLength = distance(dx, dy, mCenterPoint.x, mCenterPoint.y);
        double v = 2 * bandLength * halfDiagonalLength;
        // A touch point exactly at the center leaves the angle undefined, so nothing rotates.
        if (v == 0) return;
        double x = (halfDiagonalLength * halfDiagonalLength + bandLength * bandLength - sideLength * sideLength) / v;
        // Rounding can push x outside [-1, 1], and acos would then return NaN.
        double y = (x > 1.0D) ? 1.0D : Math.max(x, -1.0D);
        double acos = Math.acos(y);

        double PI = 3.14159265358979323846D;
        // Radians to degrees.
        double radian = acos / PI;
        float degree = (float) (radian * 180.0D);

        float xx1 = px - mCenterPoint.x;
        float xx2 = dx - mCenterPoint.x;
        float yy1 = py - mCenterPoint.y;
        float yy2 = dy - mCenterPoint.y;

        //顺时针 -，逆时针 +
        float degree2;
        // The branches pick the sign from the x offsets, slopes and quadrants. Trace: center (0,
        // 0), previous (10, 0), current (0, 10). Then x is 0 and the angle is 90; xx2 is 0, so the
        // second branch runs and gives +90.
        if (xx1 == 0.0f) {
            if ((xx2 > 0.0f && yy1 >= 0 && yy2 >= 0) || (xx2 < 0.0f && yy1 < 0 && yy2 < 0)) {
                degree2 = -degree;
            } else {
                degree2 = degree;
            }
        } else if (xx2 == 0.0f) {
            if ((xx1 < 0.0f && yy1 >= 0 && yy2 >= 0) || (xx1 > 0.0f && yy1 < 0 && yy2 < 0)) {
                degree2 = -degree;
            } else {
                degree2 = degree;
            }
        } else if (xx1 != 0.0f && xx2 != 0.0f && (yy1 / xx1) < (yy2 / xx2)) {
            if ((xx1 < 0.0f && xx2 > 0.0f && yy1 >= 0 && yy2 >= 0) || (xx2 < 0.0f && xx1 > 0.0f && yy1 < 0 && yy2 < 0))
            {
                degree2 = -degree;
            } else {
                degree2 = degree;
            }
        } else {
            if ((xx2 < 0.0f && xx1 > 0.0f && yy1 >= 0 && yy2 >= 0) || (xx2 > 0.0f && xx1 < 0.0f && yy1 < 0 && yy2 < 0))
            //  点的象限变化了
            {
                degree2 = degree;
            } else {
                degree2 = -degree;
            }
        }
        // The angle accumulates across calls and is never wrapped, so it can pass 360.
        this.rotation += degree2;

        updateBorderRect();
        updateHandlePositions();
    }


    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void release() {
        super.release();
        // After the base icons, the GIF decoder and both frame bitmaps are freed.
        GifUtils.recycleGif(gifDecoder);
        BitmapRecycler.recycle(currentBitmap, frameBitmap);
    }

    /**
     * 创建边框矩形，以及边框矩形的控制点矩形
     */
    public void initRects() {
        //边框的padding 取内容宽度的15%
        this.borderPadding = (int) Math.floor((double)
                (0.15F * contentRect.width()));
        // borderRect starts empty at the origin, so the icon rectangles built from it are
        // placeholders, such as deleteRect at (-25, -25, 25, 25), until the first updateBorderRect
        // and updateHandlePositions. contentRect must already be set for the padding above: a
        // width of 200 gives 30.
        borderRect = new RectF();

        deleteRect = new RectF(borderRect.left - handleOffset,
                borderRect.top - handleOffset,
                borderRect.left + handleOffset,
                borderRect.top + handleOffset);
        rotateRect = new RectF(borderRect.centerX() - handleOffset,
                borderRect.bottom + borderRect.height() / 4F - handleOffset,
                borderRect.centerX() + handleOffset,
                borderRect.bottom + borderRect.height() / 4F + handleOffset);

        flipRect = new RectF(borderRect.right - handleOffset,
                borderRect.top - handleOffset,
                borderRect.right + handleOffset,
                borderRect.top + handleOffset);
        bottomLeftRect = new RectF(borderRect.left - handleOffset,
                borderRect.bottom - handleOffset,
                borderRect.left + handleOffset,
                borderRect.bottom + handleOffset);
        scaleRect = new RectF(borderRect.right - handleOffset,
                borderRect.bottom - handleOffset,
                borderRect.right + handleOffset,
                borderRect.bottom + handleOffset);
        // The handle rectangles start as separate copies, so rotating them leaves the icon
        // rectangles unrotated.
        flipHandleRect = new RectF(flipRect);
        deleteHandleRect = new RectF(deleteRect);
        rotateHandleRect = new RectF(rotateRect);
        bottomLeftHandleRect = new RectF(bottomLeftRect);
        scaleHandleRect = new RectF(scaleRect);
    }


    // Synchronized: frames are drawn on several threads at once, and each draws the sticker's
    // currentBitmap, which the next call recycles and replaces.
    public synchronized void drawAtTime(Canvas canvas, long timestamp) {
        long s = this.startTime;
        long e = this.endTime;
        // Unlike isActiveAt, the end is included here: with start 1000 and end 2000, timestamp
        // 2000 still draws.
        if (!(timestamp >= s & timestamp <= e)) {
            return;
        }

        // The previous frame is recycled before the next is decoded, so the sticker holds one
        // decoded frame at a time.
        if (this.currentBitmap != null && !this.currentBitmap.isRecycled()) {
            this.currentBitmap.recycle();
        }
        // Elapsed time wraps by the GIF's duration so the GIF loops: start 1000, timestamp 3500
        // and duration 1000 give position 500.
        float timeInterval = (timestamp - s) * 1.0F;
        int dur = gifDecoder.getDuration();
        int time = (int) (timeInterval % dur);
        GifDrawable decoder = gifDecoder;
        if (time < 0) {
            throw new IllegalArgumentException("Position is not positive");
        }
        Bitmap frame;
        // The decoder seeks and reads the frame under its own lock, so nothing can change its
        // state between them.
        frame = decoder.seekToPositionAndGet(time);
        currentBitmap = frame;
        // drawContent uses the new frame only for its null and recycled check; it paints
        // currentBitmap, which now holds the same frame.
        drawContent(canvas, frame, borderVisible, timestamp);
    }

    public void drawContent(Canvas canvas, Bitmap bmp, boolean showBorder, long timestamp) {
        if (bmp == null || bmp.isRecycled()) return;

        // The save and restore pair keeps this sticker's rotation from affecting later drawing on
        // the same canvas.
        canvas.save();
        canvas.rotate(rotation, borderRect.centerX(), borderRect.centerY());
        AnimationChain animationChain = this.animationChain;
        if (animationChain == null) {
            drawFrameBitmap(canvas);
        } else {
            long s = this.startTime;
            // Animations are timed from the sticker's own start, not from the overall timestamp.
            long time = timestamp - s;
            // The callback is attached once, on the first draw, and paints back through
            // drawFrameBitmap.
            if (animationChain.getOnDrawCallback() == null) {
                animationChain.setOnDrawCallback(new StickerDrawCallback(this));
            }
            animationChain.onDraw(canvas, this.borderRect, time);
        }
        if (showBorder) {
            // The icons go into unrotated rectangles inside the rotated canvas, so they turn with
            // the sticker. editIcon and rotateIcon are not drawn here.
            canvas.drawRoundRect(borderRect, 10.0F, 10.0F, this.borderPaint);
            canvas.drawBitmap(this.deleteIcon, null, deleteRect, null);
            canvas.drawBitmap(this.scaleIcon, null, scaleRect, null);
            canvas.drawBitmap(this.flipIcon, null, flipRect, null);
        }
        canvas.restore();
    }

    public final void drawFrameBitmap(Canvas canvas) {
        if (this.currentBitmap != null && !this.currentBitmap.isRecycled()) {
            // Stretches the frame to fill contentRect.
            canvas.drawBitmap(this.currentBitmap, null, this.contentRect, null);
        }
    }


    public void updateBorderRect() {
        // Example: content (100, 100, 200, 180) with padding 15 gives the border (85, 85, 215,
        // 195).
        borderRect.set(contentRect);
        borderRect.left -= borderPadding;
        borderRect.right += borderPadding;
        borderRect.top -= borderPadding;
        borderRect.bottom += borderPadding;
    }
}
