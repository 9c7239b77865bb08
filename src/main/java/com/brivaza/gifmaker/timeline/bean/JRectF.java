/*
 * RectF with an extra offset value; the copy constructor copies the edges.
 */
package com.brivaza.gifmaker.timeline.bean;

import android.graphics.RectF;

public class JRectF extends RectF {
    public float offset;
    public JRectF(){}
    public JRectF(RectF rectF){
        super(rectF);
    }
}
