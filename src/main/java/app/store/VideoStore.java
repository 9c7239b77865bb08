/*
 * Saved record for a video source, wrapping one VideoMsgBean; its JSON adapter stores the bean
 * under "videoMsgBean" next to the shared StoreItem keys. submit queues the record with the video
 * TaskHelper on the thread pool when TaskHelper accepts it as restorable. isValid requires a
 * non-empty path that passes the video file check.
 */
package app.store;

import app.support.ThreadPoolManager;

import android.text.TextUtils;

import app.adapter.AdapterHolder;
import app.adapter.ItemAdapter;

import app.callback.LoadUrlRunnable;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.VideoMsgBean;
import com.brivaza.gifmaker.store.StoreEnum;
import com.valdano.library.utils.FileUtils;

import java.util.Objects;

import app.sticker.playback.TaskHelper;

import com.google.gson.JsonObject;

public class VideoStore extends StoreItem {
    public VideoMsgBean videoMsg;

    /**
     * A single adapter is shared by every VideoStore and returned from getAdapter.
     */
    public static VideoAdapter adapter = new VideoAdapter();

    public VideoStore(VideoMsgBean bean) {
        videoMsg = bean;
        storeType = StoreEnum.VIDEO;
    }

    @Override
    public void submit() {
        TaskHelper<VideoStore> videoHelper = TaskHelper.getVideoHelper();
        Objects.requireNonNull(videoHelper);
        // Records that TaskHelper rejects are dropped silently; otherwise the load runs on the
        // pool instead of the caller's thread.
        if (!TaskHelper.isRecordRestorable(this)) return;
        ThreadPoolManager.runOnPool(new LoadUrlRunnable(videoHelper, this));
    }

    @Override
    public boolean isValid() {
        // A missing bean or a null or empty path fails fast, before the file check runs.
        if (videoMsg == null) return false;
        String path = videoMsg.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        return FileUtils.isValidFile(BaseApplication.appContext,
                path, FileUtils.FileEnum.video);
    }

    @Override
    public ItemAdapter getAdapter() {
        return adapter;
    }

    public static class VideoAdapter extends StoreItemAdapter {

        @Override
        public JsonObject encode(AdapterHolder holder) {
            // 构建json
            VideoStore store = (VideoStore) holder;
            // writeBase supplies the shared keys, and the bean is added alongside them under the
            // key that restore reads.
            JsonObject jsonObject = super.writeBase(store);
            JsonObject encoded = VideoMsgBean.ADAPTER.encode(store.videoMsg);
            jsonObject.add("videoMsgBean", encoded);
            return jsonObject;
        }

        @Override
        public AdapterHolder restore(JsonObject jsonObject) {
            // Only the bean is rebuilt here; type, flag and stickers are filled in by
            // StoreItemAdapter.decode after this returns.
            JsonObject objson = jsonObject.get("videoMsgBean").getAsJsonObject();
            VideoMsgBean bean = VideoMsgBean.ADAPTER.decode(objson);
            return new VideoStore(bean);
        }
    }
}
