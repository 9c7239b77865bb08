/*
 * Resizes an activity's content view to follow the window's visible area. A global-layout listener
 * sets the view's LayoutParams height to the visible height plus the visible frame's top offset.
 * It requests a layout only when that value changes.
 */
package app.io;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ActivityWindowInitializer {
    public Activity activity;
    public FrameLayout.LayoutParams contentParams;
    public View contentView;
    public int lastHeight;

    public ActivityWindowInitializer(Activity activity) {
        this.activity = activity;
        this.contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        // 布局变化时按可见区域调整contentView的高度
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                // 获取窗口的可见区域
                ActivityWindowInitializer.this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                // 计算contentView的Top
                int curContentTop = frame.top;
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.bottom - r.top;
                // Example: a visible frame top of 60 and a visible height of 1200 give a height of
                // 1260.
                int height = visibleHeight + curContentTop;
                // Skipping unchanged heights keeps requestLayout from retriggering this listener
                // again and again.
                if (height == lastHeight) {
                    return;
                }
                contentParams.height = height;
                contentView.requestLayout();
                lastHeight = height;
            }
        });
        // Assigned after the listener is registered. This works because onGlobalLayout runs on a
        // later layout pass, after the constructor has returned.
        this.contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }
}
