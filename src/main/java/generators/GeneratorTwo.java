package generators;

import actions.ActionParams;
import app.decode.DecodeConfig;
import app.dispatch.ActionRunner;
import app.gif.GifSettings;
import app.task2.GifDecodeTask;
import com.brivaza.gifmaker.gif.bean.CompressParamsBean;
import com.brivaza.gifmaker.gif.bean.ParamsBean;

/**
 * Compression: the chosen frames of a GIF, scaled to the chosen size and re-encoded with the
 * chosen palette.
 */
public class GeneratorTwo extends ParamsProcessor {
    @Override
    public void process(ParamsBean params) {
        CompressParamsBean bean = (CompressParamsBean) params;
        ActionParams action = bean.getUserActionBean();
        if (action == null) {
            fail("参数异常");
            return;
        }
        DecodeConfig config = createConfig(action);
        if (config.size == null) {
            fail("尺寸异常");
            return;
        }
        GifDecodeTask task;
        try {
            task = new GifDecodeTask(config, bean.getPath(), bean.getIndexs());
        } catch (Exception e) {
            e.printStackTrace();
            fail("文件已损坏");
            return;
        }
        GifSettings settings = createSettings(action, action.quality);
        // the decode task scales every frame itself
        settings.outputSize = null;
        start(settings, task, RECORD_COMPRESS, new ActionRunner(task));
    }
}
