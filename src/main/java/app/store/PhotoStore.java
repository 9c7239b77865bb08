/*
 * Saved record built from a list of frames, with a shared JSON adapter that writes the base
 * StoreItem keys plus a "frameEntities" array and reads them back. submit hands the record to the
 * photo TaskHelper on the thread pool, but only when TaskHelper reports it as restorable. isValid
 * checks that the source and cached files of each frame still exist.
 */
package app.store;

import app.support.ThreadPoolManager;

import app.adapter.AdapterHolder;
import app.adapter.ItemAdapter;

import app.callback.LoadUrlRunnable;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.store.StoreEnum;
import com.valdano.library.utils.FileUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

import app.sticker.playback.TaskHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class PhotoStore extends StoreItem {
    public List<FrameEntity> frames;

    /**
     * One adapter instance is shared by all PhotoStore objects and returned by getAdapter.
     */
    public static FrameAdapter2 adapter = new FrameAdapter2();

    public PhotoStore(List<FrameEntity> frameEntities) {
        super.storeType = StoreEnum.PHOTO;
        frames = frameEntities;
    }

    @Override
    public void submit() {
        TaskHelper<PhotoStore> photoHelper = TaskHelper.getPhotoHelper();
        Objects.requireNonNull(photoHelper);
        // Records that TaskHelper does not accept are dropped silently; otherwise loading runs off
        // the calling thread.
        if (!TaskHelper.isRecordRestorable(this)) return;
        ThreadPoolManager.runOnPool(new LoadUrlRunnable(photoHelper, this));
    }

    @Override
    public boolean isValid() {
        // Null or empty frame lists count as invalid. Otherwise the first frame whose path fails
        // the image check, or whose cachePath file is missing, makes the whole record invalid.
        if (frames == null || frames.size() == 0) return false;

        for (FrameEntity entity : frames) {
            boolean exist = FileUtils.isValidFile(BaseApplication.appContext,
                    entity.path, FileUtils.FileEnum.image);
            if (!exist) return false;
            File file = new File(entity.cachePath);
            if (!file.exists()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemAdapter<PhotoStore> getAdapter() {
        return adapter;
    }

    public static class FrameAdapter2 extends StoreItemAdapter {
        @Override
        public JsonObject encode(AdapterHolder holder) {
            PhotoStore photoStore = (PhotoStore) holder;
            JsonObject jsonObject = super.writeBase(photoStore);
            JsonArray frameArray = FrameEntity.ADAPTER.encodeList(photoStore.frames);
            jsonObject.add("frameEntities", frameArray);
            return jsonObject;
        }

        @Override
        public AdapterHolder restore(JsonObject jsonObject) {
            // Only the frame list is rebuilt here; StoreItemAdapter.decode fills in the type, flag
            // and sticker fields afterwards. A missing "frameEntities" key makes get return null,
            // and the next call throws.
            JsonArray array = jsonObject.get("frameEntities").getAsJsonArray();
            List<FrameEntity> frameEntities = FrameEntity.ADAPTER.decodeList(array);
            return new PhotoStore(frameEntities);
        }
    }
}
