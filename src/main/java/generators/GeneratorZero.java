/*
 * Checks that the job has action parameters and at least one frame entity, then builds a
 * FrameListTask over those frames. A TimelineTask produces the task's frames, and the result is
 * recorded as a photo GIF.
 */
package generators;

import java.util.List;

import actions.ActionParams;
import app.decode.DecodeConfig;
import app.task2.FrameListTask;
import app.task2.TimelineTask;
import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.gif.bean.ParamsBean;
import com.brivaza.gifmaker.gif.bean.PhotoParamsBean;

/**
 * Photos (or the cached frames of an edited GIF) on the editor's timeline, with the stickers laid
 * over them.
 */
public class GeneratorZero extends ParamsProcessor {
    @Override
    public void process(ParamsBean params) {
        PhotoParamsBean bean = (PhotoParamsBean) params;
        ActionParams action = bean.getUserActionBean();
        List<FrameEntity> frames = bean.getFrameEntities();
        // An empty list fails the same way as a missing one, before any output file is opened.
        if (action == null || frames == null || frames.isEmpty()) {
            fail("没有可用的图片");
            return;
        }
        DecodeConfig config = createConfig(action);
        // Receives the action as well as the config, unlike the other generators' tasks.
        FrameListTask task = new FrameListTask(config, frames, action);
        start(createSettings(action, action.paletteQuality), task, RECORD_PHOTO, new TimelineTask(task));
    }
}
