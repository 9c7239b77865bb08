/*
 * Custom view whose left border is half of FileUtils2.screenWidth; measuring runs the default
 * measurement and reads ElvaraView.IMAGE_WIDTH.
 */
package com.brivaza.gifmaker.timeline.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.util2.FileUtils2;

import java.util.List;

public class NavigationLineView extends View {

    public NavigationLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getLeftBorder() {
        // Integer division: a screenWidth of 1080 gives 540, and 1081 also gives 540.
        return FileUtils2.screenWidth / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        throw null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int imageWidth = ElvaraView.IMAGE_WIDTH;
        throw null;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }



    public void setImageList(List<Bitmap> imageList) {
        throw null;
    }
}
