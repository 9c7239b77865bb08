/*
 * Carries a list of frame entities together with action settings such as stickers. Its frame count
 * is taken from the list size when it is built.
 */
package app.task2;

import com.brivaza.gifmaker.bean.FrameEntity;

import actions.ActionParams;
import app.decode.DecodeConfig;

import java.util.List;

public class FrameListTask extends BaseTask {

    public List<FrameEntity> frames;
    public ActionParams settings;

    public FrameListTask(DecodeConfig config,
                         List<FrameEntity> frames,
                         ActionParams settings) {
        super(config);
        this.frames = frames;
        this.settings = settings;
        this.frameCount = frames.size();
    }
}
