/*
 * Checks that the job has action parameters and at least one path, then builds an ImagePathTask
 * over those paths with the shared decode config. The task's frames are fed in by an ImportTask,
 * and the record type comes from the bean's type.
 */
package generators;

import actions.ActionParams;
import app.decode.DecodeConfig;
import app.task2.ImagePathTask;
import app.task2.ImportTask;
import com.brivaza.gifmaker.gif.bean.FastParamBean;
import com.brivaza.gifmaker.gif.bean.ParamsBean;

/**
 * The quick tools: one or more GIFs (or pictures) re-encoded in turn with the tool's filter,
 * size or order.
 */
public class GeneratorThree extends ParamsProcessor {
    @Override
    public void process(ParamsBean params) {
        FastParamBean bean = (FastParamBean) params;
        ActionParams action = bean.getUserActionBean();
        if (action == null || bean.getPaths() == null || bean.getPaths().isEmpty()) {
            fail("选择的文件异常");
            return;
        }
        DecodeConfig config = createConfig(action);
        ImagePathTask task = new ImagePathTask(config, bean.getPaths());
        // Uses action.quality for the palette quality, where the video and photo generators use
        // paletteQuality.
        start(createSettings(action, action.quality), task, recordType(bean.getType()), new ImportTask(task));
    }

    /**
     * Example: TYPE_SCALE gives RECORD_SCALE, which is 7; any type not listed here gives
     * RECORD_CROP, which is 9.
     */
    public static int recordType(int paramsType) {
        switch (paramsType) {
            case ParamsBean.TYPE_PUZZLE:
                return RECORD_PUZZLE;
            case ParamsBean.TYPE_REVERSE:
                return RECORD_REVERSE;
            case ParamsBean.TYPE_SCALE:
                return RECORD_SCALE;
            case ParamsBean.TYPE_ROTATE:
                return RECORD_ROTATE;
            default:
                return RECORD_CROP;
        }
    }
}
