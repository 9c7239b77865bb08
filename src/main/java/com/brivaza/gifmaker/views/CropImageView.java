/*
 * Shows a crop frame over an image fitted inside the view, and lets the user move or resize that
 * frame by touch. setSize supplies the image dimensions and setRatio the aspect ratio; both only
 * store values and invalidate, and draw() does the actual work. On its first pass with a size,
 * draw() fits imageRect into the view; after a ratio change it recomputes cropRect; then it paints
 * the mask, frame, thirds grid and handles, and moves the touch hit areas to match. onTouchEvent
 * hit-tests those areas, edits cropRect within imageRect and invalidates so that draw() repaints.
 * getCropRect and the scale getters report the result in view coordinates.
 */
package com.brivaza.gifmaker.views;

import app.dispatch.TextBuilder;
import app.util.FileUtils2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import com.brivaza.gifmaker.R;

public class CropImageView extends View {

    /**
     * Pixel size of the image being cropped; only its width/height ratio is used, to fit
     * imageRect. It is null until setSize, and draw skips layout while it is null.
     */
    public Size imageSize;

    public Paint handlePaint;
    public Paint cornerPaint;
    public Paint gridPaint;
    /**
     * Short strokes drawn at the middle of each crop edge; they are rebuilt on every draw.
     */
    public Path topEdge,leftEdge,rightEdge,bottomEdge;
    /**
     * Square hit areas, minSize on a side, centred on each edge midpoint; draw moves them with
     * offsetTo, so their size stays fixed.
     */
    public RectF topEdgeHandle,leftEdgeHandle,rightEdgeHandle,bottomEdgeHandle;
    /**
     * Side of each square hit area in pixels; the constructor replaces the 60 default with 30dp,
     * and free cropping also uses it as the smallest width and height cropRect may shrink to.
     */
    public int minSize = 60;

    public Paint maskPaint;

    //1无操作 2拖动 3调整大小
    public int touchMode = 1;

    /**
     * Hit areas centred on the crop corners, each minSize square; they are checked before the edge
     * areas on touch down, so a corner wins where the two overlap.
     */
    public RectF topLeftHandle,topRightHandle,bottomLeftHandle,bottomRightHandle;

    public Path topLeftCorner,topRightCorner,bottomLeftCorner,bottomRightCorner;
    /**
     * Four mask bands around cropRect: top and bottom span the full view width, while left and
     * right cover only the crop's height, so none of them overlap.
     */
    public RectF topRect = new RectF();
    public RectF leftRect = new RectF();
    public RectF rightRect = new RectF();
    public RectF bottomRect = new RectF();

    /**
     * Current crop frame in view coordinates, kept inside imageRect by onTouchEvent.
     */
    public RectF cropRect = new RectF();
    /**
     * Area of the view that the fitted image occupies; draw sets it once.
     */
    public RectF imageRect = new RectF();
    /**
     * Copy of cropRect taken before each move step, so an invalid resize can be rolled back.
     */
    public RectF backupRect = new RectF();

    /**
     * Target width/height ratio of the crop; -1 (and any negative value, in onTouchEvent) means
     * free cropping.
     */
    public float ratio = -1;

    /**
     * Set by setRatio and cleared by draw once cropRect has been recomputed for the new ratio.
     */
    public boolean ratioChanged;

    public int borderColor;
    /**
     * Pointer position of the previous touch event; drag mode moves the frame by the difference to
     * the current position.
     */
    public float lastX;
    public float lastY;
    /**
     * Which handle is being dragged: 1-4 are the top-left, top-right, bottom-left and bottom-right
     * corners, and 5-8 are the left, right, top and bottom edges. It is only set when a handle is
     * hit, so otherwise it keeps its old value.
     */
    public int selectedController;
    /**
     * Becomes true once imageRect has been fitted; until then draw paints no frame. Nothing resets
     * it, so a later setSize does not refit the image.
     */
    public boolean imageLaidOut;


    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        borderColor = context.getResources().getColor(R.color.primary);

        // Every hit area created below copies this size, so it must be set first.
        minSize = FileUtils2.dpToPx(30);

        maskPaint = new Paint();
        maskPaint.setColor(Color.parseColor("#B0000000"));

        topLeftHandle = new RectF(0,0,minSize,minSize);
        topRightHandle = new RectF(topLeftHandle);
        bottomLeftHandle = new RectF(topLeftHandle);
        bottomRightHandle = new RectF(topLeftHandle);

        topLeftCorner = new Path();
        topRightCorner = new Path();
        bottomLeftCorner = new Path();
        bottomRightCorner = new Path();

        leftEdge = new Path();
        rightEdge = new Path();
        topEdge = new Path();
        bottomEdge = new Path();

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setDither(true);
        gridPaint.setColor(borderColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(FileUtils2.dpToPx(1));

        cornerPaint = new Paint();
        cornerPaint.setAntiAlias(true);
        cornerPaint.setDither(true);
        cornerPaint.setColor(borderColor);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(FileUtils2.dpToPx(3));

        handlePaint = new Paint();
        handlePaint.setAntiAlias(true);
        handlePaint.setDither(true);
        handlePaint.setColor(borderColor);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(FileUtils2.dpToPx(3));
        handlePaint.setStrokeCap(Paint.Cap.ROUND);

        leftEdgeHandle = new RectF(0,0,minSize,minSize);
        rightEdgeHandle = new RectF(leftEdgeHandle);
        topEdgeHandle = new RectF(leftEdgeHandle);
        bottomEdgeHandle = new RectF(leftEdgeHandle);
    }

    /**
     * Shifts rectF in place by dx and dy, keeping its width and height.
     */
    public static final void offsetRect(RectF rectF,float dx,float dy){
        rectF.left += dx;
        rectF.right += dx;
        rectF.top += dy;
        rectF.bottom += dy;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if(!imageLaidOut && imageSize != null) {
            int width = getMeasuredWidth(),height = getMeasuredHeight();

            float viewRatio = width * 1.f / height;

            float destWidth = width,destHeight = height;


            float imageRatio = imageSize.getWidth() * 1.f / imageSize.getHeight();

            // Fits the image inside the view at its own aspect ratio, centred: a 1920x1080 image
            // in a 1000x1000 view has ratio 1.78 > 1, so it takes the full width, gets height
            // 1000/1.78 ≈ 562, and offsetY ≈ 219.
            if(imageRatio > viewRatio){
                //宽位置靠齐
                destHeight = destWidth / imageRatio;
            }else if(imageRatio < viewRatio){
                //高位置靠齐
                destWidth = destHeight * imageRatio;
            }
            float offsetX = (width - destWidth) / 2;
            float offsetY = (height - destHeight) / 2;
            imageRect.set(offsetX,offsetY,offsetX + destWidth,offsetY + destHeight);
            // The crop starts as the whole image.
            cropRect.set(imageRect);
            imageLaidOut = true;
        }

        if(ratioChanged) {
            if (ratio == -1) {
                cropRect.set(imageRect);
            } else {
                //按比例在图片区域内居中计算剪裁区域
                float width = imageRect.width(), height  = imageRect.height();

                float imageRatio = width * 1.f / height;

                float cropWidth,cropHeight;
                // A ratio wider than the image area spans its full width; a narrower ratio spans
                // its full height.
                if (ratio > imageRatio) {
                    //宽靠齐
                    cropWidth = width;
                    cropHeight = cropWidth / ratio;
                } else if (ratio < imageRatio) {
                    //高靠齐
                    cropHeight = height;
                    cropWidth = cropHeight * ratio;
                } else {
                    cropWidth = Math.min(width, height);
                    cropHeight = cropWidth;
                }
                // Negative deltas pull both sides in equally, keeping the crop centred: for an
                // 800x600 image area and ratio 1, the height stays 600 and the width becomes 600,
                // so deltaWidth is -200 and each side moves in by 100.
                float deltaWidth = cropWidth - width, deltaHeight = cropHeight - height;
                cropRect.set(imageRect.left - deltaWidth / 2,imageRect.top - deltaHeight / 2, imageRect.right + deltaWidth / 2, imageRect.bottom + deltaHeight / 2);
            }

            ratioChanged = false;
        }

        if(!imageLaidOut || ratioChanged) return;

        int width = getWidth(),height = getHeight();

        // Nothing is drawn until the view has a size.
        if(width <= 0 || height <= 0) return;

        // Paths accumulate segments, so they are emptied before being rebuilt for the current
        // cropRect.
        rightEdge.reset();
        bottomEdge.reset();
        topEdge.reset();
        leftEdge.reset();
        topLeftCorner.reset();
        topRightCorner.reset();
        bottomLeftCorner.reset();
        bottomRightCorner.reset();

        topRect.set(0, 0, width, cropRect.top);
        leftRect.set(0, cropRect.top, cropRect.left, cropRect.bottom);
        rightRect.set(cropRect.right, cropRect.top, width, cropRect.bottom);
        bottomRect.set(0, cropRect.bottom, width, height);

        canvas.drawRect(topRect,maskPaint);
        canvas.drawRect(leftRect,maskPaint);
        canvas.drawRect(rightRect,maskPaint);
        canvas.drawRect(bottomRect,maskPaint);


        //绘制网格线
        canvas.drawRect(cropRect,gridPaint);

        //绘制中间网格
        float cropX2 = cropRect.right;
        float cropX1 = cropRect.left;
        float cropY2 = cropRect.bottom;
        float cropY1 = cropRect.top;
        float cropWidthOffset = (cropX2 - cropX1) / 3;
        float cropHeightOffset = (cropY2 - cropY1) / 3;

        canvas.drawLine(cropX1 + cropWidthOffset,cropY1,cropX1 + cropWidthOffset,cropY2,gridPaint);
        canvas.drawLine(cropX1 + cropWidthOffset * 2,cropY1,cropX1 + cropWidthOffset * 2,cropY2,gridPaint);
        canvas.drawLine(cropX1 ,cropY1 + cropHeightOffset,cropX2,cropY1 + cropHeightOffset,gridPaint);
        canvas.drawLine(cropX1,cropY1 + cropHeightOffset * 2,cropX2,cropY1 + cropHeightOffset * 2,gridPaint);

        //绘制角落
        int half = minSize >> 1;
        topLeftCorner.moveTo(cropRect.left + half,cropRect.top);
        topLeftCorner.lineTo(cropRect.left,cropRect.top);
        topLeftCorner.lineTo(cropRect.left,cropRect.top + half);
        topRightCorner.moveTo(cropRect.right - half,cropRect.top);
        topRightCorner.lineTo(cropRect.right,cropRect.top);
        topRightCorner.lineTo(cropRect.right,cropRect.top + half);
        bottomLeftCorner.moveTo(cropRect.left + half,cropRect.bottom);
        bottomLeftCorner.lineTo(cropRect.left,cropRect.bottom);
        bottomLeftCorner.lineTo(cropRect.left,cropRect.bottom - half);
        bottomRightCorner.moveTo(cropRect.right - half,cropRect.bottom);
        bottomRightCorner.lineTo(cropRect.right,cropRect.bottom);
        bottomRightCorner.lineTo(cropRect.right,cropRect.bottom - half);

        canvas.drawPath(topLeftCorner,cornerPaint);
        canvas.drawPath(topRightCorner,cornerPaint);
        canvas.drawPath(bottomLeftCorner,cornerPaint);
        canvas.drawPath(bottomRightCorner,cornerPaint);

        //绘制边的中心
        half = minSize >> 1;

        // The centre is truncated to whole pixels, so the edge strokes and their hit areas can sit
        // up to a pixel off centre.
        int cropCenterX = (int) (cropRect.left + cropRect.width() / 2);
        int cropCenterY = (int) (cropRect.top + cropRect.height() / 2);
        leftEdge.moveTo(cropRect.left,cropCenterY - half);
        leftEdge.lineTo(cropRect.left,cropCenterY + half);

        rightEdge.moveTo(cropRect.right,cropCenterY - half);
        rightEdge.lineTo(cropRect.right,cropCenterY + half);

        topEdge.moveTo(cropCenterX - half,cropRect.top);
        topEdge.lineTo(cropCenterX + half,cropRect.top);

        bottomEdge.moveTo(cropCenterX - half,cropRect.bottom);
        bottomEdge.lineTo(cropCenterX + half,cropRect.bottom);

        canvas.drawPath(leftEdge,handlePaint);
        canvas.drawPath(rightEdge,handlePaint);
        canvas.drawPath(topEdge,handlePaint);
        canvas.drawPath(bottomEdge,handlePaint);

        //更新四条边的手势区域
        leftEdgeHandle.offsetTo(cropRect.left - half,cropCenterY - half);
        // offsetTo keeps each area minSize square and places it centred on its edge's midpoint;
        // onTouchEvent hit-tests against these positions from the last draw.
        rightEdgeHandle.offsetTo(cropRect.right - half,cropCenterY - half);
        topEdgeHandle.offsetTo(cropCenterX - half,cropRect.top - half);
        bottomEdgeHandle.offsetTo(cropCenterX - half,cropRect.bottom - half);

        //更新角落手势区域
        half = minSize >> 1;
        // Corner hit areas are rebuilt with set, each minSize square and centred on its corner.
        topLeftHandle.set(cropRect.left - half,cropRect.top - half,cropRect.left + half,cropRect.top + half);
        topRightHandle.set(cropRect.right - half,cropRect.top - half,cropRect.right + half,cropRect.top + half);
        bottomLeftHandle.set(cropRect.left - half,cropRect.bottom - half,cropRect.left + half,cropRect.bottom + half);
        bottomRightHandle.set(cropRect.right - half,cropRect.bottom - half,cropRect.right + half,cropRect.bottom + half);

    }

    /**
     * Returns a copy in view coordinates, so callers cannot change the frame through it.
     */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    public float getHorizontalScale() {
        // How many crop widths fit in the displayed image width: an 800px image area with a 400px
        // crop gives 2.
        return imageRect.width() * 1.f / cropRect.width();
    }

    public float getVerticalScale() {
        return imageRect.height() * 1.f / cropRect.height();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The default handler's result is returned unless a touch down lands on a handle or inside
        // the crop; in that case true claims the gesture, so the later move events arrive here.
        boolean b = super.onTouchEvent(event);

        int actionMasked = event.getAction();
        float x = event.getX(),y = event.getY();

        switch (actionMasked & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                int controller;
                // Corners are tested before edges, so where areas overlap on a small crop, the
                // corner is picked.
                if(topLeftHandle.contains(x,y)) {
                    controller = 1;
                }else if(topRightHandle.contains(x,y)){
                    controller = 2;
                }else if(bottomLeftHandle.contains(x,y)){
                    controller = 3;
                }else if(bottomRightHandle.contains(x,y)){
                    controller = 4;
                }else if(leftEdgeHandle.contains(x,y)){
                    controller = 5;
                }else if(rightEdgeHandle.contains(x,y)){
                    controller = 6;
                }else if(topEdgeHandle.contains(x,y)){
                    controller = 7;
                }else if(bottomEdgeHandle.contains(x,y)){
                    controller = 8;
                }else{
                    controller = -1;
                }
                // A touch that misses every handle and the crop sets no mode.
                if(controller > 0){
                    selectedController = controller;
                    touchMode = 3;
                    b = true;
                }else if(cropRect.contains(x,y)){
                    touchMode = 2;
                    b = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                Log.d("CropImageView",TextBuilder.builderOf("selectedControllerCicle:").append(selectedController).toString());
                if(touchMode == 3) {

                    // The snapshot is taken before the pointer position is applied, so each move
                    // step can be undone on its own.
                    backupRect.set(cropRect);

                    //放大缩小模式
                    switch (selectedController) {
                        // The dragged corner or edge jumps straight to the pointer position rather
                        // than moving by a delta.
                        case 1:
                            cropRect.left = x;
                            cropRect.top = y;
                            break;
                        case 2:
                            cropRect.right = x;
                            cropRect.top = y;
                            break;
                        case 3:
                            cropRect.left = x;
                            cropRect.bottom = y;
                            break;
                        case 4:
                            cropRect.right = x;
                            cropRect.bottom = y;
                            break;
                        case 5:
                            cropRect.left = x;
                            break;
                        case 6:
                            cropRect.right = x;
                            break;
                        case 7:
                            cropRect.top = y;
                            break;
                        case 8:
                            cropRect.bottom = y;
                            break;
                    }

                    // In free crop, an axis that falls below minSize reverts only that axis:
                    // dragging the left edge from 100 to 150 with right at 200 and minSize 60
                    // gives width 50, so left returns to 100. Every side is then clamped to
                    // imageRect.
                    if (ratio < 0) {
                        //自由剪裁，假如剪裁区域小于minusize，就恢复原状
                        if(cropRect.width() < minSize){
                            cropRect.left = backupRect.left;
                            cropRect.right = backupRect.right;
                        }
                        if(cropRect.height() < minSize){
                            cropRect.top = backupRect.top;
                            cropRect.bottom = backupRect.bottom;
                        }
                        if(cropRect.left < imageRect.left){
                            cropRect.left = imageRect.left;
                        }
                        if(cropRect.right > imageRect.right){
                            cropRect.right = imageRect.right;
                        }
                        if(cropRect.top < imageRect.top){
                            cropRect.top = imageRect.top;
                        }
                        if(cropRect.bottom > imageRect.bottom){
                            cropRect.bottom = imageRect.bottom;
                        }
                        invalidate();
                    } else {
                        //固定比例
                        boolean valid = true;

                        // Sizes after the pointer moved, used by the edge cases below.
                        float width = cropRect.width(),height = cropRect.height();

                        switch (selectedController) {
                            case 1:
                                // For corners, the axis that changed relatively more is recomputed
                                // from the other, so the smaller change wins: with ratio 1, a
                                // 100x100 crop dragged to 130x110 gives 1.3 > 1.1, so the width is
                                // set to 110 * 1 from the fixed right side.
                                float proWidth = (float) cropRect.width() / backupRect.width();
                                float height1 = (float) cropRect.height() / backupRect.height();
                                if (proWidth > height1) {
                                    cropRect.left = cropRect.right - (cropRect.bottom - cropRect.top) * ratio;
                                } else {
                                    cropRect.top = cropRect.bottom - (cropRect.right - cropRect.left) / ratio;
                                }
                                break;
                            case 3:
                                proWidth = (float) cropRect.width() / backupRect.width();
                                height1 = (float) cropRect.height() / backupRect.height();
                                if (proWidth > height1) {
                                    cropRect.left = cropRect.right - (cropRect.bottom - cropRect.top) * ratio;
                                } else {
                                    cropRect.bottom = cropRect.top + (cropRect.right - cropRect.left) / ratio;
                                }
                                break;
                            case 2:
                                proWidth = (float) cropRect.width() / backupRect.width();
                                height1 = (float) cropRect.height() / backupRect.height();
                                if (proWidth > height1) {
                                    cropRect.right = cropRect.left + (cropRect.bottom - cropRect.top) * ratio;
                                } else {
                                    cropRect.top = cropRect.bottom - (cropRect.right - cropRect.left) / ratio;
                                }
                                break;
                            case 4:
                                proWidth = (float) cropRect.width() / backupRect.width();
                                height1 = (float) cropRect.height() / backupRect.height();
                                if (proWidth > height1) {
                                    cropRect.right = cropRect.left + (cropRect.bottom - cropRect.top) * ratio;
                                } else {
                                    cropRect.bottom = cropRect.top + (cropRect.right - cropRect.left) / ratio;
                                }
                                break;
                            case 5:
                            case 6:
                                // Side edges keep the new width and grow or shrink the height
                                // evenly about its centre: ratio 2, width 300 and height 100 give
                                // a target height of 150 and deltaY 25.
                                float deltaY = (width / ratio - height) / 2;
                                cropRect.top -= deltaY;
                                cropRect.bottom += deltaY;
                                break;
                            case 7:
                            case 8:
                                // Top and bottom edges do the same horizontally, working from the
                                // new height.
                                float deltaX = (height * ratio - width) / 2;
                                cropRect.left -= deltaX;
                                cropRect.right += deltaX;
                                break;
                        }

                        //检测是否越界
                        if(cropRect.left < imageRect.left) valid = false;
                        // Unlike free crop, the fixed-ratio result is not clamped: any side
                        // outside imageRect, or a side under minSize, rejects the whole step and
                        // restores backupRect, which keeps the ratio exact.
                        if(cropRect.right > imageRect.right) valid = false;
                        if(cropRect.top < imageRect.top) valid = false;
                        if(cropRect.bottom > imageRect.bottom) valid = false;

                        if(cropRect.width() < minSize || cropRect.height() < minSize) valid = false;

                        if(!valid){
                            cropRect.set(backupRect);
                        }

                        invalidate();
                    }
                }else if(touchMode == 2) {

                    // Delta from the previous event; lastX and lastY are refreshed at the end of
                    // every event, including the touch down.
                    final float dx = x - lastX,dy = y - lastY;

                    //拖动模式，检测是否拖动到边界外
                    backupRect.set(cropRect);

                    offsetRect(cropRect,dx,dy);

                    // Each side that lies outside the image shifts the whole rect back by its
                    // overshoot, keeping the crop's size.
                    if(imageRect.left - cropRect.left > 0){
                        offsetRect(cropRect,imageRect.left - cropRect.left,0);
                    }
                    if(imageRect.right - cropRect.right < 0){
                        offsetRect(cropRect,imageRect.right - cropRect.right,0);
                    }
                    if(imageRect.top - cropRect.top > 0){
                        offsetRect(cropRect,0,imageRect.top - cropRect.top);
                    }
                    if(imageRect.bottom - cropRect.bottom < 0){
                        offsetRect(cropRect,0,imageRect.bottom - cropRect.bottom);
                    }

                    invalidate();

                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture returns to no operation, so later moves are ignored until a
                // new touch down.
                touchMode = 1;
                break;
            case MotionEvent.ACTION_UP:
                touchMode = 1;
                break;
        }

        lastX = x;
        lastY = y;

        return b;
    }

    /**
     * cropRect is recomputed on the next draw, centred in imageRect; -1 selects free cropping,
     * which resets the crop to the whole image.
     */
    public void setRatio(float ratio){
        this.ratio = ratio;
        ratioChanged = true;
        invalidate();
    }

    /**
     * The image is fitted on the next draw only if none has been laid out yet.
     */
    public void setSize(Size size) {
        this.imageSize = size;
        invalidate();
    }
}
