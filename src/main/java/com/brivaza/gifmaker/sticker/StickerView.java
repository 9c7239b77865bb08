/*
 * A drawing overlay that holds an ordered list of image, text and GIF stickers, draws them for a
 * playback position, and turns touches into selection, dragging and taps on handles. bank is both
 * the draw order and the hit order: later entries are drawn on top and are hit-tested first. A
 * touch-down records in touchAction which region of a sticker was hit. Moves then update the
 * selected sticker according to that region. An up near the down point counts as a tap and is
 * routed through the StickerListener's activity to its elvara view and mode controller. mode
 * decides whether drawing is filtered by currentPosition and whether touches are handled at all.
 */
package com.brivaza.gifmaker.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.elvara.ElvaraPresenter;
import app.elvara.PlayerWrapperContract;

import app.listeners.StickerListener;
import app.media.Prefs;
import app.deviceid.AppUtils;

import com.brivaza.gifmaker.ui.activities.MainActivity;

import stickerholder.StickerImage;

import sticker.TextSticker;

import sticker2.GifSticker;
import sticker2.ImageStickerItem;
import sticker2.Sticker;
import sticker2.TextStickerItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class StickerView extends View {
    /**
     * Holds draw order from bottom to top. Each adder appends here, so the newest sticker is drawn
     * last and sits on top.
     */
    public List<sticker2.Sticker> bank = new ArrayList<>();
    public sticker2.Sticker selected;
    public static final int MODE_MOVE = 1;
    public static final int MODE_DELETE = 2;
    public static final int MODE_FLIP = 3;
    public static final int MODE_ROTATE = 4;
    public static final int MODE_COPY = 5;
    public static final int MODE_SCALE = 6;
    /**
     * The down point, compared against the up point by isNearDownPoint to tell a tap from a drag.
     */
    public float downX;
    public float downY;

    public enum StickerMode {
        /**
         * 正常状态
         */
        normal(0),
        /**
         * 预览状态，此时不处理触摸事件
         */
        preview(1),

        /**
         * 拖动状态
         */
        drag(2);


        private int type;

        StickerMode(int type) {
            this.type = type;
        }
    }

    /**
     * Starts in drag, where drawing is filtered by currentPosition and touches are handled.
     */
    public StickerMode mode = StickerMode.drag;//当前模式
    /**
     * The previous pointer position. Each MOVE computes its delta from it and then overwrites it.
     */
    public float lastX;
    public float lastY;
    /**
     * A scratch point that every hitTest call overwrites. Its int fields truncate the touch
     * coordinates.
     */
    public Point tempPoint = new Point(0, 0);

    /**
     * The interface declares no methods. The touch handlers cast it to StickerListener to reach
     * its activity, so any listener set here has to be a StickerListener.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Compares stickers by identity. If sticker is not in bank, selected keeps its old value, but
     * every border is still hidden.
     */
    public void selectSticker(Sticker sticker) {
        for (Sticker item : bank) {
            if (item == sticker) {
                this.selected = item;
                item.setBorderVisible(true);
            } else {
                item.setBorderVisible(false);
            }
        }
        invalidate();
    }

    public List<Sticker> getBank() {
        return bank;
    }

    public interface OnItemClickListener {
    }

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // This stored context is what addElvaraSticker and the top-hint toast use.
        this.context = context;
    }

    /**
     * Decodes the GIF from path and centres it at no more than half the view width, keeping the
     * aspect ratio. The size comes from getWidth and getHeight, so the view must already be laid
     * out. If decoding throws IOException, a toast is shown, nothing is added and null is
     * returned.
     */
    @Nullable
    public Sticker addGifSticker(String path) {
        boolean exceptional = false;
        GifSticker sticker = new GifSticker(getContext(), getWidth(), getHeight());
        try {
            sticker.gifDecoder = AppUtils.createGifDrawable(sticker.context, path);
            sticker.gifDecoder.setSpeed(1.0F);
            sticker.frameBitmap = sticker.gifDecoder.getCurrentFrame();

            sticker.srcRect = new Rect(0, 0, sticker.frameBitmap.getWidth(), sticker.frameBitmap.getHeight());

            // Worked example: a 400x300 frame in a 600x800 view gives width min(400,300)=300,
            // height 300*300/400=225, left 300-150=150 and top 400-112=288, so the content rect is
            // (150,288)-(450,513).
            int targetWidth = Math.min(sticker.frameBitmap.getWidth(), getWidth() >> 1);
            int targetHeight = sticker.frameBitmap.getHeight() * targetWidth / sticker.frameBitmap.getWidth();
            int left = (getWidth() >> 1) - (targetWidth >> 1);
            int top = (getHeight() >> 1) - (targetHeight >> 1);
            int right = left + targetWidth;
            int bottom = top + targetHeight;

            sticker.contentRect = new RectF(left, top, right, bottom);
            sticker.borderVisible = true;

            sticker.initRects();
            sticker.updateBorderRect();
            sticker.updateHandlePositions();
        } catch (IOException e) {
            exceptional = true;
            e.printStackTrace();
        }
        if (exceptional) {
            app.device.AppUtils.showToast("选择的图片可能不是GIF图， 换张图试试~");
            return null;
        }
        // The previous selection loses its border. The new sticker goes on top of bank and becomes
        // the selection.
        if (selected != null) {
            selected.setBorderVisible(false);
        }
        bank.add(sticker);
        selected = sticker;
        invalidate();
        return selected;
    }

    /**
     * Works like the other adders: the sticker is appended on top, takes the selection, and the
     * old selection's border is hidden.
     */
    public Sticker addStickerFromModel(StickerImage model){
        ImageStickerItem sticker = new ImageStickerItem(getContext(),getWidth(),getHeight(), model);
        if (selected != null) {
            selected.setBorderVisible(false);
        }
        bank.add(sticker);
        selected = sticker;
        invalidate();
        return this.selected;
    }
    public Context context;
    public Sticker addElvaraSticker(TextSticker model) {
        TextStickerItem sticker = new TextStickerItem(context, getWidth(), getHeight(), model);
        bank.add(sticker);
        if (selected != null) {
            selected.setBorderVisible(false);
        }
        selected = sticker;
        invalidate();
        return this.selected;
    }

    public void clearSelection() {
        if(selected != null) selected.setBorderVisible(false);
        selected = null;
        invalidate();
    }

    public int touchAction;//记录按下时命中的区域，拖动时按它处理

    /**
     * @param x       点击或拖动的点的x坐标点
     * @param y       点击或拖动的点的y坐标点
     * @return
     * 返回值表示点中了什么区域，0表示没有点中
     */
    public final int hitTest(Sticker sticker, float x, float y) {
        // Regions are checked in a fixed priority: delete, flip, scale, rotate, bottom-left copy,
        // then the body. A point inside overlapping handle rects gets the first match. Every
        // region counts only while the sticker is active at currentPosition, so stickers that are
        // not active at this time cannot be touched.
        if (sticker.getDeleteHandleRect() != null && sticker.getDeleteHandleRect().contains(x, y) && sticker.isActiveAt(currentPosition)) {
            return MODE_DELETE;
        }
        if (sticker.getFlipHandleRect() != null && sticker.getFlipHandleRect().contains(x, y) && sticker.isActiveAt(currentPosition)) {
            return MODE_FLIP;
        }
        if (sticker.getScaleHandleRect() != null && sticker.getScaleHandleRect().contains(x, y) && sticker.isActiveAt(currentPosition)) {
            return MODE_SCALE;
        }
        if (sticker.getRotateHandleRect() != null && sticker.getRotateHandleRect().contains(x, y) && sticker.isActiveAt(currentPosition)) {
            return MODE_ROTATE;
        }
        if (sticker.getBottomLeftHandleRect() != null && sticker.getBottomLeftHandleRect().contains(x, y) && sticker.isActiveAt(currentPosition)) {
            return MODE_COPY;
        }
        RectF border = sticker.getBorderRect();
        boolean isContentTouched = false;
        if (border != null) {
            tempPoint.set((int) x, (int) y);
            // 将触摸点按贴图旋转角度反向旋转，再判断是否落在边框内
            Point point = tempPoint;
            float centerX = border.centerX();
            float centerY = border.centerY();
            // Example: with rotation 90 and border centre (100,100), the touch (100,150) gives
            // angle -90, sin -1 and cos 0, with offsets (0,50). It maps to (150,100), which is
            // then tested against the unrotated border.
            double angle = -sticker.getRotation();
            float sin = (float) Math.sin(Math.toRadians(angle));
            float cos = (float) Math.cos(Math.toRadians(angle));
            float offsetX = point.x - centerX;
            float offsetY = point.y - centerY;
            point.set((int) (offsetX * cos + centerX - offsetY * sin), (int) (offsetX * sin + (offsetY * cos + centerY)));
            // Rotating the point back by the sticker's angle lets an axis-aligned RectF test stand
            // in for a hit test on the rotated box.
            isContentTouched = border.contains((float) tempPoint.x, (float) tempPoint.y);
        }
        if (isContentTouched && sticker.isActiveAt(currentPosition)) {
            return MODE_MOVE;
        }
        return 0;
    }

    /**
     * Removes every entry identical to sticker, then releases it whether or not it was found.
     * selected is left alone here, so callers clear it themselves.
     */
    public void removeSticker(Sticker sticker) {
        for (Iterator<Sticker> it = bank.iterator(); it.hasNext(); ) {
            Sticker stc = it.next();
            if (stc == sticker)
                it.remove();
        }
        sticker.release();
        invalidate();
    }

    public long currentPosition;
    /**
     * Uses a square test rather than a circle: under 10 px on each axis. For example, an up point
     * 9 px right and 9 px down still counts as a tap.
     */
    public final boolean isNearDownPoint(float x, float y) {
        return (Math.abs(x - downX) < 10 && Math.abs(y - downY) < 10);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Turns on anti-aliasing and bitmap filtering for this canvas, so scaled and rotated
        // stickers are drawn smoothed.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Log.d("StickerView", "bank:" + bank.size());
        // Type codes are 0 for image, 1 for text and 2 for GIF. A sticker with any other type is
        // not drawn.
        switch (mode) {
            case preview:
                for (Sticker sticker : bank) {
                    // Preview clears every border flag, and the flags stay cleared after preview
                    // ends until selection code sets one again.
                    sticker.setBorderVisible(false);
                    if (sticker.getType() == 0) {
                        ((ImageStickerItem) sticker).drawIfActive(canvas, currentPosition);
                    } else if (sticker.getType() == 1) {
                        ((TextStickerItem) sticker).drawIfActive(canvas, currentPosition);
                    } else if (sticker.getType() == 2) {
                        ((GifSticker) sticker).drawAtTime(canvas, currentPosition);
                    }
                }
                break;
            case normal://通常状态
                // Normal draws every sticker whatever currentPosition is. Image stickers never get
                // a border here. Text and GIF stickers show their own border flag, and a GIF draws
                // its stored frameBitmap.
                for (Sticker sticker : bank) {
                    if (sticker.getType() == 0) {
                        ((ImageStickerItem) sticker).drawContent(canvas, false, 0);
                    } else if (sticker.getType() == 1) {
                        ((TextStickerItem) sticker).drawContent(canvas, ((TextStickerItem) sticker).borderVisible, 0);
                    } else if (sticker.getType() == 2) {
                        ((GifSticker) sticker).drawContent(canvas, ((GifSticker) sticker).frameBitmap, ((GifSticker) sticker).borderVisible, 0);
                    }
                }
                break;

            case drag://贴图拖动状态
                // Uses the same time filter as preview, but leaves the border flags as they are.
                for (Sticker sticker : bank) {
                    if (sticker.getType() == 0) {
                        ((ImageStickerItem) sticker).drawIfActive(canvas, currentPosition);
                    } else if (sticker.getType() == 1) {
                        ((TextStickerItem) sticker).drawIfActive(canvas, currentPosition);
                    } else if (sticker.getType() == 2) {
                        ((GifSticker) sticker).drawAtTime(canvas, currentPosition);
                    }
                }
                break;
        }

    }

    /**
     * Does not invalidate, so the new mode only appears on the next redraw.
     */
    public void setCurrentMode(StickerMode mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in preview leaves the touch unconsumed, so it can reach views
        // underneath.
        if (mode == StickerMode.preview) return false;
        boolean res = super.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Both the down and last points are reset, so the first MOVE delta is measured from
            // the down point.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                lastY = downY;

                // With nothing selected, bank is scanned from the top so the topmost hit sticker
                // wins and becomes selected. With a selection, only that sticker is hit-tested,
                // and other stickers cannot be picked until a blank tap clears it.
                if (selected == null) {
                    for (int i = bank.size() - 1; i >= 0; --i) {
                        Sticker item = bank.get(i);
                        int mode = hitTest(item, downX, downY);
                        if (mode != 0) {
                            touchAction = mode;
                            if (selected != null) selected.setBorderVisible(false);
                            selected = item;
                            selected.setBorderVisible(true);
                            break;
                        }
                    }
                    // Only a body hit passes the new selection on to the elvara view. A handle hit
                    // just selects the sticker.
                    if (touchAction == StickerView.MODE_MOVE && onItemClickListener != null) {
                        ((StickerListener) onItemClickListener).activity.elvaraView.selectElvara(selected);
                    }
                } else {
                    touchAction = hitTest(selected, downX, downY);
                }

                // Consuming DOWN is what makes the view receive the following MOVE and UP events.
                res = true;
                break;

            case MotionEvent.ACTION_UP:
            // CANCEL only clears the pending action. Each branch below fires only for a tap, meaning
            // the up point is near the down point and hits the same region.
            case MotionEvent.ACTION_CANCEL:
                float upX = event.getX();
                float upY = event.getY();
                Sticker touched = selected;
                if (touched != null && (event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_CANCEL) {
                    // A tap outside the selected sticker clears the elvara view's selection, hides
                    // the menu and deselects. The later checks use the same point and so cannot
                    // match after this.
                    if (hitTest(touched, upX, upY) == 0 && isNearDownPoint(upX, upY)) {
                        if (onItemClickListener != null) {
                            StickerListener listener = (StickerListener) onItemClickListener;
                            Log.d("MainActivity", "clickBlank() called");
                            listener.activity.elvaraView.clearSelectedStatus();
                            listener.activity.modeController.hideMenu();
                        }

                        if (selected != null) selected.setBorderVisible(false);
                        selected = null;

                    }
                    if (hitTest(touched, upX, upY) == MODE_DELETE && isNearDownPoint(upX, upY)) {
                        StickerListener listener = (StickerListener) onItemClickListener;
                        // The elvara list is told before the sticker is removed and released.
                        listener.activity.elvaraView.deleteElvara(touched);

                        ((ElvaraPresenter) listener.activity.modeController).removeStickerMenu();
                        removeSticker(touched);
                        selected = null;
                    }


                    if (hitTest(touched, upX, upY) == MODE_ROTATE && isNearDownPoint(upX, upY)) {
                        // On a text sticker this handle opens the elvara editor. On other types
                        // it brings the sticker to the top instead.
                        if (touched.getType() == 1) {
                            OnItemClickListener listener = onItemClickListener;
                            if (listener != null) {
                                MainActivity.selectElvara(((StickerListener) listener).activity, touched);
                            }
                        } else {
                            // The top hint is shown at most three times, at stored counts 0, 1 and
                            // 2, and the count is kept in Prefs under guide_sticker_top.
                            int topMinHintCount = Prefs.getInt2("guide_sticker_top", 0);
                            if (topMinHintCount < 3) {
                                Toast toast = Toast.makeText(context, "点击置顶按钮，当前贴图上浮至最上层", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                Prefs.putInt("guide_sticker_top", topMinHintCount + 1);
                            }
                            if (selected != null) selected.setBorderVisible(false);
                            selected = touched;
                            touched.setBorderVisible(true);
                            // Swapping with the last slot puts the sticker on top in both draw and
                            // hit order. The former top sticker moves into the old slot rather
                            // than everything shifting down. For example, [A,B,C] with A selected
                            // becomes [C,B,A].
                            if (bank != null && bank.size() > 1) {
                                if (selected != null) {
                                    int index = bank.indexOf(selected);
                                    Collections.swap(bank, index, bank.size() - 1);
                                }
                            }
                        }
                    }
                    // Only text stickers are copied. A new TextSticker built from textData is
                    // added through the activity's stickerView, which selects the copy, and the
                    // controller is then told about it.
                    if (hitTest(touched, upX, upY) == MODE_COPY && isNearDownPoint(upX, upY)) {
                        if (selected != null) selected.setBorderVisible(false);
                        selected = touched;
                        touched.setBorderVisible(true);


                        OnItemClickListener listener = onItemClickListener;
                        if (listener != null) {
                            Sticker current = selected;
                            if (current != null) {
                                StickerListener stickerListener = (StickerListener) listener;
                                if (current instanceof TextStickerItem) {
                                    TextSticker copy = new TextSticker(((TextStickerItem) current).textData);
                                    Sticker copied = stickerListener.activity.stickerView.addElvaraSticker(copy);
                                    stickerListener.activity.modeController.onStickerAdded(copied);
                                }
                            }
                        }
                    }
                    // A tap on the sticker body hands the current selection to the controller. If
                    // the controller is missing, a data error is reported instead.
                    if (hitTest(touched, upX, upY) == MODE_MOVE && isNearDownPoint(upX, upY)) {
                        OnItemClickListener listener = onItemClickListener;
                        if (listener != null) {
                            Sticker current = selected;
                            MainActivity activity = ((StickerListener) listener).activity;
                            PlayerWrapperContract controller = activity.modeController;
                            if (controller == null) {
                                activity.reportDataError("点击贴图时");
                            } else {
                                controller.onStickerClicked(current);
                            }
                        }
                    }
                }
                // Cleared on every up or cancel. That way a DOWN that hits nothing leaves
                // touchAction at 0.
                touchAction = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                // MOVE reports false unless a recorded action is applied below.
                res = false;
                // Gestures run only when nothing is selected or the selection is not editable.
                // Otherwise lastX and lastY are not updated either.
                if (selected == null || !selected.isEditable()) {
                    float moveX = event.getX();
                    float moveY = event.getY();

                    final float dx = moveX - lastX;
                    final float dy = moveY - lastY;
                    // A drag on the flip handle calls rotate and a drag on the scale handle calls
                    // scale, each given the previous and current points. A body drag translates by
                    // the delta. Rotate, delete and copy hits act only as taps on UP.
                    switch (touchAction) {
                        case StickerView.MODE_FLIP:
                            if (selected != null)
                                selected.rotate(lastX, lastY, moveX, moveY);
                            res = true;
                            break;
                        case StickerView.MODE_SCALE:
                            if (selected != null)
                                selected.scale(lastX, lastY, moveX, moveY);
                            res = true;
                            break;
                        case StickerView.MODE_MOVE:
                            if (selected != null)
                                selected.translate(dx, dy);
                            res = true;
                            break;
                        default:
                    }
                    lastX = moveX;
                    lastY = moveY;
                }
                break;
            default:
        }
        // Redraws after every event, including ones that changed nothing.
        invalidate();
        return res;
    }

    /**
     * Invalidates so the time-filtered modes redraw for the new position. hitTest also reads this
     * value, so it decides which stickers can be touched.
     */
    public void setCurrentPosition(long position) {
        this.currentPosition = position;
        invalidate();
    }

    /**
     * The listener is later cast to StickerListener, so it has to be one.
     */
    public void setOnItemClick(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

}
