/*
 * HorizontalScrollView that can refuse all touch input while touchLocked is set and reports each
 * scroll change to one listener with the position, the delta and the manualMode flag set by
 * setManualMode.
 */
package com.brivaza.gifmaker.timeline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class AxisHorizontalScrollView extends HorizontalScrollView {
    public OnScrollListener scrollListener;
    public boolean manualMode;
    public boolean touchLocked;

    public interface OnScrollListener {
        void onScrollChanged(int scrollX, int scrollY, int dx, int dy, boolean manualMode);
    }

    public AxisHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false stops the event before this view or its children see it and reports it
        // as unhandled.
        if(touchLocked){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if(scrollListener!=null){
            // Deltas come from the old position: scrolling from 100 to 130 reports dx 30.
            // manualMode is passed as currently set.
            scrollListener.onScrollChanged(l, t, l-oldl, t-oldt, this.manualMode);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public void setOnScrollListener(OnScrollListener listener){
        this.scrollListener= listener;
    }

    public void setManualMode(boolean b) {
        this.manualMode= b;
    }
}
