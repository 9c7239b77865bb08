// Stand-in for lihangleo2's ShadowLayout (com.github.lihangleo2:ShadowLayout, not served by any
// registry here). A FrameLayout whose content is clipped to a rounded rectangle; each corner
// has its own radius, set with setSpecialCorner.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Corner radii in pixels; 0 leaves that corner square. */
    public void setSpecialCorner(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        radii[0] = radii[1] = leftTop;
        radii[2] = radii[3] = rightTop;
        radii[4] = radii[5] = rightBottom;
        radii[6] = radii[7] = leftBottom;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        boolean rounded = false;
        for (float r : radii) {
            if (r > 0) {
                rounded = true;
                break;
            }
        }
        if (!rounded) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
