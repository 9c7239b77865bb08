/*
 * Plans evenly spaced thumbnail times across a video and hands the list to the attached
 * ThumbnailView. generateThumbnails normally uses Config's default frame count. For a video longer
 * than the configured maximum selection, it takes one frame per maximum frame interval instead.
 * Each ThumbnailHolder carries its index, its time and the source path.
 */
package app.gifmaker.presenter;

import com.brivaza.gifmaker.bean.ThumbnailHolder;
import com.brivaza.gifmaker.utils.Config;

import java.util.ArrayList;

import app.editor.VideoInfo;
import app.gif.view.ThumbnailView;
import app.mvp.BasePresenter;

public class ClipSession extends BasePresenter {

    public ClipSession() {
        super(2);
    }

    public void generateThumbnails(String path, VideoInfo videoInfo) {
        long totalDuration = videoInfo.duration;
        long validDuration = totalDuration - 0;

        Config.Companion companion = Config.Companion;
        long MAX_VIDEO_DURATION = companion.getMaxSelection();
        long MAX_FRAME_INTERVAL = companion.getMAX_FRAME_INTERVAL_MS();
        int FRAME_COUNT = companion.getDEFAULT_FRAME_COUNT();

        // 使用 validDuration 计算帧数和间隔
        if (validDuration > MAX_VIDEO_DURATION) {
            // Example: a 40000 ms video with a 2000 ms interval gives floor(20.0) = 20 frames.
            FRAME_COUNT = (int) Math.floor(validDuration * 1f / MAX_FRAME_INTERVAL);
        }

        ArrayList<ThumbnailHolder> list = new ArrayList<>();
        // Spreading FRAME_COUNT frames over FRAME_COUNT-1 gaps puts the first at 0 and the last
        // near the end; for example, 10000 ms with 11 frames gives 1000 ms steps. A frame count of
        // 1 divides by zero and throws ArithmeticException.
        long intervalMillis = validDuration / (FRAME_COUNT - 1);
        for (int i = 0; i < FRAME_COUNT; i++) {
            // 本帧时间 = 起步点 + (帧索引 * 时间间隔)
            long timeInNanosecond = 0 + (i * intervalMillis);
            if (timeInNanosecond > totalDuration) {
                // 不超过总时长
                timeInNanosecond = totalDuration;
            }

            ThumbnailHolder frameHolder = new ThumbnailHolder(i, timeInNanosecond, path);
            list.add(frameHolder);
        }

        Object thumbnailView = this.view;
        if (thumbnailView != null) {
            ((ThumbnailView) thumbnailView).showThumbnails(list);
        }
    }
}
