/*
 * Keeps a list of stickers and draws them in list order, so later ones cover earlier ones, and
 * lets the user select, drag, rotate-and-scale or delete them by touch. A touch-down walks the
 * list from the end, so the topmost sticker wins, checking each sticker's delete corner, then its
 * rotate corner, then its body. The hit sets editMode, and later move events act on currentSticker
 * in that mode until up or cancel resets it. currentSticker, editMode and the last touch point
 * carry state between events, and the listener hears of selections and deletions.
 * getMixStickerBitmap renders the same list onto a view-sized bitmap.
 */
package com.xinlan.imageeditlibrary.dragon;

import app.sticker.ImageSticker;
import app.sticker.TextSticker;
import sticker.Sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 任意拖动,任意大小View
 */
public class MixView extends View {
    private static final String TAG = "MixView";
    public Sticker currentSticker;
    public List<Sticker> stickerBank = new ArrayList<>();
    private static final int MODE_DRAG=1;
    private static final int MODE_CLOSE=2;
    private static final int MODE_ROTATE=3;
    /**
     * A value of 0 means no operation is in progress; the MODE_ constants select what move events
     * do.
     */
    public int editMode;
    /**
     * The previous touch point, used for incremental drag deltas and as the start point of each
     * rotate step.
     */
    public float lastX, lastY;
    public float downX,downY;
    public Context context;
    public OnItemClickListener itemClickListener;
    public Point tempPoint = new Point(0, 0);
    /**
     * Set on touch-down when the touched sticker was already selected; a tap then reports that
     * sticker again on touch-up.
     */
    public boolean canClick = false;
    public MixView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

    }

    /**
     * 设置监听器
     */
    public void setOnItemClick(OnItemClickListener itemClickListener) {
        this.itemClickListener=itemClickListener;
    }

    /**
     * 创建一个图片贴图,并显示
     */
    public void addSticker(Bitmap image){
        ImageSticker sticker =new ImageSticker(getContext());
        sticker.bitmap = image;
        Rect dianji = new Rect(0, 0, image.getWidth(), image.getHeight());
        //该贴图的位置及大小：宽度不超过View的一半，按比例缩放后居中
        int width = Math.min(image.getWidth(), getWidth() >> 1);
        int height = image.getHeight() * width / image.getWidth();
        int left = (getWidth() >> 1) - (width >> 1);
        int top = (getHeight() >> 1) - (height >> 1);
        // 设置贴图位置
        sticker.dstRect = new RectF(left, top, left + width, top + height);
        sticker.matrix = new Matrix();
        // Translating first and then scaling about the new top-left corner maps the image's own
        // rectangle onto dstRect.
        sticker.matrix.postTranslate(sticker.dstRect.left, sticker.dstRect.top);
        sticker.matrix.postScale((float) width / image.getWidth(), (float) height / image.getHeight(),
                sticker.dstRect.left, sticker.dstRect.top);
        sticker.dstRect.width();
        sticker.selected = true;
        sticker.frameRect = new RectF(sticker.dstRect);
        sticker.updateFrameRect();
        // 左上角与右下角的操作按钮区域
        sticker.deleteRect = new RectF(sticker.frameRect.left - 30.0F, sticker.frameRect.top - 30.0F,
                sticker.frameRect.left + 30.0F, sticker.frameRect.top + 30.0F);
        // The delete and rotate hit areas are 60-pixel squares centred on frameRect's top-left and
        // bottom-right corners.
        sticker.rotateRect = new RectF(sticker.frameRect.right - 30.0F, sticker.frameRect.bottom - 30.0F,
                sticker.frameRect.right + 30.0F, sticker.frameRect.bottom + 30.0F);
        sticker.touchRotateRect = new RectF(sticker.rotateRect);
        sticker.touchDeleteRect = new RectF(sticker.deleteRect);

        //添加贴图
        if(currentSticker!=null){
            // Only one sticker is kept selected: the previous one is cleared before the new one
            // becomes current.
            currentSticker.setSelected(false);
        }
        stickerBank.add(sticker);
        currentSticker=sticker;

        invalidate();

        if(itemClickListener!=null&&currentSticker!=null){
           itemClickListener.onStickerSelected(currentSticker);
        }
    }

    // 获取贴图列表
    public List<Sticker> getBank(){
        return stickerBank;
    }

    /**
     * 将所有贴图绘制到一张bitmap上
     */
    public Bitmap getMixStickerBitmap(){
        Bitmap result = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The current sticker is deselected before rendering and stays deselected afterwards.
        if (currentSticker!=null){
            currentSticker.setSelected(false);
        }
        for(Sticker s:stickerBank){
            // Only type 0 (image) and type 1 (text) stickers are drawn; other types are skipped
            // here and in onDraw.
            if(s.getType()==0){
                ImageSticker sticker=(ImageSticker)s;
                sticker.drawContent(canvas);
            } else if(s.getType() == 1){
                TextSticker sticker = (TextSticker) s;
                sticker.drawContent(canvas);
            }
        }
        canvas.save();
        return result;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        for(Sticker s:stickerBank){
            if(s.getType()==0){
                ImageSticker sticker=(ImageSticker)s;
                sticker.drawContent(canvas);
            } else if(s.getType() == 1){
                TextSticker sticker = (TextSticker) s;
                sticker.drawContent(canvas);
            }
        }

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isHandled = super.onTouchEvent(event);
        int offset = event.getAction();
        int action=offset & MotionEvent.ACTION_MASK;
        float x=event.getX();
        float y=event.getY();
        Sticker sticker = null;
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // 点中删除按钮的贴图位置
                int positionSelectSticker = -1;
                downX = x;
                downY = y;
                //判断是否点击了贴图
                if(currentSticker==null){
                    canClick = false;
                }
                // Walking from the end tests the sticker drawn on top first, and the first hit
                // ends the search.
                for(int i=stickerBank.size()-1;i>=0;i--){
                    sticker=stickerBank.get(i);
                    // A delete hit only records the index here. The removal happens after the
                    // loop, so the list isn't changed while it is being walked.
                    if(sticker.getDeleteRect().contains(x,y)){
                        editMode=MODE_CLOSE;
                        positionSelectSticker = i;
                        isHandled = true;
                        break;
                    }
                    if(sticker.getRotateRect().contains(x,y)){
                        //focus
                        Log.e(TAG,"rotate000000");
                        if(currentSticker!=null){
                            currentSticker.setSelected(false);
                        }
                        currentSticker=sticker;
                        currentSticker.setSelected(true);

                        editMode=MODE_ROTATE;
                        lastX=x;
                        lastY=y;
                        isHandled = true;
                        if(itemClickListener!=null&&currentSticker!=null){
                            itemClickListener.onStickerSelected(currentSticker);
                        }
                        break;
                    }
                    //点选到了
                    tempPoint.set((int) x, (int) y);
                    Point p = tempPoint;
                    // The touch point is rotated by minus the sticker's angle about its content
                    // centre, which brings it into the sticker's unrotated frame so a plain
                    // rectangle test works. E.g. angle 90, centre (100, 100) and touch (100, 150)
                    // give sin -1, cos 0 and the point (150, 100).
                    float c = sticker.getContentRect().centerX();
                    float d = sticker.getContentRect().centerY();
                    double tran = -sticker.getRotateAngle();
                    float sinB = (float) Math.sin(Math.toRadians(tran));
                    float cosB = (float) Math.cos(Math.toRadians(tran));
                    float dx = p.x - c;
                    float dy = p.y - d;
                    p.set((int) (dx * cosB + c - dy * sinB),
                            (int) (dx * sinB + (dy * cosB + d)));
                    if(sticker.getContentRect().contains(tempPoint.x,tempPoint.y)){
                        //判断上次选择的位置 和当前选择的位置是否相同
                        if(currentSticker != null && currentSticker.isSelected() && sticker.isSelected()){
                            // This is true only when the touched sticker was selected before this
                            // touch, such as on a second tap on the selected sticker.
                            canClick = true;
                        } else {
                            canClick = false;
                        }
                        if(currentSticker!=null){
                            currentSticker.setSelected(false);
                        }
                        currentSticker=sticker;
                        currentSticker.setSelected(true);
                        lastX=x;
                        lastY=y;
                        editMode=MODE_DRAG;

                        isHandled = true;
                        if(itemClickListener!=null&&currentSticker!=null){
                            itemClickListener.onStickerSelected(currentSticker);
                        }
                        break;
                    }
                }
                // A touch that hits no sticker while no operation is running deselects the current
                // sticker but keeps it as currentSticker.
                if(!isHandled && (currentSticker!=null&&editMode==0)){
                    currentSticker.setSelected(false);
                    editMode = 0;
                }
                // 判断是否点击了贴图的删除选项
                if(positionSelectSticker >= 0 && editMode==MODE_CLOSE){
                    // currentSticker is cleared even when the deleted sticker was a different one.
                    stickerBank.remove(positionSelectSticker);
                    editMode = 0;
                    currentSticker = null;
                    if(itemClickListener!=null){
                        itemClickListener.onStickerDeleted();
                    }
                    isHandled = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(currentSticker!=null && currentSticker.isLocked()){
                    Log.d(TAG, "lock");
                    break;
                }
                // Swapping the active sticker to the end draws it last and makes it the first
                // tested on the next touch; the sticker that was last takes its old place.
                if(stickerBank!=null&&stickerBank.size()>1&&currentSticker!=null){
                    //将正在操作的贴图放到前面
                    Collections.swap(stickerBank,stickerBank.indexOf(currentSticker),stickerBank.size()-1);
                }

                if(editMode==MODE_DRAG){
                    float moveX=x-lastX;
                    float moveY=y-lastY;
                    if(currentSticker!=null){
                        currentSticker.move(moveX, moveY);
                    }
                    lastX=x;
                    lastY=y;
                }else if(editMode==MODE_ROTATE){
                    float moveX=lastX;
                    float moveY=lastY;

                    if(currentSticker!=null){
                        // Rotate-and-scale gets the previous and current touch points and works
                        // out the change from them.
                        currentSticker.updateRotateAndScale(moveX, moveY,x,y);
                    }

                    lastX=x;
                    lastY=y;
                }
                isHandled = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                editMode=0;
                /**
                 * 如果Up和down的位置横纵坐标各自的差距均小于某个值,则触发OnItemCLick事件
                 */
                if(Math.abs(x - downX) < 10 && Math.abs(y - downY) < 10){
                    // A gesture counts as a tap when the up point is within 10 pixels of the down
                    // point on each axis; e.g. down (200, 300) and up (207, 295) pass.
                    if(canClick){
                        if(currentSticker!=null&&itemClickListener!=null){
                            itemClickListener.onStickerSelected(currentSticker);
                        }
                    }
                }
                break;
        }
        invalidate();
        return isHandled;
    }

    public interface OnItemClickListener {
        void onStickerDeleted();
        void onStickerSelected(Sticker sticker);
    }
}
