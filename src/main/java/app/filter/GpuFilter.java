/*
 * Renders a bitmap through a GPUImage filter chosen by config.filterType, at strength
 * config.intensity. The GPUImage, the filter and its adjuster are created on first use and reused
 * afterwards. When filterType is null, the input passes through unchanged.
 */
package app.filter;

import android.graphics.Bitmap;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.utils.GPUImageFilterTools;

import app.editor.FilterEffect;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import processing.FilterContext;
import processing.ImageFilter;
import util.BitmapRecycler;

public class GpuFilter implements ImageFilter {
    public FilterEffect config;
    public GPUImage gpuImage;
    public GPUImageFilterTools filterTools = new GPUImageFilterTools();
    public GPUImageFilterTools.FilterAdjuster adjuster;
    public GpuFilter(FilterEffect cf) {
        config = cf;
    }

    @Override
    public Bitmap apply(Bitmap bitmap, FilterContext context) {
        Bitmap target = bitmap;
        // gpuImage and adjuster belong to this instance. Loading an image and reading back the
        // result must not interleave between threads, so that sequence holds the lock.
        synchronized (this) {
            if (config.filterType != null) {
                // This call also creates the adjuster, so it must run before the adjuster is used.
                GPUImage gpuImage = getGpuImage();
                // 载入源图
                gpuImage.setImage(bitmap);
                // Intensity is applied only when the adjuster reports that the chosen filter has
                // an adjustable parameter.
                if (adjuster.canAdjust()) {
                    adjuster.adjust(config.intensity);
                }
                target = gpuImage.getBitmapWithFilterApplied();
            }
        }
        // When filterType is null the input itself is returned, so it is not recycled.
        if (target != bitmap) {
            BitmapRecycler.recycle(bitmap);
        }
        return target;
    }

    /**
     * The filter type is read only on first creation. A later change to config.filterType does not
     * replace the existing filter.
     */
    public final GPUImage getGpuImage() {
        if (gpuImage == null) {
            gpuImage = new GPUImage(BaseApplication.appContext);
            gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
            GPUImageFilter gpuFilter = filterTools.createFilterForType(BaseApplication.appContext, config.filterType);
            gpuImage.setFilter(gpuFilter);
            adjuster = new GPUImageFilterTools.FilterAdjuster(gpuFilter);
        }
        return gpuImage;
    }

}
