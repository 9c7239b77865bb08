/*
 * Touch-drawing view that records each gesture as a Stroke and repaints the whole list on every
 * frame, with an optional magnifier lens. onTouchEvent creates a stroke on ACTION_DOWN according
 * to mode and extends its Path on ACTION_MOVE. On ACTION_UP or ACTION_CANCEL it clears the redo
 * list and reports undo/redo availability through operateCallback. Every event ends with
 * invalidate(), which leads to onDraw. When magnifierEnabled is set and a MagnifierView is
 * attached, move events also update that view's lens position, shader offsets and corner through
 * its public fields, and onDraw paints the loupe over the strokes.
 */
package com.brivaza.gifmaker.handpaint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import strokes.ArrowStroke;
import strokes.EraserStroke;
import strokes.BaseStroke;
import strokes.MagnifierView;
import strokes.PenStroke;
import strokes.Stroke;
import strokes.TextureStroke;

import app.ui.listeners.EraserToolListener;

/**
 * 橡皮擦
 *
 */
public class EraserView extends View {

    /**
     * Stroke of the current gesture. It is replaced on each ACTION_DOWN and read on ACTION_MOVE.
     */
    public Stroke brush;
    /**
     * Path of the current stroke. It is the same object handed to brush, so lineTo on it changes
     * what the stroke draws.
     */
    public Path path;
    // 0 pen, 1 arrow, 2 eraser, 3 mosaic
    public int mode = 0;

    /**
     * Touch-down point, kept so that arrow mode can rebuild its whole path from the start on every
     * move.
     */
    public float startX, startY;

    public int normalColor = 0xFFFF0000;
    public int arrowColor = 0xFFFF0000;
    public int paintWidth = 30;
    public int eraserWidth = 30;
    public boolean roundPaint = true;
    /**
     * Strokes in drawing order, including the one in progress. onDraw paints them first to last,
     * so later strokes cover earlier ones.
     */
    public List<Stroke> handPaints = new ArrayList<>();
    /**
     * Emptied at the end of every stroke.
     */
    public List<Stroke> redoPaints = new ArrayList<>();

    /**
     * Notified at the end of each stroke. It must be an EraserToolListener, because onTouchEvent
     * casts it to that type.
     */
    public EraserView.OperateCallback operateCallback;
    /**
     * When false, onTouchEvent returns false and ignores the touch.
     */
    public boolean enabled = true;

//    放大镜
    public boolean magnifierEnabled = false;
    public MagnifierView magnifier;

    public EraserView(Context context, @Nullable AttributeSet attrs) {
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

    public int getEraserWidth() {
        return eraserWidth;
    }

    public List<Stroke> getHandPaints() {
        return handPaints;
    }

    public int getPaintWidth() {
        return paintWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : handPaints) {
            // save and restore around each stroke keep any canvas change one stroke makes from
            // reaching the next.
            canvas.save();
            stroke.draw(canvas);
            canvas.restore();
        }

//        放大镜
        if (magnifierEnabled) {
            MagnifierView loupe = this.magnifier;
            // The loupe is drawn only once it has a bitmap. It is drawn over the strokes so it
            // stays on top.
            if (loupe != null && loupe.bitmap != null) {
                canvas.drawBitmap(loupe.bitmap, null, loupe.lensRect, loupe.bitmapPaint);
                // The shader shows the image at 3 times its size, shifted by the translateX and
                // translateY values computed on the last move.
                loupe.shaderMatrix.reset();
                loupe.shaderMatrix.postScale(3.0f, 3.0f);
                loupe.shaderMatrix.postTranslate(loupe.translateX, loupe.translateY);
                loupe.lensDrawable.getPaint().getShader().setLocalMatrix(loupe.shaderMatrix);
                Rect bounds = loupe.lensDrawable.getBounds();
                // Two rings are drawn before the lens: grey at the lens radius plus lineWidth, and
                // white at the radius plus innerLineWidth. The lens drawn afterwards covers their
                // centres, so only the rims past its edge show.
                loupe.ringPaint.setColor(0xFF555555);
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2 + loupe.lineWidth, loupe.ringPaint);
                loupe.ringPaint.setColor(0xFFFFFFFF);
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2 + loupe.innerLineWidth, loupe.ringPaint);
                loupe.lensDrawable.draw(canvas);
                Rect textBounds = new Rect();
                loupe.textPaint.getTextBounds("+", 0, 1, textBounds);
                int textWidth = textBounds.width();
                Paint.FontMetrics fontMetrics = loupe.textPaint.getFontMetrics();
                float descent = fontMetrics.descent;
                // ascent is negative, so this value centres the glyph vertically around the target
                // y. With ascent -30 and descent 10 it is 10 - 20 = -10, so drawing at handleSize
                // + 10 puts the glyph's middle at handleSize.
                float baselineOffset = descent - (descent - fontMetrics.ascent) / 2.0f;
                // draw the cross at the centre of the preview on the current side
                if (loupe.rotation == 0) {
                    canvas.drawText("+", MagnifierView.handleSize - textWidth / 2, MagnifierView.handleSize - baselineOffset, loupe.textPaint);
                } else {
                    canvas.drawText("+", loupe.viewWidth - MagnifierView.handleSize - textWidth / 2, MagnifierView.handleSize - baselineOffset, loupe.textPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to other views, and no stroke is started.
        if (!enabled) {
            return false;
        }

//        放大镜
        MagnifierView loupe = this.magnifier;
        if (magnifierEnabled && loupe != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // A move outside imageRect reuses the last saved point, so the lens stays at the
                // last position inside the image instead of following the finger off it.
                if (!loupe.imageRect.contains(x, y)) {
                    x = loupe.offsetX;
                    y = loupe.offsetY;
                }

                // Offsets the 3x shader by the distance from lastX/lastY, scaled by scale. For
                // example, with x - lastX = 10 and scale 1, translateX is handleSize - 30.
                loupe.translateX = MagnifierView.handleSize - ((float) x - loupe.lastX) * 3.0f * loupe.scale;
                loupe.translateY = MagnifierView.handleSize - ((float) y - loupe.lastY) * 3.0f * loupe.scale;
                // Recentres lensRect, the area the captured bitmap is drawn into, on the touch
                // point.
                loupe.lensRect.offsetTo(x - loupe.lensRect.width() / 2f, y - loupe.lensRect.height() / 2f);
                loupe.pickPixel(x, y);

                // A touch in the top-left quarter puts the preview in the top-right corner
                // (rotation 1); any other touch keeps it top-left. In a 1000x800 view, a touch at
                // (200, 100) picks the right corner.
                if (x < loupe.viewWidth / 2 && y < loupe.viewHeight / 2) {
                    loupe.rotation = 1;
                    loupe.lensDrawable.setBounds(loupe.viewWidth - loupe.lineWidth - 2 * MagnifierView.handleSize, loupe.lineWidth,
                            loupe.viewWidth - loupe.lineWidth, loupe.lineWidth + 2 * MagnifierView.handleSize);
                } else {
                    loupe.rotation = 0;
                    loupe.lensDrawable.setBounds(loupe.lineWidth, loupe.lineWidth,
                            loupe.lineWidth + 2 * MagnifierView.handleSize, loupe.lineWidth + 2 * MagnifierView.handleSize);
                }

                // Saved for the next move that lands outside imageRect.
                loupe.offsetX = x;
                loupe.offsetY = y;
            }
        }

        // Stroke handling runs whether or not the magnifier used this event, so drawing continues
        // under the lens.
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
                    // Arrow strokes get only a colour. Pen, eraser and mosaic strokes get a width,
                    // and the eraser gets no colour.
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
                // The stroke is added on touch-down, so it is drawn while the finger is still
                // moving.
                handPaints.add(brush);
                // The Path was already handed to brush, so this start point becomes part of the
                // stored stroke.
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    // An arrow is rebuilt from the touch-down point to the current point on every
                    // move and replaces the previous path. Other modes append one segment per
                    // move.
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
                    ((EraserToolListener) operateCallback).updateToolButtons(hasHandPaints(), hasRedoPaints());
                }
                break;
        }
        // Every handled event triggers a redraw. Returning true keeps the rest of the gesture's
        // events coming to this view.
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

    public void setOperateCallback(EraserView.OperateCallback callback) {
        this.operateCallback = callback;
    }

    public void setPaintWidth(int paintWidth) {
        this.paintWidth = paintWidth;
    }

    public void setRoundPaint(boolean roundPaint) {
        this.roundPaint = roundPaint;
    }
}
