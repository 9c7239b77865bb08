package com.brivaza.gifmaker;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Host stand-in for GPUImage's off-screen renderer, which needs a phone's GPU (EGL and GLES 2):
 * it hands back the picture as it stands, without running the filter's shaders. The app keeps
 * the real GPUImage; robolectric.properties names this shadow.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (recycle) {
            bitmap.recycle();
        }
        return result;
    }
}
