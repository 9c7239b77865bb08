/*
 * Treats seek progress as a percentage of a maximum output size. That maximum is derived from the
 * source size and sizeMode, scaling the long side and keeping the aspect ratio. setupSeekBar fixes
 * outWidth/outHeight as the size at progress 100 and installs a change listener. The listener
 * rejects any progress that makes a side smaller than 20 pixels. setupSeekBar then sets a starting
 * progress and reports it. Sizes reach the host through listener, cast to GifCompressSizeListener,
 * so listener should be assigned before setupSeekBar.
 */
package app.resize;

import android.widget.SeekBar;

import com.brivaza.gifmaker.bean.CompressFormat;

import app.device.AppUtils;
import app.listeners.GifCompressSizeListener;

public class SizeSeekController {
    public ResizeListener listener;
    /**
     * False until some progress is accepted, and set false again after every rejection.
     */
    public boolean progressValid;
    /**
     * Last accepted progress; too-small moves snap back to it, and it is 0 before any move is
     * accepted.
     */
    public int progressValue;
    public int width; // 源图宽高
    public int height;
    public SeekBar seekBar;
    public int outWidth;
    public int outHeight;
    public final int sizeMode;
    /**
     * Source width over height, fixed at construction; 1000x500 gives 2.0.
     */
    public final float ratio;

    public SizeSeekController(int width, int height,int sizeMode,SeekBar seekBar) {
        this.width = width;
        this.height = height;
        this.seekBar = seekBar;
        this.sizeMode = sizeMode;
        ratio = width * 1.0f / height;
    }

    /**
     * 计算用户可设置的最大输出尺寸
     * 根据输出尺寸计算，谁长以谁为参考进行等比缩放
     *
     * 0：默认值（VIP最大不能超过3500，否则最大不能超过1200）
     * 1. 微信pc表情包
     * 2. 微信公众号
     * 3. 高清大图
     */
    public final int computeTargetSize() {
        // The result never exceeds the source long edge, so images are not upscaled. In mode 0, a
        // non-VIP 2000x1000 source gives 2000 capped to 1200. In mode 3, a source whose long edge
        // is 600 returns 600 whatever HD's size is.
        int origin = Math.max(width, height); // 自己图片的原始大小
        int targetSize;
        int maxEmoticonSize = 800;
        switch (sizeMode) {
            case 0:
                targetSize = Math.max(width, height);
                int maxOriginSize = AppUtils.isVipOrTrial() ? 3500 : 1200;
                targetSize = targetSize > maxOriginSize ? maxOriginSize : targetSize;
                break;
            case 1:
                targetSize = CompressFormat.EMOJI.getSize();
                break;
            case 2:
                targetSize = CompressFormat.GZH.getSize();
                break;
            case 3:
                targetSize = CompressFormat.HD.getSize();
                break;
            default:
                targetSize = maxEmoticonSize;
                break;
        }
        // 以最小的为准
        targetSize = Math.min(targetSize, origin);
        return targetSize;
    }

    /**
     * 计算输出尺寸并初始化滑块
     * 以最长边为基准等比缩放
     * 有最大尺寸(输出尺寸不能大于该值)
     */
    public void setupSeekBar() {
        // 目标原始尺寸
        int targetOriginSize = computeTargetSize();
        // 用于计算滑块上限的宽高
        if (ratio > 1) {
            // 宽图 以宽度为基准
            outWidth = targetOriginSize;
            // A square source (ratio 1) takes the else branch and gets equal sides.
            outHeight = (int) (outWidth / ratio);
        } else {
            outHeight = targetOriginSize;
            outWidth = (int) (outHeight * ratio);
        }
        // 设置监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float futureRatio = progress / 100.0f;
                // 用户的输出尺寸
                int w = (int) (outWidth * futureRatio);
                int h = (int) (outHeight * futureRatio);
                if (w < 20 || h < 20) {
                    if (progressValid) {
                        AppUtils.showToast("输出尺寸过小");
                    }
                    // The reset re-enters this callback, which accepts and reports progressValue.
                    // The false written afterwards means a second too-small move in a row shows no
                    // toast.
                    seekBar.setProgress(progressValue);
                    progressValid = false;
                    return;
                }
                progressValid = true;
                progressValue = progress;
                // 回调通知
                if (listener != null) {
                    ((GifCompressSizeListener)listener).onSizeChanged(progress, w, h);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // 初始化SeekBar的进度
        int r = 0;
        int maxOutSize;
        switch (sizeMode) {
            case 0:
                maxOutSize = Math.max(width, height);
                maxOutSize = maxOutSize > 800 ? 800 : maxOutSize;
                break;
            case 1:
                maxOutSize = CompressFormat.EMOJI.getSize();
                break;
            case 2:
                maxOutSize = CompressFormat.GZH.getSize();
                break;
            case 3:
                maxOutSize = CompressFormat.HD.getSize();
                break;
            default:
                maxOutSize = 800;
                break;
        }
        int target = computeTargetSize();
        maxOutSize = Math.min(maxOutSize, target);
        int outMaxWidth = outWidth;
        int outMaxHeight = outHeight;
        if (ratio > 1) {
            r = (int) Math.floor(((1.0f * maxOutSize) / outMaxWidth) * 100);
            outMaxWidth = maxOutSize;
            outMaxHeight = (int) (outMaxWidth / ratio);
        } else {
            r = (int) Math.floor(((1.0f * maxOutSize) / outMaxHeight) * 100);
            outMaxHeight = maxOutSize;
            outMaxWidth = (int) (outMaxHeight * ratio);
        }
        // The change listener is already installed, so when this changes the progress it also
        // passes through the 20-pixel check.
        seekBar.setProgress(r);
        // 回调通知
        if (listener != null) {
            ((GifCompressSizeListener)listener).onSizeChanged(r, outMaxWidth, outMaxHeight);
        }
    }

    /**
     * Calls only arrive if the implementation is also a GifCompressSizeListener, since both report
     * sites cast to it; idx is the progress value.
     */
    public interface ResizeListener{
        void onSizeChanged(int idx, int w, int h);
    }
}
