/*
 * Wraps one GPUImage filter choice for the editor: its preview image path, selection state and
 * intensity. The first constructor takes a ready cache path and leaves filterType null, so
 * applyFilter returns its input unchanged. The second constructor derives the preview path from
 * the filter type. applyFilter builds its GPUImage once and reuses it for later bitmaps.
 */
package app.editor;

import android.graphics.Bitmap;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.utils.GPUImageFilterTools;

import java.io.File;

import app.util2.FileUtils2;
import jp.co.cyberagent.android.gpuimage.GPUImage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class FilterEffect {

    public GPUImageFilter filterSpec;
    public String cachePath;
    public boolean enabled;
    public int intensity;
    public boolean adjustable;
    public String sourceName;
    public GPUImage gpuImage;
    public GPUImageFilterTools.FilterAdjuster filterAdjuster;

    public GPUImageFilterTools filterTools;
    public GPUImageFilterTools.FilterType filterType;

    public FilterEffect(String path, GPUImageFilter item, boolean selected, String bitmap) {
        filterTools = new GPUImageFilterTools();
        filterSpec = item;
        sourceName = path;
        enabled = selected;
        cachePath = bitmap;
    }

    public FilterEffect(String imagePath, GPUImageFilter item,
                 GPUImageFilterTools.FilterType filterType) {
        sourceName = imagePath;
        filterSpec = item;
        filterTools = new GPUImageFilterTools();
        this.filterType = filterType;
        // The preview file is named after the type's title in the "filters" directory, so title T
        // gives <filters dir>/T.png; enabled stays false.
        File previewFile = new File(FileUtils2.getDir("filters"),
                filterType.getTitle() + ".png");
        cachePath = previewFile.getAbsolutePath();
    }


    public Bitmap applyFilter(Bitmap bitmap) {
        if (filterType == null) {
            return bitmap;
        }
        // Only the first call sets this up. The GPUImage, its filter (made from filterType) and
        // the adjuster (built on filterSpec) are cached in fields, so switching to another
        // non-null filterType later does not rebuild the filter.
        if (gpuImage == null) {
            gpuImage = new GPUImage(BaseApplication.appContext);
            gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
            GPUImageFilter filter = filterTools.createFilterForType(
                    BaseApplication.appContext, filterType);
            gpuImage.setFilter(filter);
            filterAdjuster = new GPUImageFilterTools.FilterAdjuster(filterSpec);
        }
        gpuImage.setImage(bitmap);
        // intensity is reapplied on every call, so changing the field between calls affects the
        // next bitmap.
        if (filterAdjuster.canAdjust()) {
            filterAdjuster.adjust(intensity);
        }
        Bitmap result = gpuImage.getBitmapWithFilterApplied();
        return result;
    }
}
