/*
 * Timeline view drawn through ElvaraParentView's onDraw, which calls drawContent. Its left and
 * right borders sit horizontalPadding/2 in from each side, the same origin ElvaraBean scales left
 * edges about.
 */
package com.brivaza.gifmaker.timeline.dev;

import android.content.Context;
import android.graphics.Canvas;

import app.util2.FileUtils2;

public class Elvara extends ElvaraParentView {
    public Elvara(Context context) {
        super(context);
    }

    private int getTopBorder(){
        return 10;
    }

    private float getRowGap() {
        return 60+10;
    }

    @Override
    public void drawContent(Canvas canvas) {
        throw null;
    }

    private int getBottomBorder() {
        throw null;
    }

    private int getRightBorder() {
        // Mirrors the left border, so content spans the width minus one full horizontalPadding.
        return (this.getWidth() - FileUtils2.horizontalPadding/2);
    }

    private int getLeftBorder() {
        // Same origin that ElvaraBean scales left edges about.
        return (FileUtils2.horizontalPadding/2);
    }
}
