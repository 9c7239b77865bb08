/*
 * Touch-drawing view that records each gesture as a Stroke, repaints the strokes in order and can
 * export them as a cropped bitmap. ACTION_DOWN creates a stroke according to mode and appends it
 * to handPaints. ACTION_MOVE extends or rebuilds that stroke's Path. ACTION_UP or ACTION_CANCEL
 * clears redoPaints and reports undo/redo state. getPaintBit reads the same handPaints list to
 * render the strokes off-screen and cut out the area they cover.
 */
package com.brivaza.gifmaker.handpaint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import strokes.ArrowStroke;
import strokes.BaseStroke;
import strokes.EraserStroke;
import strokes.PenStroke;
import strokes.Stroke;
import strokes.TextureStroke;

import app.ui.listeners.HandPaintModeListener;

import util.BitmapRecycler;

/**
 * 手绘
 *
 */
public class HandPaintView extends View {

    public Stroke brush;
    public Path path;
    // 0 pen, 1 arrow, 2 eraser, 3 mosaic
    public int mode = 0;

    public float startX, startY;

    public int normalColor = 0xFFFF0000;
    public int arrowColor = 0xFFFF0000;
    public int paintWidth = 30;
    public int eraserWidth = 30;
    public boolean roundPaint = true;
    public List<Stroke> handPaints = new ArrayList<>();
    public List<Stroke> redoPaints = new ArrayList<>();

    /**
     * Must be a HandPaintModeListener, because onTouchEvent casts it to that type at the end of
     * each stroke.
     */
    public OperateCallback operateCallback;
    public boolean enabled = true;

    public HandPaintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OperateCallback {
        void updateToolButtons(boolean isCanUndo, boolean isCanRedo);
    }

    public boolean hasHandPaints() {
        return handPaints.size() > 0;
    }

    public boolean hasRedoPaints() {
        return redoPaints.size() > 0;
    }

    public List<Stroke> getHandPaints() {
        return handPaints;
    }

    /**
     * Widest stroke width seen by getPaintBit. It is never reset, so it only grows across calls
     * and keeps padding later crops by that width.
     */
    public float strokePadding;

    /**
     * Returns null when there are no strokes. Otherwise it renders every stroke into a bitmap of
     * the view's size and returns the part covering their path bounds, grown by strokePadding and
     * clamped to the view.
     */
    public Bitmap getPaintBit() {
        if (handPaints == null || handPaints.size() == 0) return null;
        float top = 0, left = 0, right = 0, bottom = 0;
        // left and top are seeded from the first stroke's bounds, while right and bottom start at
        // 0 and only grow.
        boolean startTag = true;
        RectF bounds = new RectF();
        for (Stroke stroke : handPaints) {
            Path path = stroke.getPath();
            // These bounds cover the path geometry only, not the painted line width, which is why
            // the padding is added afterwards.
            path.computeBounds(bounds, true);
            if (startTag) {
                left = bounds.left;
                top = bounds.top;
                startTag = false;
            }
            if (strokePadding < stroke.getWidth()) {
                strokePadding = stroke.getWidth();
            }
            if (bounds.left < left) {
                left = bounds.left;
            }
            if (bounds.top < top) {
                top = bounds.top;
            }
            if (bounds.right > right) {
                right = bounds.right;
            }
            if (bounds.bottom > bottom) {
                bottom = bounds.bottom;
            }
        }
        // Example: paths spanning x 100 to 300 with a widest stroke of 30 give a crop from 70 to
        // 330, then clamped to 0 and the measured width.
        left -= strokePadding;
        top -= strokePadding;
        right += strokePadding;
        bottom += strokePadding;
        float l = left < 0 ? 0 : left;
        float t = top < 0 ? 0 : top;
        float r = right > getMeasuredWidth() ? getMeasuredWidth() : right;
        float b = bottom > getMeasuredHeight() ? getMeasuredHeight() : bottom;

        // All strokes are drawn at full view size so their coordinates need no shift. The crop
        // then takes a region starting at (l, t) that is r - l wide and b - t high.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitCanvas = new Canvas(bitmap);
        bitCanvas.save();
        for (Stroke stroke : this.handPaints) {
            stroke.draw(bitCanvas);
        }
        bitCanvas.restore();
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, (int) l, (int) t, (int) (r - l), (int) (b - t));

        // The full-size bitmap is recycled once the crop exists, and only the cropped copy is
        // returned.
        BitmapRecycler.recycle(bitmap);
        return scaleBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore keep canvas changes made by one stroke away from the next.
        for (Stroke stroke : handPaints) {
            canvas.save();
            stroke.draw(canvas);
            canvas.restore();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, the touch is not consumed and no stroke starts.
        if (!enabled) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                // Each gesture gets a fresh Path, so strokes never share one.
                path = new Path();
                if (mode == 0) {
                    BaseStroke stroke = new PenStroke();
                    brush = stroke;
                    stroke.paint.setColor(normalColor);
                    brush.setWidth(paintWidth);
                } else if (mode == 1) {
                    BaseStroke stroke = new ArrowStroke();
                    brush = stroke;
                    stroke.paint.setColor(arrowColor);
                } else if (mode == 2) {
                    BaseStroke stroke = new EraserStroke();
                    brush = stroke;
                    stroke.setWidth(eraserWidth);
                } else if (mode == 3) {
                    BaseStroke stroke = new TextureStroke();
                    brush = stroke;
                    stroke.setWidth(paintWidth);
                }
                brush.setRound(roundPaint);
                brush.setPath(path);
                // Added on touch-down so the stroke shows while it is drawn. The Path is shared
                // with brush, so moveTo and lineTo update the stored stroke in place.
                handPaints.add(brush);
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    // An arrow is rebuilt from the touch-down point to the current point on every
                    // move. Other modes append one segment per move.
                    path = ((ArrowStroke) brush).buildArrowPath(startX, startY, x, y, 5);
                    brush.setPath(path);
                } else {
                    path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Finishing a stroke empties redoPaints, so the callback always receives false for
                // redo here.
                redoPaints.clear();
                if (operateCallback != null) {
                    ((HandPaintModeListener) operateCallback).updateToolButtons(hasHandPaints(), hasRedoPaints());
                }
                break;
        }
        // Every handled event triggers a redraw. Returning true keeps the rest of the gesture
        // coming to this view.
        invalidate();
        return true;
    }

    public void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
    }

    public void setEnAble(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEraserWidth(int eraserWidth) {
        this.eraserWidth = eraserWidth;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setOperateCallback(OperateCallback callback) {
        this.operateCallback = callback;
    }

    public void setRoundPaint(boolean roundPaint) {
        this.roundPaint = roundPaint;
    }

    /**
     * Sets the width used for pen and mosaic strokes from the next touch-down on. It does not
     * change the View's own width.
     */
    public void setWidth(int paintWidth) {
        this.paintWidth = paintWidth;
    }
}
