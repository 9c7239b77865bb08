/*
 * Turns a FrameListTask into encoder frames by building a sorted list of time points. The points
 * are each frame entity's start and end, each sticker's start and end, the end of every GIF
 * sticker frame across its loops, and steps at the frame interval inside animated stickers. Each
 * pair of neighbouring points becomes one frame. Its image is the entity covering the earlier
 * point, and its duration is the gap divided by play speed. The last frame is flagged and the
 * encoder finished.
 */
package app.task2;

import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.sticker.animations.AnimationChain;

import app.collection.LongList;
import app.encode.FrameTask;
import app.frame.DecodedFrame;
import app.progress.ProgressCallback;
import app.size.PathBitmapSource;
import pl.droidsonroids.gif.GifDrawable;
import gif.writer.GifEncoder;
import sticker2.GifSticker;
import sticker2.Sticker;

import java.util.List;

public class TimelineTask implements Runnable {
    public final FrameListTask task;

    public TimelineTask(FrameListTask frameListTaskBridge) {
        task = frameListTaskBridge;
    }

    @Override
    public void run() {

        List<Sticker> stickers = task.settings.stickers;

        // 生成时间轴
        LongList timeAxis = new LongList(3);

        for (int i = 0; i < task.frames.size(); i++) {
            FrameEntity entity = task.frames.get(i);
            timeAxis.add(entity.getStartTime());
            timeAxis.add(entity.getEndTime());
        }
        // 排序
        timeAxis.sort();

        List sorted = (List) timeAxis.values;
        // endTime is the largest entity time from the first sort, taken before any sticker points
        // are added; it caps the GIF sticker points.
        long endTime = (Long) sorted.get(sorted.size() - 1);

        if (stickers != null) {
            for (Sticker sticker : stickers) {

                long startTime = sticker.getStartTime();
                long endTime2 = sticker.getEndTime();
                timeAxis.add(startTime);
                timeAxis.add(endTime2);

                // 如果是GIF贴纸, 则需要把GIF贴纸也视为视频
                if (sticker.getType() == 2) {
                    GifSticker gifSticker = (GifSticker) sticker;
                    GifDrawable gif = gifSticker.gifDecoder;
                    int duration = gif.getDuration();
                    int frameCount = gif.getNumberOfFrames();
                    long delta;
                    if (gifSticker.timeChanged) {
                        // 用户更改过时间, 按贴纸时长循环
                        delta = endTime2 - startTime;
                    } else {
                        // 没有变过, 循环出整个视频buffer
                        delta = endTime;
                    }
                    int count;
                    // count is the number of loops needed to cover delta, rounded up: delta 250
                    // with duration 100 gives 3. A zero or negative duration gives no loops.
                    if (duration <= 0) {
                        count = 0;
                    } else if (delta % duration == 0) {
                        count = (int) (delta / duration);
                    } else {
                        count = (int) (delta / duration) + 1;
                    }
                    long base = gifSticker.timeChanged ? startTime : 0;
                    for (int i = 0; i < count; i++) {
                        long off = 0;
                        for (int j = 0; j < frameCount; j++) {
                            long d = gif.getFrameDuration(j);
                            // Gives each frame's end time within loop i, counted from the sticker
                            // start if its time was changed, else from 0. For example, frames of
                            // 100 and 100 with count 2 from 0 give 100, 200, 300 and
                            // 400. Points past endTime are dropped.
                            long time = base + off + d + i * duration;
                            off += d;
                            if (time <= endTime) {
                                timeAxis.add(time);
                            }
                        }
                    }
                }

                AnimationChain AnimationChain = sticker.getAnimationChain();
                if (AnimationChain != null && AnimationChain.getAnimationSize() != 0) {
                    // The step between animation points is floored: at 15 fps, 1000/15 is 66.67,
                    // giving 66. Points run from startTime plus one step up to, but not including,
                    // the sticker end.
                    int delta = (int) Math.floor(((float) 1000 / task.config.fps));
                    for (long t = startTime + delta; t < endTime2; t += delta) {
                        timeAxis.add(t);
                    }
                }

            }
        }

        // Sorted again so that sticker points fall in order among the entity points.
        timeAxis.sort();
        List times = (List) timeAxis.values;

        DecodedFrame currentFrame = null;
        // n points give n-1 frames, each covering the span from one point to the next.
        for (int i = 0; i < times.size() - 1; i++) {
            long startTime = (Long) times.get(i);
            long delta = (Long) times.get(i + 1) - startTime;

            // 查找当前开始时间在哪个图片区间内
            FrameEntity frame = null;
            // Finds the first entity whose running total of durations exceeds startTime. With
            // durations 500 and 500, startTime 700 picks the second entity; a point past the total
            // falls back to the first.
            long off = 0;
            for (FrameEntity entity : task.frames) {
                off += entity.duration;
                if (off > startTime) {
                    frame = entity;
                    break;
                }
            }
            if (frame == null) {
                frame = task.frames.get(0);
            }

            // The gap is scaled by play speed and truncated to int, so a 100 gap at speed 2 gives
            // 50.
            int duration = (int) (delta / task.config.playSpeed);

            PathBitmapSource source = new PathBitmapSource(
                    frame.path,
                    i,
                    startTime * 1000,
                    duration);
            currentFrame = new FrameTask(source, task.config.filter);
            ((GifEncoder) task.queue).enqueue(currentFrame);
            if (task.listener != null) {
                ProgressCallback listener = (ProgressCallback) task.listener;
                // Progress counts frames against the n-1 total.
                listener.onProgress(i + 1, times.size() - 1);
            }
        }
        // The final frame is flagged unless fewer than two time points existed.
        if (currentFrame != null) {
            currentFrame.info().last = true;
        }
        ((GifEncoder) task.queue).finish();
    }
}
