package options;

import java.util.ArrayList;
import java.util.List;

import app.filter.ChainFilter;
import app.filter.CropFilter;
import app.filter.FlipFilter;
import app.filter.GpuFilter;
import app.filter.MaskFilter;
import app.filter.OverlayFilter;
import app.filter.RotateFilter;
import processing.ImageFilter;

/**
 * The image filters chosen for one export. Each is optional; toFilter chains the ones set in a
 * fixed order: colour filter, eraser mask, stickers, crop, rotation, mirror.
 */
public class GifOptions {
    public GpuFilter gpuFilter;
    public MaskFilter maskFilter;
    public OverlayFilter overlayFilter;
    public CropFilter cropFilter;
    public RotateFilter rotateFilter;
    public FlipFilter flipFilter;

    /**
     * @return the filters in application order, or null when none is set
     */
    public ImageFilter toFilter() {
        List<ImageFilter> list = new ArrayList<>();
        if (gpuFilter != null) list.add(gpuFilter);
        if (maskFilter != null) list.add(maskFilter);
        if (overlayFilter != null) list.add(overlayFilter);
        if (cropFilter != null) list.add(cropFilter);
        if (rotateFilter != null) list.add(rotateFilter);
        if (flipFilter != null) list.add(flipFilter);
        if (list.isEmpty()) {
            return null;
        }
        ChainFilter chain = new ChainFilter();
        chain.filters = list;
        return chain;
    }
}
