/*
 * Names the selectable GPUImage filter types with their display titles, builds a filter for a
 * chosen type, and maps a 0 to 100 strength onto each filter's own parameter. A caller gets a
 * filter from createFilterForType and wraps it in FilterAdjuster. It asks canAdjust whether a
 * strength control applies, then calls adjust, which sets the parameter on the wrapped filter
 * object itself.
 */
package com.brivaza.gifmaker.utils;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * 滤镜工具：可选的GPUImage滤镜类型（标题用于列表显示和预览图文件名），按类型创建滤镜，以及把0~100的强度映射到滤镜参数的调节器
 */
public class GPUImageFilterTools {

    public enum FilterType {
        SEPIA("怀旧"),
        GRAYSCALE("黑白"),
        CONTRAST("对比度"),
        BRIGHTNESS("亮度"),
        SATURATION("饱和度"),
        SHARPEN("锐化"),
        VIGNETTE("暗角"),
        HAZE("雾化"),
        GAUSSIAN_BLUR("模糊"),
        EMBOSS("浮雕"),
        POSTERIZE("色调分离"),
        PIXELATION("像素化"),
        SKETCH("素描"),
        TOON("卡通"),
        INVERT("反色");

        /**
         * Set once per constant by the enum constructor, and readable through getTitle() or
         * directly, since the field is public.
         */
        public final String title;

        FilterType(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Each call returns a new filter object, so two items of the same type don't share parameters;
     * a null type throws NullPointerException at the switch.
     */
    public GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case SEPIA:
                return new GPUImageSepiaToneFilter();
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case CONTRAST:
                // On FilterAdjuster's scale this starting contrast of 2.0 is percentage 100; the
                // brightness of 0.2 is 60, saturation 1.5 is 75, and sharpness 1.0 falls between
                // 62 and 63.
                return new GPUImageContrastFilter(2.0f);
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.2f);
            case SATURATION:
                return new GPUImageSaturationFilter(1.5f);
            case SHARPEN:
                return new GPUImageSharpenFilter(1.0f);
            case VIGNETTE:
                return new GPUImageVignetteFilter();
            case HAZE:
                return new GPUImageHazeFilter();
            case GAUSSIAN_BLUR:
                return new GPUImageGaussianBlurFilter();
            case EMBOSS:
                return new GPUImageEmbossFilter();
            case POSTERIZE:
                return new GPUImagePosterizeFilter();
            case PIXELATION:
                return new GPUImagePixelationFilter();
            case SKETCH:
                return new GPUImageSketchFilter();
            case TOON:
                return new GPUImageToonFilter();
            case INVERT:
                return new GPUImageColorInvertFilter();
            // Every constant has its own case, so this branch gives the method a return on every
            // path with a plain GPUImageFilter.
            default:
                return new GPUImageFilter();
        }
    }

    /**
     * 调节滤镜强度：percentage为0~100，按滤镜的参数范围换算；不支持调节的滤镜canAdjust()为false
     */
    public static class FilterAdjuster {
        /**
         * The adjuster keeps this reference and calls its setters, so each adjustment changes the
         * same filter object that was passed in.
         */
        public final GPUImageFilter filter;

        /**
         * With a null filter every instanceof test is false, so canAdjust() returns false and
         * adjust() does nothing.
         */
        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * instanceof also matches subclasses, so a sepia filter, which GPUImage derives from
         * GPUImageColorMatrixFilter, counts as adjustable; grayscale, sketch, toon and invert
         * filters match none of these classes.
         */
        public boolean canAdjust() {
            return filter instanceof GPUImageColorMatrixFilter
                    || filter instanceof GPUImageContrastFilter
                    || filter instanceof GPUImageBrightnessFilter
                    || filter instanceof GPUImageSaturationFilter
                    || filter instanceof GPUImageSharpenFilter
                    || filter instanceof GPUImageVignetteFilter
                    || filter instanceof GPUImageHazeFilter
                    || filter instanceof GPUImageGaussianBlurFilter
                    || filter instanceof GPUImageEmbossFilter
                    || filter instanceof GPUImagePosterizeFilter
                    || filter instanceof GPUImagePixelationFilter;
        }

        /**
         * Only the first matching branch runs, and a filter matching none is left as it was. The
         * percentage is not clamped, so 150 on brightness gives 2.0. Posterize truncates to int:
         * 50 gives 1 + 49 × 0.5 = 25.5, so 25 colour levels.
         */
        public void adjust(int percentage) {
            // Emboss intensity spans 0 to 4, so 50 gives 2.0; sepia goes through the colour-matrix
            // branch below, with intensity from 0 to 2.
            if (filter instanceof GPUImageEmbossFilter) {
                ((GPUImageEmbossFilter) filter).setIntensity(range(percentage, 0.0f, 4.0f));
            } else if (filter instanceof GPUImageColorMatrixFilter) {
                ((GPUImageColorMatrixFilter) filter).setIntensity(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4.0f, 4.0f));
            } else if (filter instanceof GPUImageVignetteFilter) {
                ((GPUImageVignetteFilter) filter).setVignetteStart(range(percentage, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageHazeFilter) {
                ((GPUImageHazeFilter) filter).setDistance(range(percentage, -0.3f, 0.3f));
            } else if (filter instanceof GPUImageGaussianBlurFilter) {
                ((GPUImageGaussianBlurFilter) filter).setBlurSize(range(percentage, 0.0f, 1.0f));
            } else if (filter instanceof GPUImagePosterizeFilter) {
                ((GPUImagePosterizeFilter) filter).setColorLevels((int) range(percentage, 1.0f, 50.0f));
            } else if (filter instanceof GPUImagePixelationFilter) {
                ((GPUImagePixelationFilter) filter).setPixel(range(percentage, 1.0f, 100.0f));
            }
        }

        /**
         * Linear map where 0 gives start and 100 gives end; the multiply happens before the float
         * division, e.g. sharpness at 25 is 8 × 25 / 100 − 4 = −2.0.
         */
        public static float range(int percentage, float start, float end) {
            return (end - start) * percentage / 100.0f + start;
        }
    }
}
