/*
 * Holds the state and behavior shared by stickers on an editing panel: rotation, scale, visible
 * time window, the handle icons and their rectangles, and an optional animation chain. The
 * constructor sets up the white stroked border paint and decodes the five handle icons. The
 * rectangles stay null here and are built by a subclass, as GifSticker does in initRects. The time
 * setters mark timeChanged, and release recycles the icons.
 */
package sticker2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.sticker.animations.Animation;
import com.brivaza.gifmaker.sticker.animations.AnimationChain;

import java.util.Random;

import io.reactivex.disposables.CompositeDisposable;

import app.media.MediaUtils;

public abstract class BaseSticker implements Sticker {

    /**
     * Degrees; GifSticker rotates the canvas by this amount around the border center when drawing.
     */
    public float rotation;
    /**
     * Scale relative to the original size; GifSticker keeps it between 0.15 and 3.
     */
    public float scaleFactor = 1.0F;
    public boolean borderVisible = false;
    public Context context;
    /**
     * Taken from the constructor's stickerWidth and stickerHeight arguments.
     */
    public int panelWidth;

    public int panelHeight;

    /**
     * The visible window, in the same units as the timestamps passed to isActiveAt and
     * GifSticker.drawAtTime.
     */
    public long startTime;
    public long endTime;

    /**
     * 时间起始是否修改过
     */
    public boolean timeChanged;

    public Bitmap deleteIcon;
    public Bitmap flipIcon;
    public Bitmap editIcon;
    public Bitmap rotateIcon;
    public Bitmap scaleIcon;
    public Paint borderPaint;
    public AnimationChain animationChain;

    /**
     * 边框矩形，此矩形为 物体的内容区域的矩形扩展了padding
     */
    public RectF borderRect;
    /**
     * Rectangles the handle icons are drawn in. GifSticker leaves them unrotated, since it rotates
     * the canvas before drawing the icons.
     */
    public RectF deleteRect;
    public RectF flipRect;
    public RectF rotateRect;
    public RectF bottomLeftRect;
    public RectF scaleRect;

    /**
     * Copies of the icon rectangles turned by the current angle about the border center, so they
     * sit where the icons appear on screen. The getters return these live objects.
     */
    public RectF flipHandleRect;
    public RectF deleteHandleRect;
    public RectF rotateHandleRect;
    public RectF bottomLeftHandleRect;
    public RectF scaleHandleRect;
    public int padding = 10;
    public CompositeDisposable helper;
    public Random random;

    public BaseSticker(Context context, int stickerWidth, int stickerHeight) {
        this.borderPaint = new Paint();
        this.context = context;
        this.panelWidth = stickerWidth;
        this.panelHeight = stickerHeight;
        this.borderPaint.setColor(Color.WHITE);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStrokeWidth(4.0F);


        // Each sticker decodes its own copies of the icons, and release recycles them later.
        if (deleteIcon == null) {
            deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_sticker_delete);
        }
        if (flipIcon == null) {
            flipIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_sticker_flip);
        }
        if (editIcon == null) {
            editIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_sticker_edit);
        }
        if (rotateIcon == null) {
            rotateIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_sticker_rotate);
        }
        if (scaleIcon == null) {
            scaleIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_sticker_scale);
        }

        random = new Random();
        helper = new CompositeDisposable();


    }

    @Override
    public RectF getDeleteHandleRect() {
        return deleteHandleRect;
    }

    @Override
    public RectF getFlipHandleRect() {
        return flipHandleRect;
    }


    @Override
    public void setBorderVisible(boolean show) {
        this.borderVisible = show;
    }


    @Override
    public RectF getBorderRect() {
        return borderRect;
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public long getEndTime() {
        return this.endTime;
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }


    @Override
    public RectF getScaleHandleRect() {
        return scaleHandleRect;
    }

    @Override
    public boolean overlapsWith(Sticker sticker) {
        // Treats both windows as closed. This [0, 100] and the other [100, 200] give min(200, 0) =
        // 0, so touching ends count as overlap. Disjoint [0, 100] and [150, 200] give min(200,
        // -50), which is negative.
        long e1 = sticker.getEndTime();
        long s1 = sticker.getStartTime();
        return Math.min(e1 - this.startTime, this.endTime - s1) >= 0L;
    }

    /**
     * @return (-100, 100) 内的随机数，奇数取负
     */
    public int randomSign() {
        // nextInt(100) yields 0 to 99, so results run from -99 to 98: 7 becomes -7, 8 stays 8 and
        // 0 stays 0.
        int x = this.random.nextInt(100);
        int d = x % 2;
        if (d != 0) return -x;

        return x;
    }

    /**
     * Euclidean distance between (px, py) and (dx, dy).
     */
    public float distance(float px, float py, float dx, float dy) {
        return (float) Math.sqrt((px - dx) * (px - dx) + ((py - dy) * (py - dy)));
    }

    @Override
    public RectF getRotateHandleRect() {
        return rotateHandleRect;
    }

    @Override
    public RectF getBottomLeftHandleRect() {
        return bottomLeftHandleRect;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public void addAnimation(Animation animation) {
        // The chain is created lazily on the first animation, so getAnimationChain returns null
        // until then.
        if (animationChain == null) {
            animationChain = new AnimationChain();
        }
        animationChain.addAnimation(animation);
    }

    @Override
    public AnimationChain getAnimationChain() {
        return animationChain;
    }

    @Override
    public void removeAnimation(Animation item) {
        // animationChain stays null until the first addAnimation; nothing to remove then.
        if (animationChain == null) return;
        animationChain.removeAnimation(item);
    }

    @Override
    public boolean isActiveAt(long timestamp) {
        // Half-open window: with start 1000 and end 2000, timestamp 1000 is active and 2000 is
        // not.
        long s = this.startTime;
        long e = this.endTime;
        return timestamp >= s & timestamp < e;
    }

    @Override
    public void release() {
        // Only the five icons are freed here; GifSticker frees its own bitmaps after calling this.
        MediaUtils.recycleBitmap(this.deleteIcon);
        MediaUtils.recycleBitmap(this.flipIcon);
        MediaUtils.recycleBitmap(this.rotateIcon);
        MediaUtils.recycleBitmap(this.editIcon);
        MediaUtils.recycleBitmap(this.scaleIcon);
    }

    @Override
    public boolean overlapsTime(long newStartTime, long newEndTime) {

        // Same closed-window test as overlapsWith, checked against a candidate start and end
        // instead of another sticker.
        long E = this.endTime;
        long S = this.startTime;
        long dur1 = newEndTime - S;
        long dur2 = E - newStartTime;
        long res = Math.min(dur1, dur2);
        return res >= 0;
    }

    @Override
    public void setEndTime(long endTime) {
        // Any edit, even one that keeps the same value, flags the window as changed.
        timeChanged = true;
        this.endTime = endTime;
    }

    @Override
    public void setStartTime(long startTime) {
        timeChanged = true;
        this.startTime = startTime;
    }

}
