/*
 * Base view that draws subclass content through drawContent inside a saved canvas scaled about the
 * view centre, and recomputes scaleFactor from the view diagonal whenever the size changes.
 */
package com.brivaza.gifmaker.timeline.dev;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class ElvaraParentView extends View {
    public float scaleFactor;

    public ElvaraParentView(Context context){
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mOffset = 1;
        // Save and restore keep the scale from leaking into drawing after drawContent returns.
        canvas.save();
        float focusX = this.getWidth()/2;
        float focusY = this.getHeight()/2;
        canvas.scale(mOffset,mOffset,focusX,focusY);
        drawContent(canvas);
        canvas.restore();
    }

    public void drawContent(Canvas canvas){
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped, which avoids dividing by a zero diagonal.
        if(w>0 && h>0){
            /**
             5/sqrt(w^2 + h^2)
             c=sqrt(a^2 + b^2)
             a=w, b=h
             */
            double c= Math.sqrt(Math.pow(w,2)+Math.pow(h,2));
            // Example: w 300, h 400 give diagonal 500, so scaleFactor is 0.01.
            scaleFactor= (float) (5/c);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
